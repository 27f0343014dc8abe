/*
 * Robolectric tests of the agenda screen, driven through its dialogs the way a user would drive
 * them. Each test adds weekly ("régulière") or one-off ("exceptionnelle") activities, then checks
 * the shown rows, the next instants held in lActiviteTravail, the text of "treeSetNotifWithTimer"
 * and the restart of ServiceTryNotification. Expected instants come from the real clock through
 * the calendar helpers, so they follow the current date. Weekly lines store day indexes joined by
 * "_" followed by hours and minutes; one-off lines store a millisecond time and
 * "Activité_exceptionnelle--" plus the shown row, with spaces written as underscores.
 */
package com.lanrivex.david.etreetudiant.Travail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TravailMainActivityTest {

    static final String FICHIER = "treeSetNotifWithTimer";
    /**
     * Index 0 is Monday, the same numbering as jourDans and as the day picker's rows.
     */
    static final String[] JOURS = {"Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche"};
    /**
     * One day as 86,400,000 ms.
     */
    static final long JOUR = 24 * 3600 * 1000L;

    static TravailMainActivity ouvrir() {
        return Robolectric.buildActivity(TravailMainActivity.class).setup().get();
    }

    // Jour de la semaine (lundi = 0) dans n jours
    static int jourDans(int n) {
        Calendar c = dansNJours(n, 0, 0, 0);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; adding 5 mod 7 maps Monday (2) to 0 and
        // Sunday (1) to (1+5)%7=6.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static Calendar dansNJours(int n, int h, int m, int ms) {
        Calendar c = Calendar.getInstance();
        // Adding calendar days keeps the local wall-clock time, unlike adding multiples of JOUR.
        c.add(Calendar.DATE, n);
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, ms);
        return c;
    }

    // Comme le code : aujourd'hui à h:m, plus n jours de 24 h
    static long aujourdhuiPlus(int n, int h, int m) {
        // Adds n fixed 24 h spans to today's h:m with 2 ms, so around a clock change the result
        // can differ by an hour from dansNJours(n, h, m, 2); for example aujourdhuiPlus(2, 18, 0)
        // is today 18:00:00.002 plus 172,800,000.
        return dansNJours(0, h, m, 2).getTimeInMillis() + n * JOUR;
    }

    // Prochain instant de chaque ligne de la liste, à quelques ms près (le code lit deux fois l'horloge)
    static void verifierInstants(TravailMainActivity activity, long... instants) {
        // lActiviteTravail is the screen's own list; each item is read as a MessageAndTime.
        assertEquals(instants.length, activity.lActiviteTravail.size());
        for (int i = 0; i < instants.length; i++) {
            // 50 ms tolerance.
            assertEquals(instants[i], ((MessageAndTime) activity.lActiviteTravail.get(i)).getTime(), 50);
        }
    }

    static List<String> lignes(TravailMainActivity activity) {
        ListView lv = activity.findViewById(R.id.lv_liste_horaire_travail);
        List<String> l = new ArrayList<>();
        // The text of each adapter item is the text shown on its row.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(lv.getAdapter().getItem(i).toString());
        return l;
    }

    static void supprimerLigne(TravailMainActivity activity, int n) {
        ListView lv = activity.findViewById(R.id.lv_liste_horaire_travail);
        // Without measuring and laying out at 480x800, the ListView creates no child rows and
        // getChildAt returns null; row n must fit on this screen.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        lv.getChildAt(n).findViewById(R.id.image_button_delete).performClick();
    }

    static String fichier() {
        return GlobalUtilitaire.lireContenuFichier(FICHIER, RuntimeEnvironment.getApplication());
    }

    // Boîte "Activité régulière" remplie comme l'utilisateur; heureFin < 0 : sans heure de fin
    static void ajouterRegulier(TravailMainActivity activity, List<Integer> jours, int h, int heureFin, String texte) {
        activity.findViewById(R.id.btn_activite_reguliere).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The day picker opens a second dialog, which becomes the latest; the first dialog stays
        // open and is still referenced by dialog.
        dialog.findViewById(R.id.multiSpinner).performClick();
        AlertDialog choix = ShadowAlertDialog.getLatestAlertDialog();
        // Idles so the picker's list shows its checked state before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = choix.getListView();
        for (int i = 0; i < 7; i++) {
            // Tous cochés au départ : on décoche les jours non voulus
            assertEquals(true, lv.isItemChecked(i));
            // A click toggles the row, so only the unwanted days are clicked, and each one once.
            if (!jours.contains(i)) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        }
        choix.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((NumberPicker) dialog.findViewById(R.id.np_h_debut)).setValue(h);
        View fin = dialog.findViewById(R.id.linear_layout_fin);
        // The end-time row stays hidden until the checkbox is ticked.
        assertEquals(View.INVISIBLE, fin.getVisibility());
        if (heureFin >= 0) {
            ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(true);
            assertEquals(View.VISIBLE, fin.getVisibility());
            ((NumberPicker) dialog.findViewById(R.id.np_h_fin)).setValue(heureFin);
        }
        ((EditText) dialog.findViewById(R.id.editText)).setText(texte);
        // Confirming saves the line and restarts the service; the idle lets the toast and posted
        // work run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Boîte "Activité exceptionnelle" : le jour dans n jours touché sur le calendrier, puis l'heure
    static void ajouterExceptionnel(TravailMainActivity activity, int n, int h, int m, String texte) {
        activity.findViewById(R.id.btn_activite_exceptionnelle).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CalendarView calendrier = dialog.findViewById(R.id.calendarView);
        Calendar jour = dansNJours(n, 0, 0, 0);
        // The day is chosen by calling the CalendarView's listener directly, read through the
        // private fields mDelegate and mOnDateChangeListener, as if the user had touched it.
        CalendarView.OnDateChangeListener ecouteur = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendrier, "mDelegate"), "mOnDateChangeListener");
        // The month is passed as Calendar gives it, starting at 0.
        ecouteur.onSelectedDayChange(calendrier, jour.get(Calendar.YEAR), jour.get(Calendar.MONTH), jour.get(Calendar.DATE));
        ((NumberPicker) dialog.findViewById(R.id.np_h)).setValue(h);
        ((NumberPicker) dialog.findViewById(R.id.np_min)).setValue(m);
        ((EditText) dialog.findViewById(R.id.editText)).setText(texte);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String exceptionnel(String texte, Calendar c) {
        // Expected one-off row: text, " : ", a two-digit day and month (month plus 1 because
        // Calendar counts from 0), the year, then " à " and the time, for example 8 and 15 give
        // "08h15".
        return String.format("%s : %02d/%02d/%d à %02dh%02d", texte, c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void activiteReguliereAjouteeEnregistreeRouverteEtSupprimee() {
        TravailMainActivity activity = ouvrir();
        // Two days of the week, two days apart.
        int j1 = jourDans(2), j2 = jourDans(4);
        ajouterRegulier(activity, List.of(j1, j2), 18, 19, "Sport");

        // The row lists the days in week order, Monday first, whichever was picked first.
        String texte = "Sport (" + JOURS[Math.min(j1, j2)] + ", " + JOURS[Math.max(j1, j2)] + ", de 18h00 à 19h00)";
        assertEquals("Nouvelle activité : " + texte + " ajoutée  à la liste.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(texte), lignes(activity));
        // Prochaine occurrence : dans deux jours à 18h00; le fichier garde les jours et les heures
        verifierInstants(activity, aujourdhuiPlus(2, 18, 0));
        // Days joined by "_", then start hour and minute, end hour and minute, then the text.
        String ligne = Math.min(j1, j2) + "_" + Math.max(j1, j2) + " 18 0 19 0 Sport";
        assertEquals(ligne, fichier());
        assertEquals(ServiceTryNotification.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // Rouvert, l'écran retrouve la ligne; sa croix l'enlève de la liste et du fichier
        TravailMainActivity rouverte = ouvrir();
        assertEquals(List.of(texte), lignes(rouverte));
        assertEquals(ligne, fichier());
        // The delete button empties both the list and the file and restarts the service.
        supprimerLigne(rouverte, 0);
        assertEquals(List.of(), lignes(rouverte));
        assertEquals("", fichier());
        assertEquals(ServiceTryNotification.class.getName(),
                shadowOf(rouverte).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void reglesDesActivitesRegulieres() {
        TravailMainActivity activity = ouvrir();
        // Le jour même à une heure passée : la semaine suivante
        ajouterRegulier(activity, List.of(jourDans(0)), 0, -1, "Révisions");
        // De 22h à 2h : la fin tombe le lendemain, l'activité est donc à venir et non "en cours"
        ajouterRegulier(activity, List.of(jourDans(2)), 22, 2, "");

        String nuit = "Activité non spécifiée (" + JOURS[jourDans(2)] + ", de 22h00 à 02h00)";
        String revisions = "Révisions (" + JOURS[jourDans(0)] + ", à 00h00)";
        // Rows are sorted by next instant: the night slot (in 2 days) comes before the revision
        // (in 7 days).
        assertEquals(List.of(nuit, revisions), lignes(activity));
        verifierInstants(activity, aujourdhuiPlus(2, 22, 0), aujourdhuiPlus(7, 0, 0));
        // Without an end time the line holds only the start hour and minute; lines follow the list
        // order and the last line has no newline.
        assertEquals(jourDans(2) + " 22 0 2 0 Activité_non_spécifiée\n" + jourDans(0) + " 0 0 Révisions", fichier());
    }

    @Test
    public void activitesExceptionnellesTrieesEtDateAnterieureRefusee() {
        TravailMainActivity activity = ouvrir();
        // Added out of date order.
        ajouterExceptionnel(activity, 3, 8, 15, "TP");
        ajouterExceptionnel(activity, 1, 9, 30, "Partiel");
        // Expected instants, with 3 ms as the millisecond field.
        Calendar tp = dansNJours(3, 8, 15, 3), partiel = dansNJours(1, 9, 30, 3);
        List<String> attendu = List.of(exceptionnel("Partiel", partiel), exceptionnel("TP", tp));
        // Rows are sorted by date, not by order of entry.
        assertEquals(attendu, lignes(activity));
        // The stored message is the whole shown row with spaces written as underscores.
        String contenu = partiel.getTimeInMillis() + " Activité_exceptionnelle--" + attendu.get(0).replace(" ", "_") + "\n"
                + tp.getTimeInMillis() + " Activité_exceptionnelle--" + attendu.get(1).replace(" ", "_");
        assertEquals(contenu, fichier());

        // Cleared so that the assertNull below reflects only the refused entry.
        shadowOf(activity).clearStartedServices();
        // Yesterday's date is refused with a toast; the list, the file and the service stay as
        // they were.
        ajouterExceptionnel(activity, -1, 12, 0, "Trop tard");
        assertEquals("Impossible d'entrer une date antérieur", ShadowToast.getTextOfLatestToast());
        assertEquals(attendu, lignes(activity));
        assertEquals(contenu, fichier());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void fichierRelu_passeesEnleveesEtLignesDuModeExamen() {
        long maintenant = System.currentTimeMillis();
        String recent = (maintenant - 3600000) + " Activité_exceptionnelle--Cours";
        String partiel = (maintenant + JOUR) + " Activité_exceptionnelle--Partiel";
        // Le mode examen ajoute ses notifications à la fin du fichier
        String examen = (maintenant + 5400000) + " Notification_du_mode_examen--Fin_de_l'examen_!";
        // Unsorted file: 2 days ago, 1 hour ago, 1 day ahead, 3 days ago and 1.5 hours ahead.
        GlobalUtilitaire.ecrireDansFichier(FICHIER, (maintenant - 2 * JOUR) + " Vieux\n" + recent + "\n" + partiel + "\n"
                + (maintenant - 3 * JOUR) + " Très_vieux\n" + examen + "\n", RuntimeEnvironment.getApplication());

        // Passées de plus d'un jour : enlevées de la liste et du fichier
        TravailMainActivity activity = ouvrir();
        // Only lines more than a day in the past are dropped; "Cours", one hour in the past,
        // stays. Rows show the text after "--" and are sorted by time.
        assertEquals(List.of("Cours", "Fin de l'examen !", "Partiel"), lignes(activity));
        // Row 2 is "Partiel".
        supprimerLigne(activity, 2);
        assertEquals(List.of("Cours", "Fin de l'examen !"), lignes(activity));
        // The file is rewritten without the dropped lines and without the deleted row.
        assertEquals(recent + "\n" + examen, fichier());
    }
}
