/*
 * Exercises the monthly expense pie chart screen through its dialogs: adding expenses, managing
 * custom categories, switching the displayed month and editing the history. The helpers click a
 * button, take the latest AlertDialog, fill its custom view by finding views of a given type, then
 * press the positive button and idle the main looper. Results are checked three ways: the total in
 * the title, the chart slices read by reflection from the chart view's private fields, and the
 * per-month files whose names start with the month key. The shared base class resets the
 * singletons before each test.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AChartEnginePieChartActivityTest extends ArgentTestCommun {

    /**
     * Suffix of the per-month expense history file; the full file name is the month key followed
     * by this suffix.
     */
    static final String HISTO = "HistoriqueDepenseArgent.txt";

    AChartEnginePieChartActivity ouvrir() {
        return Robolectric.buildActivity(AChartEnginePieChartActivity.class).setup().get();
    }

    static String titre(AChartEnginePieChartActivity a) {
        return ((TextView) a.findViewById(R.id.chartTvTitle)).getText().toString();
    }

    /** Parts du camembert, "nom %=valeur", lues dans la vue du graphique. */
    static String parts(AChartEnginePieChartActivity a) throws Exception {
        // The chart view is the first child of the chart container. Its private series field holds
        // parallel categories and values lists, which are joined here as name=value pairs, each
        // followed by a bar. An empty chart therefore gives an empty string.
        Object vue = ((LinearLayout) a.findViewById(R.id.chart)).getChildAt(0);
        Object serie = champ(vue.getClass(), "series").get(vue);
        List<Object> noms = liste(serie, "categories"), valeurs = liste(serie, "values");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < noms.size(); i++) s.append(noms.get(i)).append('=').append(valeurs.get(i)).append('|');
        return s.toString();
    }

    /** Couleur de chaque part, dans l'ordre des parts. */
    static List<Object> couleurs(AChartEnginePieChartActivity a) throws Exception {
        Object vue = ((LinearLayout) a.findViewById(R.id.chart)).getChildAt(0);
        // Reads the private color field of each slice renderer in slice order, so index 0 is the
        // colour of the first slice.
        Object rendu = champ(vue.getClass(), "renderer").get(vue);
        List<Object> c = new ArrayList<>();
        for (Object r : liste(rendu, "renderers")) c.add(lire(r, "color"));
        return c;
    }

    /** Remplit le dialogue "Ajouter dépense" : montant et catégorie (rang dans le menu). */
    static void ajouterDepense(AChartEnginePieChartActivity a, String montant, int categorie) {
        a.findViewById(R.id.btn_add_depense).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets pending main-thread work from opening the dialog run before its fields are
        // set. The second idle lets the spinner's selection take effect before OK is pressed.
        idle();
        trouver(d.findViewById(android.R.id.custom), EditText.class).setText(montant);
        trouver(d.findViewById(android.R.id.custom), Spinner.class).setSelection(categorie);
        idle();
        clic(d, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void ajouterUneDepense() throws Exception {
        AChartEnginePieChartActivity a = ouvrir();
        // A fresh month starts at 0.0 and has no slices.
        assertEquals("Dépense totale du mois : 0.0€", titre(a));
        assertEquals("", parts(a));

        // Spinner position 3 is Transport, as the Toast confirms. The history file stores each
        // expense as the category colour followed by the amount.
        ajouterDepense(a, "12.5", 3);
        assertEquals("Dépense de 12.5 € ajoutée à la catégorie Transport.", ShadowToast.getTextOfLatestToast());
        assertEquals("Dépense totale du mois : 12.5€", titre(a));
        assertEquals("Transport 100.0%=12.5|", parts(a));
        assertEquals(Color.rgb(124, 68, 0), couleurs(a).get(0));
        assertEquals(Color.rgb(124, 68, 0) + " 12.5", fichier(moisCourant() + HISTO));

        // Montant vide ou non numérique : rien n'est enregistré
        ajouterDepense(a, "", 1);
        ajouterDepense(a, "abc", 1);
        assertEquals("Dépense totale du mois : 12.5€", titre(a));
        assertEquals(Color.rgb(124, 68, 0) + " 12.5", fichier(moisCourant() + HISTO));

        // Le total du mois est arrondi au centime
        ajouterDepense(a, "0.1", 1);
        // In doubles, 12.5 + 0.1 + 0.2 does not come out as exactly 12.8, yet the title must show
        // 12.8.
        ajouterDepense(a, "0.2", 1);
        assertEquals("Dépense totale du mois : 12.8€", titre(a));
    }

    /** Ouvre le dialogue "Catégories". */
    static AlertDialog categories(AChartEnginePieChartActivity a) {
        a.findViewById(R.id.btn_add_categorie).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static ListView listeDe(AlertDialog d) {
        // Lays the list out first, so that supprimerLigne can reach the row views by position.
        return rangees(trouver(d.findViewById(android.R.id.custom), ListView.class));
    }

    static void nouvelleCategorie(AlertDialog d, String nom) {
        EditText saisie = trouver(d.findViewById(android.R.id.custom), EditText.class);
        saisie.setText(nom);
        // Le bouton "+" suit le champ dans sa rangée
        ((ViewGroup) saisie.getParent()).getChildAt(1).performClick();
    }

    @Test
    public void ajouterEtSupprimerUneCategorie() throws Exception {
        AChartEnginePieChartActivity a = ouvrir();
        AlertDialog d = categories(a);
        nouvelleCategorie(d, "Ciné");
        // The new category appears in the dialog list at once, before OK is pressed.
        assertEquals("Ciné|", lignes(listeDe(d)));
        clic(d, AlertDialog.BUTTON_POSITIVE);

        // Position 11 selects the newly added category, as the Toast confirms.
        ajouterDepense(a, "10", 11);
        assertEquals("Dépense de 10.0 € ajoutée à la catégorie Ciné.", ShadowToast.getTextOfLatestToast());
        ajouterDepense(a, "30", 3);
        // Percentages follow the amounts: 30 of 40 is 75.0 and 10 of 40 is 25.0.
        assertEquals("Transport 75.0%=30.0|Ciné 25.0%=10.0|", parts(a));

        d = categories(a);
        // Deleting the category in the dialog also removes its expenses from this month's history,
        // and its line from the colour file, as the checks below show.
        supprimerLigne(listeDe(d), 0);
        assertEquals("", lignes(listeDe(d)));
        clic(d, AlertDialog.BUTTON_POSITIVE);
        // Ses dépenses quittent le mois : titre, parts et fichiers
        assertEquals("Dépense totale du mois : 30.0€", titre(a));
        assertEquals("Transport 100.0%=30.0|", parts(a));
        assertEquals(Color.rgb(124, 68, 0) + " 30.0", fichier(moisCourant() + HISTO));
        assertFalse(fichier(moisCourant() + "ColorCategorie.txt").contains("Ciné"));
    }

    @Test
    public void couleursDesCategoriesPropres() throws Exception {
        AChartEnginePieChartActivity a = ouvrir();
        AlertDialog d = categories(a);
        for (String nom : new String[]{"A", "B", "C", "D", "E", "F", "G", "H"}) nouvelleCategorie(d, nom);
        // Sept couleurs libres après les onze des catégories prédéfinies : la huitième est refusée
        assertEquals("A|B|C|D|E|F|G|", lignes(listeDe(d)));
        // The colour file holds one line per category. Ignoring the blank entries left by the
        // split, 11 predefined plus 7 custom categories gives 18 lines.
        List<String> f = Arrays.asList(fichier(moisCourant() + "ColorCategorie.txt").split("\n"));
        // A takes the first free colour and G takes the seventh.
        assertTrue(f.contains(Color.rgb(0, 128, 64) + " A") && f.contains(Color.rgb(176, 255, 176) + " G"));
        assertEquals(18, f.size() - Collections.frequency(f, ""));

        // A supprimée, H reprend sa couleur
        supprimerLigne(listeDe(d), 0);
        nouvelleCategorie(d, "H");
        assertEquals("B|C|D|E|F|G|H|", lignes(listeDe(d)));
        clic(d, AlertDialog.BUTTON_POSITIVE);

        // Relue du fichier, la liste garde son ordre : supprimer sa première ligne supprime B
        d = categories(a);
        assertEquals("B|C|D|E|F|G|H|", lignes(listeDe(d)));
        supprimerLigne(listeDe(d), 0);
        assertEquals("C|D|E|F|G|H|", lignes(listeDe(d)));
        f = Arrays.asList(fichier(moisCourant() + "ColorCategorie.txt").split("\n"));
        // After B is deleted, its colour line is gone, while H keeps the colour that A had before.
        assertTrue(f.contains(Color.rgb(0, 128, 64) + " H"));
        assertFalse(f.contains(Color.rgb(255, 128, 0) + " B"));
    }

    static void choisirMois(AChartEnginePieChartActivity a, int mois, int annee) {
        a.findViewById(R.id.btn_choix_mois).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The month and year pickers are found through the row that holds the first NumberPicker.
        // Child 0 of that row is set as the month and child 2 as the year.
        ViewGroup rangee = (ViewGroup) trouver(d.findViewById(android.R.id.custom), NumberPicker.class).getParent();
        ((NumberPicker) rangee.getChildAt(0)).setValue(mois);
        ((NumberPicker) rangee.getChildAt(2)).setValue(annee);
        clic(d, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void choisirUnMois() throws Exception {
        AChartEnginePieChartActivity a = ouvrir();
        // Clé du mois : numéro sans zéro devant, puis l'année
        GlobalUtilitaire.ecrireDansFichier("12001" + HISTO, Color.rgb(0, 255, 0) + " 8.0\n", ctx);
        GlobalUtilitaire.ecrireDansFichier("102001" + HISTO, Color.rgb(124, 68, 0) + " 4.5\n", ctx);

        // Choosing a month reloads the title and slices from that month's file and names the
        // button after the month in French.
        choisirMois(a, 1, 2001);
        assertEquals("Janvier 2001", ((Button) a.findViewById(R.id.btn_choix_mois)).getText().toString());
        assertEquals("Dépense totale du mois : 8.0€", titre(a));
        assertEquals("Alimentation 100.0%=8.0|", parts(a));
        choisirMois(a, 10, 2001);
        assertEquals("Octobre 2001", ((Button) a.findViewById(R.id.btn_choix_mois)).getText().toString());
        assertEquals("Transport 100.0%=4.5|", parts(a));

        // Une dépense va toujours au mois courant, qui revient à l'écran
        ajouterDepense(a, "3", 1);
        // The October file is unchanged. The new expense lands in the current month's file with
        // the colour of spinner position 1, which is the Alimentation colour seen above.
        assertEquals(Color.rgb(124, 68, 0) + " 4.5", fichier("102001" + HISTO));
        assertEquals(Color.rgb(0, 255, 0) + " 3.0", fichier(moisCourant() + HISTO));
        assertEquals("Dépense totale du mois : 3.0€", titre(a));
    }

    @Test
    public void historiqueEtSuppression() throws Exception {
        AChartEnginePieChartActivity a = ouvrir();
        ajouterDepense(a, "12.5", 3);
        ajouterDepense(a, "8", 1);

        a.findViewById(R.id.btn_historique).performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView lv = listeDe(d);
        // La plus récente d'abord
        assertEquals("Alimentation : 8.0€|Transport : 12.5€|", lignes(lv));
        // Row 0 is the newest entry, so this deletes the 8.0 expense. The file is rewritten at
        // once, before OK is pressed.
        supprimerLigne(lv, 0);
        assertEquals("Transport : 12.5€|", lignes(listeDe(d)));
        assertEquals(Color.rgb(124, 68, 0) + " 12.5", fichier(moisCourant() + HISTO));

        // After OK, the title and chart show only the remaining 12.5.
        clic(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Dépense totale du mois : 12.5€", titre(a));
        assertEquals("Transport 100.0%=12.5|", parts(a));
    }
}
