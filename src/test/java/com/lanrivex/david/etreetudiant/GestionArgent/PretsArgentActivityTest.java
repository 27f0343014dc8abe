/*
 * Tests the loans and borrowings screen, reached the way a user would reach it, from the money
 * menu's button. The dialogue helper clicks the lend or borrow button and fills the amount, names,
 * note, self-share box and category spinner of the latest dialog. preter and emprunter confirm the
 * dialog with the box unchecked. Checks read the screen list, the info file (name, balance, a 0 or
 * 1 flag, then the notes joined by a separator) and the menu button label, which shows the sum of
 * all balances. Reopening the screen rebuilds the list from the file.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PretsArgentActivityTest extends ArgentTestCommun {

    static final String FICHIER = "InfoEmpruntArgent.txt";

    /** Comme un utilisateur : le menu de l'argent, puis son bouton "Prêts et emprunts". */
    PretsArgentActivity ouvrir() {
        GestionArgentAccueilActivity menu = Robolectric.buildActivity(GestionArgentAccueilActivity.class).setup().get();
        toucher(menu.findViewById(R.id.btn_go_pres_argent_new));
        // The loans activity is built from the intent that the menu's button started.
        return Robolectric.buildActivity(PretsArgentActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    static ListView liste(PretsArgentActivity a) {
        return rangees((ListView) a.findViewById(R.id.lv_emprunts));
    }

    static AlertDialog dialogue(PretsArgentActivity a, int bouton, String montant, String noms, boolean cocher, int categorie) {
        a.findViewById(bouton).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.et_argent_pret)).setText(montant);
        ((TextView) d.findViewById(R.id.autocompletetextview)).setText(noms);
        ((TextView) d.findViewById(R.id.notesPrets)).setText("note");
        ((CheckBox) d.findViewById(R.id.checkBox)).setChecked(cocher);
        ((Spinner) d.findViewById(R.id.spinner)).setSelection(categorie);
        // Idling lets the spinner and check box changes take effect before the caller presses OK.
        idle();
        return d;
    }

    /** Le bouton "Prêts et emprunts" du menu de l'argent, qui affiche le solde. */
    static String boutonDuMenu() {
        GestionArgentAccueilActivity menu = Robolectric.buildActivity(GestionArgentAccueilActivity.class).setup().get();
        return ((Button) menu.findViewById(R.id.btn_go_pres_argent_new)).getText().toString();
    }

    static void preter(PretsArgentActivity a, String montant, String noms) {
        clic(dialogue(a, R.id.btn_pret, montant, noms, false, 0), AlertDialog.BUTTON_POSITIVE);
    }

    static void emprunter(PretsArgentActivity a, String montant, String nom) {
        clic(dialogue(a, R.id.btn_emprunt, montant, nom, false, 0), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void pretPartageEntreLesNoms() {
        PretsArgentActivity a = ouvrir();
        // 30 split between two names gives 15.0 each. The trailing comma and space do not create a
        // third entry.
        preter(a, "30", "Alice, Bob, ");
        assertEquals("Alice : 15.0€|Bob : 15.0€|", lignes(liste(a)));

        // Case cochée : partagé aussi avec soi, sa part en dépense ; même nom (autre casse) cumulé
        clic(dialogue(a, R.id.btn_pret, "30", "alice,Carol", true, 1), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Alice : 25.0€|Bob : 15.0€|Carol : 10.0€|", lignes(liste(a)));
        assertEquals("Ajout d'une dépense de 10.0 dans la catégorie Alimentation", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.rgb(0, 255, 0) + " 10.0", fichier(moisCourant() + "HistoriqueDepenseArgent.txt"));
        // Each person's notes hold one entry per operation, each with that person's share.
        assertEquals("Alice 25.0 1 note__:__Prêt(15.0€) note__:__Prêt(10.0€)\nBob 15.0 1 note__:__Prêt(15.0€)\n"
                + "Carol 10.0 1 note__:__Prêt(10.0€)", fichier(FICHIER));
    }

    @Test
    public void empruntAvecApercuEtNomInvalide() {
        PretsArgentActivity a = ouvrir();
        a.findViewById(R.id.btn_emprunt).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) d.findViewById(R.id.np_personnes)).setValue(3);
        ((TextView) d.findViewById(R.id.et_argent_pret)).setText("25");
        // The preview divides the amount by the picker count and shows two decimals: 25 / 3 =
        // 8.333..., shown as 8.33. The borrowing is then stored as that share, negated.
        assertEquals("Somme à rembourser : 8.33€", ((TextView) d.findViewById(R.id.textView)).getText().toString());
        ((TextView) d.findViewById(R.id.autocompletetextview)).setText("Carol");
        ((TextView) d.findViewById(R.id.notesPrets)).setText("note");
        clic(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Carol : -8.33€|", lignes(liste(a)));

        // A name made only of spaces is rejected with a Toast, and nothing is added to the list or
        // the file.
        emprunter(a, "10", "   ");
        assertEquals("Nom de personne invalide", ShadowToast.getTextOfLatestToast());
        assertEquals("Carol : -8.33€|", lignes(liste(a)));
        assertEquals("Carol -8.33 0 note__:__Emprunt(8.33€)", fichier(FICHIER));
    }

    @Test
    public void detailSuppressionEtRetourSurLEcran() {
        PretsArgentActivity a = ouvrir();
        preter(a, "20", "Alice");
        emprunter(a, "5", "Bob");
        // Clicking a row expands it in place: its text gains the notes, each on its own line.
        liste(a).getChildAt(0).performClick();
        assertEquals("Alice : 20.0€\n\n- note : Prêt(20.0€)\n\n", lignes(liste(a)).split("\\|")[0]);

        // Deleting row 1 removes the borrowing from both the list and the file. A new screen
        // rebuilt from the file shows only the loan.
        supprimerLigne(liste(a), 1);
        assertEquals("Alice 20.0 1 note__:__Prêt(20.0€)", fichier(FICHIER));
        assertEquals("Alice : 20.0€|", lignes(liste(ouvrir())));
    }

    @Test
    public void leSigneResteApresRelecture() {
        PretsArgentActivity a = ouvrir();
        preter(a, "20", "Alice");
        emprunter(a, "30", "Alice");
        emprunter(a, "10", "Bob");
        preter(a, "25", "Bob");
        // Loans and borrowings for one name net out: 20 - 30 = -10.0 for the first name and -10 +
        // 25 = 15.0 for the second. The menu total is -10 + 15 = 5.0.
        assertEquals("Alice : -10.0€|Bob : 15.0€|", lignes(liste(a)));

        // Fichier relu : même liste, et le solde du menu
        assertEquals("Alice : -10.0€|Bob : 15.0€|", lignes(liste(ouvrir())));
        assertEquals("Prêts et emprunts (5.0€)", boutonDuMenu());

        // Une ligne écrite par montant, choix et nom se relit, comme celle qui la suit
        ListeEmpruntOuPret.getInstance().ajouterDepenseDansFichierEmprunt(a, 5.0, EmpruntOuPret.EMPRUNT, "Jean Paul");
        preter(ouvrir(), "2", "Zoe");
        assertEquals("Alice : -10.0€|Bob : 15.0€|Jean Paul : -5.0€|Zoe : 2.0€|", lignes(liste(ouvrir())));
        assertEquals("Prêts et emprunts (2.0€)", boutonDuMenu());
    }

    @Test
    public void sommesArrondiesAuCentime() {
        PretsArgentActivity a = ouvrir();
        preter(a, "5", "Alice");
        preter(a, "5", "Bob");
        preter(a, "320.45", "Carol");
        preter(a, "15.10", "Dan");
        // The label must show the four loans summed and rounded to the cent, 345.55, whatever
        // error the double additions leave.
        assertEquals("Prêts et emprunts (345.55€)", boutonDuMenu());

        a = ouvrir();
        preter(a, "10.10", "Eve");
        preter(a, "20.20", "Eve");
        // 10.10 + 20.20 is 30.299999999999997 in doubles, and the list must show 30.3.
        assertEquals("Alice : 5.0€|Bob : 5.0€|Carol : 320.45€|Dan : 15.1€|Eve : 30.3€|", lignes(liste(a)));
    }

    @Test
    public void unPointSeulNEnregistreRien() {
        PretsArgentActivity a = ouvrir();
        // A lone dot is not a number, so this loan is dropped and nothing is written.
        preter(a, ".", "Alice");
        // L'aperçu de l'emprunt se recalcule à chaque touche et au changement du nombre de personnes
        AlertDialog d = dialogue(a, R.id.btn_emprunt, ".", "Bob", false, 0);
        ((NumberPicker) d.findViewById(R.id.np_personnes)).setValue(2);
        // The preview stays empty after the picker changes, because the amount is still a lone
        // dot.
        assertEquals("", ((TextView) d.findViewById(R.id.textView)).getText().toString());
        clic(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals("", lignes(liste(a)));
        assertEquals("", fichier(FICHIER));
    }
}
