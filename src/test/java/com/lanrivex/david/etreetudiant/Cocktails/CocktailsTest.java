/*
 * Robolectric tests of the cocktail section: the menu, the alcohol and soft cocktail lists and the
 * drinking games, each filtered by MultiSpinners, plus direct checks of Cocktail degree
 * computation and ListeJeux category filtering. Shared helpers drive the UI like a user. cocher
 * opens a spinner's dialog and toggles items by label, toucherLigne scrolls a row into view and
 * taps it, and idle runs pending main-looper work; AlimentationTest reuses some of them. Before
 * each test, the listeCocktail and ListeJeux singleton fields are set to null by reflection. An
 * item's text is its name alone when collapsed, and its name, a blank line and its details when
 * expanded.
 */
package com.lanrivex.david.etreetudiant.Cocktails;

import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.MultiSpinner;
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailAlcoolActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailJeuxActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailSoftActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Alcool;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Boisson;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Cocktail;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Ingredient;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.ListeJeux;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.listeCocktail;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CocktailsTest {

    @Before
    public void catalogueNeuf() throws Exception {
        // Les singletons gardent les descriptions dépliées d'un test à l'autre
        for (Class<?> c : new Class<?>[]{listeCocktail.class, ListeJeux.class}) {
            // Each class is handled the same way: its static field is made accessible and set to
            // null.
            Field f = c.getDeclaredField("ourInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper, such as posted list updates or dialog
        // rows; it does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Ouvre le spinner, coche/décoche les items nommés comme un utilisateur, puis ferme par OK
    public static void cocher(MultiSpinner spinner, String... items) {
        spinner.performClick();
        // performClick on a MultiSpinner builds and shows an AlertDialog, which is then fetched as
        // the latest one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the dialog's list create its row views before they are searched.
        idle();
        ListView lv = dialog.getListView();
        for (String item : items) {
            int pos = -1;
            for (int i = 0; i < lv.getCount(); i++) {
                // If a label appeared twice, the last position would be kept; a label not found
                // fails the assertion, which names the item.
                if (lv.getItemAtPosition(i).toString().equals(item)) pos = i;
            }
            assertTrue(item, pos >= 0);
            // setSelection scrolls the row on screen so that it exists as a child, at index pos
            // minus the first visible position.
            lv.setSelection(pos);
            idle();
            // performItemClick goes through the dialog's own handling, which toggles the check and
            // calls MultiSpinner.onClick with that position; pos serves as both position and id.
            lv.performItemClick(lv.getChildAt(pos - lv.getFirstVisiblePosition()), pos, pos);
        }
        // OK dismisses the dialog, and onDismiss updates the label and passes the full selection
        // array to the listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    static List<String> noms(ListView lv) {
        List<String> noms = new ArrayList<>();
        // Takes the first line of each item, which is the name whether or not the item is
        // expanded.
        for (int i = 0; i < lv.getCount(); i++) noms.add(lv.getItemAtPosition(i).toString().split("\n")[0]);
        return noms;
    }

    // Touche la ligne de la position donnée, visible à l'écran, et rend le texte affiché pour elle
    static String toucherLigne(ListView lv, int pos) {
        // Scrolls only when the position lies outside the visible range.
        if (pos < lv.getFirstVisiblePosition() || pos > lv.getLastVisiblePosition()) {
            lv.setSelection(pos);
            idle();
        }
        View ligne = lv.getChildAt(pos - lv.getFirstVisiblePosition());
        // Checks that the child at the computed index really is the row for pos.
        assertEquals(pos, lv.getPositionForView(ligne));
        // The row's top must lie within the list's height, so the tap lands on a row actually on
        // screen.
        assertTrue("ligne hors de l'écran", ligne.getTop() < lv.getHeight());
        ligne.performClick();
        idle();
        // Returns the item's text after the tap, so an expanded row gives its full detail.
        return lv.getItemAtPosition(pos).toString();
    }


    public static String affiche(MultiSpinner spinner) {
        // The spinner's adapter holds a single string, the label built by afficherChoix, so the
        // selected item is the displayed text.
        return spinner.getSelectedItem().toString();
    }

    @Test
    public void menuOuvreChaqueListeSurUnAppuiCourt() {
        CocktailMainActivity menu = Robolectric.buildActivity(CocktailMainActivity.class).setup().get();
        Object[][] cibles = {{R.id.btn_cocktail_alcool, CocktailAlcoolActivity.class},
                {R.id.btn_cocktail_soft, CocktailSoftActivity.class}, {R.id.btn_jeux, CocktailJeuxActivity.class}};
        for (Object[] c : cibles) {
            toucher(menu.findViewById((Integer) c[0]));
            // Each short tap must start exactly the activity paired with its button.
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Revenir sur le menu rend leur taille aux boutons
        menu.onResume();
        // A delta of 0 requires the scale to be restored exactly to 1.
        assertEquals(1f, menu.findViewById(R.id.btn_jeux).getScaleX(), 0f);

        // Un appui tenu au-delà de l'animation n'ouvre rien
        View bouton = menu.findViewById(R.id.btn_cocktail_soft);
        long t = SystemClock.uptimeMillis();
        bouton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Unlike the food test, the clock is read again, so ACTION_UP carries the time after the
        // 800 ms wait.
        t = SystemClock.uptimeMillis();
        bouton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void cocktailsAlcoolFiltreEtDetail() {
        Activity a = Robolectric.buildActivity(CocktailAlcoolActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_cocktail_alcools);
        // 41 alcohol cocktails with no filter.
        assertEquals(41, lv.getCount());
        cocher(a.findViewById(R.id.spinner_cocktails_alcools_alcools), "Gin");
        // The Gin filter keeps three cocktails, in list order.
        assertEquals(Arrays.asList("Pink Lady", "Deep Valley", "Gin Fizz"), noms(lv));

        String detail = toucherLigne(lv, 1);
        // Expanded text lists each alcohol with its degree and share, then the softs with their
        // share, the bullet steps, and ends with the cocktail's degree.
        assertTrue(detail, detail.startsWith("Deep Valley\n\n- Gin 37.5° (15.0% du volume total)\n"));
        assertTrue(detail, detail.contains("- Limonade (55.0% du volume total)\n"));
        assertTrue(detail, detail.contains("• Remuer légèrement avec une cuillère et servir"));
        assertTrue(detail, detail.endsWith("\n\nDegrès d'alcool du cocktail: 6.88°"));

        // Toucher une autre ligne replie la précédente
        assertTrue(toucherLigne(lv, 0).startsWith("Pink Lady\n\n"));
        // Tapping Pink Lady collapsed Deep Valley back to its name.
        assertEquals("Deep Valley", lv.getItemAtPosition(1).toString());
        // Un second appui replie la ligne
        assertEquals("Pink Lady", toucherLigne(lv, 0));
    }

    @Test
    public void cocktailsSoftFiltreEtDetail() {
        Activity a = Robolectric.buildActivity(CocktailSoftActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_cocktail_soft);
        MultiSpinner spinner = a.findViewById(R.id.spinner_cocktails_softs_softs);
        // 29 soft cocktails with no filter, and the default label.
        assertEquals(29, lv.getCount());
        assertEquals("Softs ▼", affiche(spinner));
        cocher(spinner, "Lait");
        assertEquals("Lait", affiche(spinner));
        // Only cocktails containing milk remain, in list order.
        assertEquals(Arrays.asList("Parisette", "Adam's Rib", "Apricot Chill", "Sérénité", "Orange passion"), noms(lv));

        String detail = toucherLigne(lv, 0);
        assertEquals("Parisette\n\n- Lait (80.0% du volume total)\n- Sirop de grenadine (20.0% du volume total)\n\n"
                + "• Mélanger les ingrédients dans un verre\n\n• Servir avec des glaçons et consommer à la paille", detail);
        assertTrue(toucherLigne(lv, 1).startsWith("Adam's Rib\n\n"));
        // Tapping row 1 collapsed row 0.
        assertEquals("Parisette", lv.getItemAtPosition(0).toString());

        // Décocher tout remet le texte par défaut et toute la liste
        cocher(spinner, "Lait");
        // With Lait unchecked again, the default label returns and all 29 cocktails come back.
        assertEquals("Softs ▼", affiche(spinner));
        assertEquals(29, lv.getCount());
    }

    @Test
    public void jeuxFiltreParCategorieEtDetail() {
        Activity a = Robolectric.buildActivity(CocktailJeuxActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_cocktail_jeux);
        MultiSpinner spinner = a.findViewById(R.id.spinner_cocktails_jeux_category);
        // 23 games with no filter.
        assertEquals(23, lv.getCount());
        assertEquals("Catégories ▼", affiche(spinner));
        cocher(spinner, "Avec cartes");
        // The Avec cartes category keeps four games.
        assertEquals(Arrays.asList("Le \"Cardinal\"", "La ligne de 7", "Le Cercle", "La pyramide"), noms(lv));

        String detail = toucherLigne(lv, 1);
        // A game's detail begins with its prerequisites, listed from its categories, followed by
        // the rules.
        assertTrue(detail, detail.startsWith("La ligne de 7\n\nPrérequis :\n- Avec cartes\n\nDisposez 7 cartes"));
        assertTrue(toucherLigne(lv, 0).startsWith("Le \"Cardinal\"\n\nPrérequis :"));
        assertEquals("La ligne de 7", lv.getItemAtPosition(1).toString());
    }

    @Test
    public void filtresAlcoolEtSoftSeCombinent() {
        Activity a = Robolectric.buildActivity(CocktailAlcoolActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_liste_cocktail_alcools);
        MultiSpinner alcools = a.findViewById(R.id.spinner_cocktails_alcools_alcools);
        MultiSpinner softs = a.findViewById(R.id.spinner_cocktails_alcools_softs);

        // Deux alcools : le cocktail doit avoir les deux
        cocher(alcools, "Vodka", "Amaretto");
        // Two alcohols are combined with AND: only Godmother has both vodka and amaretto.
        assertEquals(Collections.singletonList("Godmother"), noms(lv));
        cocher(alcools, "Amaretto");
        // Unchecking Amaretto leaves the Vodka filter, which matches 7 cocktails.
        assertEquals(7, lv.getCount());
        // Le filtre soft s'ajoute au filtre alcool
        cocher(softs, "Jus d'orange");
        // The soft filter narrows the alcohol filter: vodka with orange juice gives one cocktail.
        assertEquals(Collections.singletonList("Screwdriver (Vodka orange)"), noms(lv));
        assertEquals("Vodka", affiche(alcools));
        assertEquals("Jus d'orange", affiche(softs));
        // Plus aucun alcool coché : "Alcools ▼" revient et seul le filtre soft reste
        cocher(alcools, "Vodka");
        assertEquals("Alcools ▼", affiche(alcools));
        // With no alcohol checked, only the orange juice filter remains and matches two cocktails.
        assertEquals(Arrays.asList("Tequila Sunrise", "Screwdriver (Vodka orange)"), noms(lv));
        // "Tous" garde tout
        cocher(softs, "Jus d'orange", "Tous");
        assertEquals("Tous", affiche(softs));
        assertEquals(41, lv.getCount());
        // Vodka was already unchecked, so Tous and Cachaça are checked; Tous does not override
        // another checked item, and only the two Cachaça cocktails remain.
        cocher(alcools, "Tous", "Cachaça");
        assertEquals(Arrays.asList("Caipirinha", "Batida de coco"), noms(lv));
        // Unchecking Tous leaves the softs empty with the default label, and the Cachaça filter
        // still gives 2.
        cocher(softs, "Tous");
        assertEquals("Softs ▼", affiche(softs));
        assertEquals(2, lv.getCount());
    }

    @Test
    public void degresPonderesParLeVolumeEtArrondis() {
        List<Ingredient> alcools = new ArrayList<>(Arrays.asList(
                new Ingredient(new Alcool("Vodka", 37.5), 33), new Ingredient(new Alcool("Bière", 6), 10)));
        List<Ingredient> softs = new ArrayList<>(Collections.singletonList(new Ingredient(new Boisson("Limonade"), 57)));
        Cocktail c = new Cocktail("Essai", alcools, softs, new ArrayList<Ingredient>(), "Recette",
                new ArrayList<String>(), new ArrayList<String>());
        // (37.5 x 33 + 6 x 10) / 100 = 12.975, arrondi au centième
        assertEquals(12.98, c.getDegresAlcool(), 1e-9);
        // Toggling to the expanded state makes toString return the full description; shares print
        // as doubles, so 33 appears as 33.0.
        c.showDescriptionOrNot();
        assertEquals("Essai\n\n- Vodka 37.5° (33.0% du volume total)\n- Bière 6.0° (10.0% du volume total)\n"
                + "- Limonade (57.0% du volume total)\n\nRecette\n\nDegrès d'alcool du cocktail: 12.98°", c.toString());

        // Sans alcool : 0 degré et pas de ligne de degrés
        Cocktail soft = new Cocktail("Doux", new ArrayList<Ingredient>(), softs, new ArrayList<Ingredient>(), "R",
                new ArrayList<String>(), new ArrayList<String>());
        // A cocktail with no alcohol has degree 0, and its expanded text has no degree line.
        soft.showDescriptionOrNot();
        assertEquals(0, soft.getDegresAlcool(), 0);
        assertFalse(soft.toString().contains("Degrès"));
    }

    @Test
    public void categorieDesJeux() {
        // After the reset, getInstance starts from a fresh catalogue.
        ListeJeux jeux = ListeJeux.getInstance();
        // Two games are in the beer category, in list order.
        assertEquals(Arrays.asList("Le caps", "Bière Pong"), nomsJeux(jeux, "Avec bières"));
        // Plusieurs catégories : le jeu doit les avoir toutes
        assertEquals(Collections.singletonList("Bière Pong"), nomsJeux(jeux, "Avec balles de Ping-pong", "Avec bières"));
        // No game has both cards and dice, so the result is empty.
        assertEquals(Collections.emptyList(), nomsJeux(jeux, "Avec cartes", "Avec dés"));
        // "Tous" et le texte par défaut gardent tout ; avec une autre catégorie, seule celle-ci filtre
        assertEquals(23, nomsJeux(jeux, "Tous").size());
        // The default category text is treated like Tous and keeps all 23 games.
        assertEquals(23, nomsJeux(jeux, jeux.getDefaultCategory()).size());
        // With Tous plus Avec pièces, only the coin category filters, which leaves 3 games.
        assertEquals(3, nomsJeux(jeux, "Tous", "Avec pièces").size());
    }

    static List<String> nomsJeux(ListeJeux jeux, String... categories) {
        List<String> noms = new ArrayList<>();
        // Passes a resizable ArrayList copy rather than the fixed-size Arrays.asList view; each
        // game's toString is its name while collapsed.
        for (Object j : jeux.getListeCocktailJeuxCloned(new ArrayList<>(Arrays.asList(categories)))) noms.add(j.toString());
        return noms;
    }
}
