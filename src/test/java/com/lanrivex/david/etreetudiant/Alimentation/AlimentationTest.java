/*
 * Robolectric tests of the food section: the menu, the meal suggestion list with its two
 * MultiSpinner filters, the saved dishes screen and the shopping list. Each test builds an
 * activity with setup() and drives it through taps and dialog buttons. It then checks the ListView
 * adapter items and the internal files lCourse.txt and lRepas.txt, read back through
 * GlobalUtilitaire. Before each test, the ListeRepas singleton field is cleared by reflection. The
 * helpers ligne, trouver and collecter locate rows and views inside list and dialog trees, and
 * cocher, affiche, idle and toucher come from the cocktail and main tests.
 */
package com.lanrivex.david.etreetudiant.Alimentation;

import static com.lanrivex.david.etreetudiant.Cocktails.CocktailsTest.affiche;
import static com.lanrivex.david.etreetudiant.Cocktails.CocktailsTest.cocher;
import static com.lanrivex.david.etreetudiant.Cocktails.CocktailsTest.idle;
import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrivex.david.etreetudiant.Alimentation.Course.CourseAlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Plat.PlatAlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Suggestion.SuggestionAlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeRepas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.MultiSpinner;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlimentationTest {

    /**
     * The application context is used both to preload files before an activity starts and to read
     * them back afterwards.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void remiseAZero() throws Exception {
        // Le singleton garde l'état des recettes dépliées d'un test à l'autre
        Field f = ListeRepas.class.getDeclaredField("ourInstance");
        // getDeclaredField finds the field whatever its access, and setAccessible lets the
        // reflective write go through.
        f.setAccessible(true);
        // The receiver argument is null because the field is static; the next test then starts
        // from a null instance.
        f.set(null, null);
    }

    // --- Aides ---------------------------------------------------------------------------------

    private static List<String> lignes(ListView lv) {
        List<String> l = new ArrayList<>();
        // Reads every adapter item, not only rows on screen; an expanded meal's item text includes
        // its ingredients and recipe.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(lv.getAdapter().getItem(i).toString());
        return l;
    }

    /** La ligne affichée dont le texte commence par debut. */
    private static View ligne(ListView lv, String debut) {
        // populateItems makes the ListView create its child row views, which Robolectric does not
        // lay out by itself; without it getChildCount could be zero.
        shadowOf(lv).populateItems();
        // Only rows that exist as children are searched, so a row outside the visible range is not
        // found; the error message then lists all adapter items.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i);
            // startsWith is used because an expanded row's text continues after the name with
            // ingredients and recipe.
            if (((TextView) v.findViewById(R.id.pseudo)).getText().toString().startsWith(debut)) return v;
        }
        throw new AssertionError("pas de ligne " + debut + " dans " + lignes(lv));
    }

    /**
     * Collects every view of the type in depth-first order and returns the one at rang, throwing
     * IndexOutOfBoundsException if there are fewer; in ajoutManuel, rank 0 is the quantity field
     * and rank 1 the product field.
     */
    private static <T extends View> T trouver(View racine, Class<T> type, int rang) {
        List<T> l = new ArrayList<>();
        collecter(racine, type, l);
        return l.get(rang);
    }

    private static <T extends View> void collecter(View v, Class<T> type, List<T> l) {
        // The root itself counts when it matches, and the search still continues into a matching
        // ViewGroup.
        if (type.isInstance(v)) l.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collecter(((ViewGroup) v).getChildAt(i), type, l);
    }

    private String lire(String fichier) {
        return GlobalUtilitaire.lireContenuFichier(fichier, context);
    }


    // --- Menu ----------------------------------------------------------------------------------

    @Test
    public void menuOuvreLesTroisEcrans() {
        // The controller is kept so that pause and resume can be driven at the end of the test.
        org.robolectric.android.controller.ActivityController<AlimentationActivity> ctrl =
                Robolectric.buildActivity(AlimentationActivity.class).setup();
        AlimentationActivity a = ctrl.get();
        // Un appui long (relâché après la fin de l'animation) n'ouvre rien
        View idee = a.findViewById(R.id.btn_idee);
        // The press lasts 800 ms of looper time: ACTION_DOWN at (1,1), idleFor runs the press
        // animation and pending callbacks, then ACTION_UP; the test expects such a hold to start
        // nothing.
        long t = SystemClock.uptimeMillis();
        idee.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        idee.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 1, 1, 0));
        // getNextStartedActivity returns null when nothing was started, and it consumes the intent
        // it returns, so each later check sees only the next launch.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Each row pairs a button id with the activity class that tapping it should start.
        Object[][] cibles = {{R.id.btn_idee, SuggestionAlimentationActivity.class},
                {R.id.btn_mes_plats, PlatAlimentationActivity.class}, {R.id.btn_liste, CourseAlimentationActivity.class}};
        for (Object[] c : cibles) {
            toucher(a.findViewById((Integer) c[0]));
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // After a short tap the button is expected to stay scaled to 0.9 while its target
            // screen is open.
            assertEquals(0.9f, a.findViewById((Integer) c[0]).getScaleX(), 0.001f);
        }
        // Pausing and resuming stands for coming back to the menu, which is expected to restore
        // btn_liste, the last button tapped, to scale 1.0.
        ctrl.pause().resume();
        assertEquals(1.0f, a.findViewById(R.id.btn_liste).getScaleX(), 0.001f);
    }

    // --- Suggestions ---------------------------------------------------------------------------

    @Test
    public void suggestionsFiltreesParCategorieEtAliment() {
        SuggestionAlimentationActivity a = Robolectric.buildActivity(SuggestionAlimentationActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_repas);
        MultiSpinner cat = a.findViewById(R.id.spinner_category);
        MultiSpinner ali = a.findViewById(R.id.spinner_aliment);
        // 56 meals with no filter, and the category spinner shows its default label.
        assertEquals(56, lv.getAdapter().getCount());
        assertEquals("Catégories \u25bc", affiche(cat));

        // cocher toggles the named item and presses OK, so the dismissal updates the label and
        // notifies the screen's listener.
        cocher(cat, "Viande");
        assertEquals("Viande", affiche(cat));
        List<String> viande = lignes(lv);
        // The Viande category holds 18 meals.
        assertEquals(18, viande.size());
        assertTrue(viande.contains("Pâtes crème et chorizo"));
        assertFalse(viande.contains("Risotto végétarien"));

        cocher(ali, "Riz");
        // Filters combine: category Viande plus food Riz leaves three meals, in list order.
        assertEquals("[Poulet miel balsamique accompagné de riz, Poulet curry coco, Chili con carne]", lignes(lv).toString());

        // Ne plus rien cocher ramène le libellé par défaut et toute la liste
        cocher(ali, "Riz");
        // With nothing checked, afficherChoix falls back to the default text; the same happens
        // when every item is checked.
        assertEquals("Aliments \u25bc", affiche(ali));
        cocher(cat, "Viande");
        assertEquals("Catégories \u25bc", affiche(cat));
        // Clearing both spinners restores all 56 meals.
        assertEquals(56, lv.getAdapter().getCount());
    }

    @Test
    public void suggestionTapDeplieEtReplieLaRecette() {
        SuggestionAlimentationActivity a = Robolectric.buildActivity(SuggestionAlimentationActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_repas);
        ligne(lv, "Pâtes crème et chorizo").performClick();
        // The row is looked up again after the click because expanding can rebuild the row views.
        String texte = ((TextView) ligne(lv, "Pâtes crème et chorizo").findViewById(R.id.pseudo)).getText().toString();
        assertTrue(texte, texte.contains("80 g de chorizo") && texte.contains("Recette:\n• Faire bouillir"));

        ligne(lv, "Chili con carne").performClick();
        // Expanding a second meal collapses the first: row 1 goes back to its name alone while row
        // 8 shows its recipe.
        assertEquals("Pâtes crème et chorizo", lignes(lv).get(1));
        assertTrue(lignes(lv).get(8).contains("Recette:"));
        // Tapping an expanded row again collapses it to its name.
        ligne(lv, "Chili con carne").performClick();
        assertEquals("Chili con carne", lignes(lv).get(8));
    }

    @Test
    public void suggestionAjouteLesIngredientsMultipliesEtLePlat() {
        // The preloaded shopping list uses one quantity_name entry per line; the pasta line should
        // merge with the recipe's pasta despite the different case.
        GlobalUtilitaire.ecrireDansFichier("lCourse.txt", "100_G DE PÂTES\n2_oeufs\n", context);
        SuggestionAlimentationActivity a = Robolectric.buildActivity(SuggestionAlimentationActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_repas);
        // Sur une liste filtrée, la ligne désigne le repas de la liste filtrée
        cocher((MultiSpinner) a.findViewById(R.id.spinner_aliment), "Chorizo");
        // With the Chorizo filter the dish is at position 0, so its add button must resolve the
        // meal from the filtered list, not from position 0 of the full list.
        assertEquals("Pâtes crème et chorizo", lignes(lv).get(0));
        // Annuler n'ajoute rien
        ligne(lv, "Pâtes crème et chorizo").findViewById(R.id.image_button_add).performClick();
        // The negative button cancels; idle() runs posted work before the files are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("100_G DE PÂTES\n2_oeufs", lire("lCourse.txt"));
        // With no dish saved yet, reading lRepas.txt is expected to give the empty string.
        assertEquals("", lire("lRepas.txt"));
        for (int fois = 0; fois < 2; fois++) {
            ligne(lv, "Pâtes crème et chorizo").findViewById(R.id.image_button_add).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The first TextView in the dialog is its label, and the first NumberPicker sets the
            // number of persons to 3.
            assertEquals("Nombre de personne(s)", trouver(dialog.getWindow().getDecorView(), TextView.class, 0).getText().toString());
            trouver(dialog.getWindow().getDecorView(), NumberPicker.class, 0).setValue(3);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Two additions for 3 persons each: pasta 100 + 2×3×100 = 700 keeps the existing line's
        // spelling; chorizo 2×3×80 = 480, cream 2×3×1 = 6, and salt and pepper stay 0. New items
        // are appended in recipe order.
        assertEquals("700_G DE PÂTES\n2_oeufs\n6_brique de crème fraîche allégée\n480_g de chorizo\n0_sel\n0_poivre",
                lire("lCourse.txt"));
        // lRepas.txt holds meal indexes, one per line; the same dish added twice is stored once as
        // 1, its position in the unfiltered list.
        assertEquals("1", lire("lRepas.txt"));
        assertEquals("Pâtes crème et chorizo ajouté à la liste de plats", ShadowToast.getTextOfLatestToast());
    }

    // --- Mes plats -----------------------------------------------------------------------------

    @Test
    public void mesPlatsAfficheToggleSupprimeEtVide() {
        // Indexes 8, 1 and 4 are shown in file order as Chili con carne, Pâtes crème et chorizo
        // and the chicken dish, matching their positions in the suggestion list.
        GlobalUtilitaire.ecrireDansFichier("lRepas.txt", "8\n1\n4\n", context);
        PlatAlimentationActivity a = Robolectric.buildActivity(PlatAlimentationActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_repas);
        TextView bouton = a.findViewById(R.id.btn_delete_all);
        assertEquals("[Chili con carne, Pâtes crème et chorizo, Poulet miel balsamique accompagné de riz]", lignes(lv).toString());
        assertEquals("Tout supprimer", bouton.getText().toString());

        // Deleting a row removes its index from the file, which is expected back as "1\n4".
        ligne(lv, "Chili").findViewById(R.id.image_button_delete).performClick();
        assertEquals("[Pâtes crème et chorizo, Poulet miel balsamique accompagné de riz]", lignes(lv).toString());
        assertEquals("1\n4", lire("lRepas.txt"));

        a.findViewById(R.id.btn_delete_all).performClick();
        // Cancelling the confirmation keeps both rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, lv.getAdapter().getCount());

        // Le tap lance un défilement doux que Robolectric ne finit jamais : pas d'idle() avant le vidage
        ligne(lv, "Pâtes crème").performClick();
        // A tap expands the dish in place at row 0 and a second tap collapses it.
        assertTrue(lignes(lv).get(0).contains("Recette:"));
        ligne(lv, "Pâtes crème").performClick();
        assertEquals("Pâtes crème et chorizo", lignes(lv).get(0));

        a.findViewById(R.id.btn_delete_all).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming empties both the adapter and the file, and the button label changes to "Liste
        // vide".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals("", lire("lRepas.txt"));
        assertEquals("Liste vide", bouton.getText().toString());

        // Rouvert avec le fichier vide, puis sans fichier (rien jamais enregistré)
        for (int fois = 0; fois < 2; fois++) {
            // The second pass deletes the file, so the screen must also start when the file does
            // not exist.
            if (fois == 1) context.deleteFile("lRepas.txt");
            // Resetting the recorded dialog makes assertNull below really check that tapping the
            // button on an empty list opens no dialog.
            ShadowAlertDialog.reset();
            PlatAlimentationActivity b = Robolectric.buildActivity(PlatAlimentationActivity.class).setup().get();
            assertEquals(0, ((ListView) b.findViewById(R.id.lv_repas)).getAdapter().getCount());
            assertEquals("Liste vide", ((TextView) b.findViewById(R.id.btn_delete_all)).getText().toString());
            b.findViewById(R.id.btn_delete_all).performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    // --- Liste de courses ----------------------------------------------------------------------

    private static void ajoutManuel(Activity a, String qte, String produit) {
        // Opens the manual-add dialog, fills the quantity and product fields, confirms, then idles
        // so the list refresh runs.
        a.findViewById(R.id.btn_ajouter_course_manuel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View racine = dialog.getWindow().getDecorView();
        trouver(racine, EditText.class, 0).setText(qte);
        trouver(racine, EditText.class, 1).setText(produit);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listeDeCoursesAjoutFusionSuppression() {
        GlobalUtilitaire.ecrireDansFichier("lCourse.txt", "200_riz\n3_oeufs\n", context);
        CourseAlimentationActivity a = Robolectric.buildActivity(CourseAlimentationActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.ListeCourse);
        // Stored "200_riz" is displayed as "200 riz".
        assertEquals("[200 riz, 3 oeufs]", lignes(lv).toString());

        ajoutManuel(a, "50", "RIZ");
        ajoutManuel(a, "2", "");
        ajoutManuel(a, "", "sel");
        ajoutManuel(a, "12", "lait");
        ajoutManuel(a, "abc", "Lait");
        // 50 RIZ merges with riz to give 250 with the lowercase name kept; "2" with an empty
        // product adds nothing; sel with no quantity is shown without a number; "abc" Lait with a
        // non-numeric quantity leaves 12 lait unchanged.
        assertEquals("[250 riz, 3 oeufs, sel, 12 lait]", lignes(lv).toString());

        ligne(lv, "3 oeufs").findViewById(R.id.image_button_delete).performClick();
        assertEquals("[250 riz, sel, 12 lait]", lignes(lv).toString());

        ShadowAlertDialog.reset();
        // A fresh activity over the same file shows the same rows, which proves each change was
        // written to lCourse.txt.
        CourseAlimentationActivity b = Robolectric.buildActivity(CourseAlimentationActivity.class).setup().get();
        ListView lvb = b.findViewById(R.id.ListeCourse);
        assertEquals("[250 riz, sel, 12 lait]", lignes(lvb).toString());

        b.findViewById(R.id.btn_delete_all_courses).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling keeps all three rows; confirming below empties both the list and the file.
        assertEquals(3, lvb.getAdapter().getCount());
        b.findViewById(R.id.btn_delete_all_courses).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, lvb.getAdapter().getCount());
        assertEquals("", lire("lCourse.txt"));
    }
}
