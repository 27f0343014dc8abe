/*
 * Robolectric tests of the alarm and notification path behind the agenda. Each test writes agenda
 * lines (a millisecond timestamp, a space, then a message whose spaces are underscores) into
 * "treeSetNotifWithTimer", and sometimes the flags in "TravailParametres.txt". It then starts
 * ServiceTryNotification and reads the shadow AlarmManager, fires the armed PendingIntent by hand
 * and reads the shadow NotificationManager. Files and shadows keep their state between steps
 * inside a test, so the order matters: write the files, start the service, then fire the alarm.
 */
package com.lanrivex.david.etreetudiant.Travail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Looper;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmTest {

    /**
     * Agenda file name that the service reads; the screen tests below write to the same file.
     */
    static final String FICHIER = "treeSetNotifWithTimer";
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarmes = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    void lancerService() {
        // Runs the service's start command once with flags 0 and start id 1; every call goes back
        // to the agenda file as it is at that moment.
        Robolectric.buildService(ServiceTryNotification.class).create().startCommand(0, 1);
    }

    /** L'alarme de l'entrée la plus proche se déclenche : son PendingIntent est envoyé. */
    void declencherAlarme() throws Exception {
        // Clears earlier starts so getNextStartedService afterwards returns only the start caused
        // by the alarm.
        shadowOf(app).clearStartedServices();
        // Sends the earliest armed PendingIntent at once, without moving the clock; this fails if
        // no alarm is armed.
        shadowOf(alarmes).getNextScheduledAlarm().operation.send();
        // Runs the main looper so the broadcast sent by the PendingIntent is handled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmeALEntreeLaPlusProcheEtNotificationPostee() throws Exception {
        // All four flags on; the second test shows the first flag gates posting and the last three
        // bring vibration, sound and light.
        GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "1 1 1 1", app);
        long maintenant = System.currentTimeMillis();
        // Lines are unsorted: +2 h, -1 min (already past) and +1 h.
        GlobalUtilitaire.ecrireDansFichier(FICHIER, (maintenant + 7200000) + " Activité_exceptionnelle--Partiel_:_demain\n"
                + (maintenant - 60000) + " Activité_exceptionnelle--Passée\n"
                + (maintenant + 3600000) + " Notification_du_mode_examen--1/4_de_l'examen_atteint_(10h00)\n", app);
        lancerService();
        List<ShadowAlarmManager.ScheduledAlarm> prevues = shadowOf(alarmes).getScheduledAlarms();
        // Only one alarm is armed, for the nearest future line; the past line is skipped.
        assertEquals(1, prevues.size());
        assertEquals(AlarmManager.RTC_WAKEUP, prevues.get(0).getType());
        // The trigger is one millisecond before the line's time: now+3600000 gives now+3599999.
        assertEquals(maintenant + 3600000 - 1, prevues.get(0).getTriggerAtMs());

        declencherAlarme();
        List<Notification> postees = shadowOf(notifications).getAllNotifications();
        assertEquals(1, postees.size());
        Notification n = postees.get(0);
        // The message is split at "--": the part before becomes the title and the part after
        // becomes the text, with underscores turned back into spaces.
        assertEquals("Notification du mode examen", shadowOf(n).getContentTitle().toString());
        assertEquals("1/4 de l'examen atteint (10h00)", shadowOf(n).getContentText().toString());
        assertArrayEquals(new long[]{0, 1000, 1000, 1000, 1000}, n.vibrate);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), n.sound);
        assertEquals(Color.BLUE, n.ledARGB);
        // Le service est relancé pour armer l'entrée suivante
        assertEquals(ServiceTryNotification.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Plus rien dans l'agenda : l'alarme est annulée
        GlobalUtilitaire.ecrireDansFichier(FICHIER, "", app);
        // After the agenda is emptied, starting the service again leaves no alarm armed.
        lancerService();
        assertTrue(shadowOf(alarmes).getScheduledAlarms().isEmpty());
    }

    @Test
    public void notificationSelonLesReglages() throws Exception {
        // One entry a minute ahead, written before the service starts so that its alarm is the one
        // armed.
        GlobalUtilitaire.ecrireDansFichier(FICHIER, (System.currentTimeMillis() + 60000) + " Sport_(Tous_les_jours,_à_18h00)\n", app);
        lancerService();
        // The flags are changed after the alarm is armed but before it fires, so the posted
        // notification follows the flags read when the alarm fires.
        GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "1 0 0 0", app);
        declencherAlarme();
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        // Sans "--", tout le message est le titre
        assertEquals("Sport (Tous les jours, à 18h00)", shadowOf(n).getContentTitle().toString());
        // With only the first flag set, there is no vibration pattern, no sound and no light
        // colour.
        assertNull(n.vibrate);
        assertNull(n.sound);
        assertEquals(0, n.ledARGB);

        // Empties the shadow's list so that the next check sees only what the second alarm posts.
        notifications.cancelAll();
        // First flag off: the alarm still fires but nothing is posted.
        GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "0 1 1 1", app);
        lancerService();
        declencherAlarme();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void auRedemarrageLeServiceEstRelance() {
        // A boot broadcast reaches the app's receiver; idling the looper delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceTryNotification.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
