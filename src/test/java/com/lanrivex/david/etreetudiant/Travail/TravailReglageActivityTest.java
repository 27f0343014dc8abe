/*
 * Robolectric test of TravailReglageActivity's four switches: they show the space-separated
 * "1"/"0" flags in TravailParametres.txt, and every toggle rewrites that file at once. Turning
 * notifications off hides the other three switches. Turning them back on starts
 * ServiceTryNotification, which arms an alarm from the treeSetNotifWithTimer agenda file. Files
 * written through GlobalUtilitaire outlive an activity instance, so a second activity built in the
 * same test reads what the first one saved.
 */
package com.lanrivex.david.etreetudiant.Travail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TravailReglageActivityTest {

    /**
     * The order matches the fields of the settings file: notifications, vibrations, sound, light.
     */
    static final int[] SWITCHS = {R.id.switch_notif, R.id.switch_vibrations, R.id.switch_sound, R.id.switch_light};

    /** L'état affiché, dans l'ordre du fichier : "1"/"0" par switch, "-" si masqué. */
    static String etat(TravailReglageActivity a) {
        StringBuilder s = new StringBuilder();
        for (int id : SWITCHS) {
            Switch sw = a.findViewById(id);
            // A hidden unchecked switch gives "-0", a visible checked one "1".
            s.append(sw.getVisibility() == View.VISIBLE ? "" : "-").append(sw.isChecked() ? "1" : "0").append(" ");
        }
        // Drops the space left after the last switch.
        return s.toString().trim();
    }

    static String fichier() {
        return GlobalUtilitaire.lireContenuFichier("TravailParametres.txt", RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchsAffichentEtEnregistrentLesReglages() {
        // Written before the activity is built so that its setup reads these flags.
        GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "1 0 1 1", RuntimeEnvironment.getApplication());
        TravailReglageActivity a = Robolectric.buildActivity(TravailReglageActivity.class).setup().get();
        assertEquals("1 0 1 1", etat(a));
        assertEquals("1 0 1 1", fichier());

        ((Switch) a.findViewById(R.id.switch_vibrations)).setChecked(true);
        // Each toggle rewrites the whole line, and only its own field changes.
        assertEquals("1 1 1 1", fichier());
        ((Switch) a.findViewById(R.id.switch_sound)).setChecked(false);
        assertEquals("1 1 0 1", fichier());
        ((Switch) a.findViewById(R.id.switch_light)).setChecked(false);
        assertEquals("1 1 0 0", fichier());
        // Notifications coupées : les trois autres sont masqués
        ((Switch) a.findViewById(R.id.switch_notif)).setChecked(false);
        // The hidden switches keep their stored flags.
        assertEquals("0 1 0 0", fichier());
        assertEquals("0 -1 -0 -0", etat(a));

        // A fresh activity hides the switches too, so the hiding is rebuilt from the first flag
        // when the file is read.
        assertEquals("0 -1 -0 -0", etat(Robolectric.buildActivity(TravailReglageActivity.class).setup().get()));
        assertEquals("0 1 0 0", fichier());
        // Rallumées : le service est relancé et arme l'alarme de la prochaine entrée de l'agenda
        Application app = RuntimeEnvironment.getApplication();
        // One hour ahead, so the entry is still in the future.
        long prochaine = System.currentTimeMillis() + 3600000;
        GlobalUtilitaire.ecrireDansFichier("treeSetNotifWithTimer", prochaine + " Sport_(Tous_les_jours,_à_18h00)\n", app);
        // Cleared so the next started service is the one started by this toggle, not one from
        // setup.
        shadowOf(app).clearStartedServices();
        ((Switch) a.findViewById(R.id.switch_notif)).setChecked(true);
        assertEquals("1 1 0 0", etat(a));
        assertEquals("1 1 0 0", fichier());
        Intent relance = shadowOf(app).getNextStartedService();
        assertEquals(ServiceTryNotification.class.getName(), relance.getComponent().getClassName());
        // Robolectric does not run a started service itself, so the captured intent is replayed
        // here to let it arm the alarm.
        Robolectric.buildService(ServiceTryNotification.class, relance).create().startCommand(0, 1);
        AlarmManager alarmes = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm is armed one millisecond before the entry, for example now + 3600000 − 1.
        assertEquals(prochaine - 1, shadowOf(alarmes).getNextScheduledAlarm().getTriggerAtMs());
    }
}
