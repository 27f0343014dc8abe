/*
 * Robolectric tests of the exam mode screen. A dialog sets the duration and the number of
 * notifications and shows a preview of the spacing. Starting an exam shows the hidden controls,
 * runs an elapsed-time counter on the pause button and writes one agenda line per notification
 * into "treeSetNotifWithTimer". Pausing, resuming, notes, stopping and recreating the screen are
 * driven through the buttons, and time is moved forward by idling the main looper. Every new
 * instance of the screen picks up the current state from the count-down, clock-stopped,
 * pending-notification and notes files, so checks on a new instance test what was saved.
 */
package com.lanrivex.david.etreetudiant.Travail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TravailModeExamActivityTest {

    static TravailModeExamActivity ouvrir() {
        return Robolectric.buildActivity(TravailModeExamActivity.class).setup().get();
    }

    static String lire(String fichier) {
        return GlobalUtilitaire.lireContenuFichier(fichier, RuntimeEnvironment.getApplication());
    }

    static void attendre(int secondes) {
        // Moves the looper clock forward and runs every task due in that span; 0 seconds runs only
        // what is already pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
    }

    static String texte(TravailModeExamActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int commandes(TravailModeExamActivity a) {
        // This layout holds the exam controls, which stay INVISIBLE when no exam is running.
        return a.findViewById(R.id.linear_layout_to_hide).getVisibility();
    }

    static String lancer(TravailModeExamActivity a, int h, int min, int notifs) {
        return lancer(a, h, min, notifs, AlertDialog.BUTTON_POSITIVE);
    }

    // "Lancer un examen" : durée et nombre de notifications (sélecteur tourné, son écouteur prévenu),
    // puis "Go !" ou "Annuler"; renvoie l'aperçu
    static String lancer(TravailModeExamActivity a, int h, int min, int notifs, int bouton) {
        a.findViewById(R.id.btn_start_exam).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_h_debut)).setValue(h);
        ((NumberPicker) dialog.findViewById(R.id.np_min_debut)).setValue(min);
        for (int n : notifs == 0 ? new int[]{1, 0} : new int[]{notifs}) {
            // setValue does not notify the listener, so the private setValueInternal(n, true) is
            // called to fire it and update the preview. It does nothing when the value does not
            // change, so for 0 the value goes through 1 first.
            ReflectionHelpers.callInstanceMethod(dialog.findViewById(R.id.np_nombre_notifs), "setValueInternal",
                    ClassParameter.from(int.class, n), ClassParameter.from(boolean.class, true));
        }
        // The preview is read before the button closes the dialog.
        String apercu = ((TextView) dialog.findViewById(R.id.tv_delai_notifs)).getText().toString();
        dialog.getButton(bouton).performClick();
        // Runs the work posted by the button click.
        attendre(0);
        return apercu;
    }

    // Les lignes du mode examen dans l'agenda : une par délai (ms) compté depuis un instant entre avant et maintenant
    static void verifierNotifications(long avant, long... delais) {
        // The screen reads the clock between avant and apres, so each time must be at least avant
        // plus its delay and at most apres plus its delay.
        long apres = System.currentTimeMillis();
        String[] lignes = lire("treeSetNotifWithTimer").split("\n");
        assertEquals(delais.length, lignes.length);
        for (int i = 0; i < delais.length; i++) {
            long t = Long.parseLong(lignes[i].split(" ")[0]);
            assertTrue(t >= avant + delais[i] && t <= apres + delais[i]);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t);
            String heure = String.format(" (%02dh%02d)", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            // With 4 notifications the messages are "1/4 …", "2/4 …" and "3/4 …", and the last one
            // is "Fin de l'examen !"; each ends with the notification's own time, as in "
            // (10h00)".
            String message = i == delais.length - 1 ? "Fin de l'examen !" : (i + 1) + "/" + delais.length + " de l'examen atteint";
            assertEquals(t + " " + ("Notification du mode examen--" + message + heure).replace(" ", "_"), lignes[i]);
        }
    }

    static List<String> notes(TravailModeExamActivity a) {
        ListView lv = a.findViewById(R.id.lv_notes);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(lv.getAdapter().getItem(i).toString());
        return l;
    }

    @Test
    public void lancerUnExamenAfficheLesCommandesEtProgrammeLesNotifications() {
        TravailModeExamActivity a = ouvrir();
        assertEquals(View.INVISIBLE, commandes(a));
        // 0h00 : refusé, aucun examen ne démarre
        lancer(a, 0, 0, 1);
        assertEquals("Entrée invalide : La durée de l'examen entrée est 0 heure 0 minute", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, commandes(a));
        assertEquals("", lire("countDownTravailModeExam.txt"));
        long avant = System.currentTimeMillis();
        // 90 minutes over 4 notifications gives 22.5 minutes.
        assertEquals("Une notification toutes les 22.5 minutes", lancer(a, 1, 30, 4));

        assertEquals(View.VISIBLE, commandes(a));
        assertEquals("Durée exam: 1h30", texte(a, R.id.btn_start_exam));
        assertTrue(texte(a, R.id.btn_pause).startsWith("Arrêter chrono\n00:00:"));
        // 22.5 min = 1,350,000 ms; the lines fall at 1, 2, 3 and 4 times that, the last one at 90
        // min.
        verifierNotifications(avant, 1350000, 2700000, 4050000, 5400000);
        assertEquals(ServiceTryNotification.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void pauseRepriseNotesArretEtEcranRouvert() {
        TravailModeExamActivity a = ouvrir();
        long avant = System.currentTimeMillis();
        lancer(a, 1, 30, 4);
        // 330 s later the counter shows 00:05:30 of elapsed time.
        attendre(5 * 60 + 30);
        assertEquals("Arrêter chrono\n00:05:30", texte(a, R.id.btn_pause));

        // Pause : le temps restant est gardé, les notifications sortent de l'agenda
        a.findViewById(R.id.btn_pause).performClick();
        assertEquals("Relancer chrono\n00:05:30", texte(a, R.id.btn_pause));
        // Pausing removes the exam's lines from the agenda.
        assertEquals("", lire("treeSetNotifWithTimer"));

        // Rouvert en pause : même état; la reprise remet les notifications
        TravailModeExamActivity b = ouvrir();
        assertEquals(View.VISIBLE, commandes(b));
        assertEquals("Durée exam: 1h30", texte(b, R.id.btn_start_exam));
        assertEquals("Relancer chrono\n00:05:30", texte(b, R.id.btn_pause));
        b.findViewById(R.id.btn_pause).performClick();
        // Resuming puts four lines back into the agenda.
        verifierNotifications(avant, 1350000, 2700000, 4050000, 5400000);
        attendre(60);
        assertEquals("Arrêter chrono\n00:06:30", texte(b, R.id.btn_pause));

        // Notes préfixées du temps écoulé; la croix d'une ligne l'enlève
        for (String note : new String[]{"Question 3", "Relire"}) {
            b.findViewById(R.id.btn_nouvelle_note).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(note);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            attendre(0);
        }
        // Each note is prefixed with the elapsed time at which it was added.
        assertEquals(List.of("- 00:06:30 -> Question 3", "- 00:06:30 -> Relire"), notes(b));
        ListView lv = b.findViewById(R.id.lv_notes);
        // Layout is needed so that the rows exist before one is clicked; row 0 is "Question 3".
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        lv.getChildAt(0).findViewById(R.id.image_button_delete).performClick();
        assertEquals("- 00:06:30 -> Relire", lire("travailExamNotes.txt"));

        // Rouvert pendant l'examen : le décompte continue
        TravailModeExamActivity c = ouvrir();
        attendre(0);
        // The counter goes on from the saved state; only the minute is fixed, since the seconds
        // depend on the runs.
        assertTrue(texte(c, R.id.btn_pause).startsWith("Arrêter chrono\n00:06:"));
        assertEquals(List.of("- 00:06:30 -> Relire"), notes(c));

        // Arrêt : commandes masquées, décompte et notes effacés
        c.findViewById(R.id.btn_arret_exam).performClick();
        assertEquals(View.INVISIBLE, commandes(c));
        assertEquals("Lancer un examen", texte(c, R.id.btn_start_exam));
        assertEquals(List.of(), notes(c));
        // Stopping empties the notes, count-down and clock-stopped files.
        assertEquals("", lire("travailExamNotes.txt") + lire("countDownTravailModeExam.txt") + lire("clockStoppedTravailModeExam.txt"));
        // ... et ses notifications : plus aucune dans l'agenda ni en attente de reprise
        assertEquals("", lire("treeSetNotifWithTimer") + lire("timeStampsNotifsTravailModeExam.txt"));
        // Un nouvel examen proposé puis annulé ne relance pas celui qui a été arrêté
        c.findViewById(R.id.btn_start_exam).performClick();
        // Cancelling a new exam after a stop must not start the stopped one again; a newly opened
        // screen still hides the controls.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        attendre(0);
        assertEquals("", lire("countDownTravailModeExam.txt") + lire("clockStoppedTravailModeExam.txt"));
        assertEquals(View.INVISIBLE, commandes(ouvrir()));
    }

    @Test
    public void ecranRecreePendantLExamenPuisNouvelExamenApresLaFin() {
        // The controller is kept so that recreate can rebuild the activity as a rotation would.
        ActivityController<TravailModeExamActivity> ecran = Robolectric.buildActivity(TravailModeExamActivity.class).setup();
        lancer(ecran.get(), 0, 1, 1);
        // Recréé (rotation) puis en pause au-delà de la fin prévue : le décompte de l'ancien écran
        // n'efface pas la notification en attente, la reprise la remet dans l'agenda
        ecran.recreate();
        ecran.get().findViewById(R.id.btn_pause).performClick();
        // Paused for 70 s, longer than the 1-minute exam.
        attendre(70);
        // The pending file holds the delay left for the notification, in ms; almost the whole
        // minute remains because the pause came right after the start.
        long delai = Long.parseLong(lire("timeStampsNotifsTravailModeExam.txt")), avant = System.currentTimeMillis();
        assertTrue(delai > 59000);
        ecran.get().findViewById(R.id.btn_pause).performClick();
        // On resume the line is written at the time of the resume plus that delay.
        verifierNotifications(avant, delai);
        // Recréé encore, le décompte repris du fichier va à son terme
        ecran.recreate();
        attendre(61);
        // After the recreation the counter reaches the end and shows "Fini!".
        assertEquals("Fini!\n", texte(ecran.get(), R.id.btn_pause));
        // Un nouvel examen lancé ensuite se met en pause et repart
        lancer(ecran.get(), 0, 5, 0);
        ecran.get().findViewById(R.id.btn_pause).performClick();
        ecran.get().findViewById(R.id.btn_pause).performClick();
        attendre(0);
        assertTrue(texte(ecran.get(), R.id.btn_pause).startsWith("Arrêter chrono\n"));
    }

    @Test
    public void nombreEtHeuresDesNotificationsDExamen() {
        TravailModeExamActivity a = ouvrir();
        long avant = System.currentTimeMillis();
        // Plus de notifications que de minutes : une par minute au plus
        assertEquals("Une notification toutes les 1.0 minutes (5 notifs max)", lancer(a, 0, 5, 10));
        verifierNotifications(avant, 60000, 120000, 180000, 240000, 300000);
        // Proposé, sélecteurs tournés puis annulé pendant l'examen : le décompte reprend avec sa durée et ses notifications
        assertEquals("Une notification toutes les 45.0 minutes", lancer(a, 2, 15, 3, AlertDialog.BUTTON_NEGATIVE));
        verifierNotifications(avant, 60000, 120000, 180000, 240000, 300000);
        assertEquals("Durée exam: 0h05", texte(a, R.id.btn_start_exam));
        // 0h00 pendant l'examen : refusé, l'examen continue tel quel
        lancer(a, 0, 0, 1);
        assertEquals("Entrée invalide : La durée de l'examen entrée est 0 heure 0 minute", ShadowToast.getTextOfLatestToast());
        verifierNotifications(avant, 60000, 120000, 180000, 240000, 300000);
        attendre(8);
        assertEquals("Durée exam: 0h05", texte(a, R.id.btn_start_exam));
        // The last line of the count-down file is 5, the duration in minutes, and after 8 s the
        // counter still shows under ten seconds.
        assertTrue(lire("countDownTravailModeExam.txt").endsWith("\n5"));
        assertTrue(texte(a, R.id.btn_pause).startsWith("Arrêter chrono\n00:00:0"));
        // Un nouvel examen remplace les notifications du précédent
        avant = System.currentTimeMillis();
        // A single notification falls at the end: 2 h = 7,200,000 ms, and it replaces the 5
        // earlier lines.
        assertEquals("Une seule notification à la fin de l'examen", lancer(a, 2, 0, 1));
        verifierNotifications(avant, 7200000);
        // 0 notifications empties the agenda of the previous exam's lines.
        assertEquals("Aucune notification pendant et à la fin de l'examen", lancer(a, 1, 0, 0));
        assertEquals("", lire("treeSetNotifWithTimer"));
    }
}
