/*
 * Robolectric tests of the Travail home screen. On first launch it writes the default "1 1 1 1"
 * into "TravailParametres.txt" and keeps any value already saved; its three buttons open the
 * agenda, exam mode and settings screens. On a Huawei device it shows a dialog about protected
 * apps, but only when the system's ProtectActivity resolves, and it stops showing it once "C'est
 * fait !" is ticked. Build.MANUFACTURER is a static field, so the test changes it by reflection
 * and puts it back in a finally block.
 */
package com.lanrivex.david.etreetudiant.Travail;

import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.CheckBox;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TravailAccueilActivityTest {


    @Test
    public void parametresParDefautEtTroisBoutons() {
        // setup runs create, start and resume, so the file is written and any dialog is already
        // shown here.
        TravailAccueilActivity activity = Robolectric.buildActivity(TravailAccueilActivity.class).setup().get();
        assertEquals("1 1 1 1", GlobalUtilitaire.lireContenuFichier("TravailParametres.txt", activity));
        // The default manufacturer is not HUAWEI, so no dialog opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Button id and the activity class it must start, one pair per button.
        Object[][] cibles = {{R.id.btn_agenda, TravailMainActivity.class}, {R.id.btn_exam, TravailModeExamActivity.class},
                {R.id.btn_parametres, TravailReglageActivity.class}};
        for (Object[] c : cibles) {
            toucher(activity.findViewById((Integer) c[0]));
            // getNextStartedActivity consumes the intent, so each pass sees only the activity its
            // own touch started.
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Des réglages déjà enregistrés ne sont pas écrasés
        GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "1 0 1 1", activity);
        // A fresh activity on the same app storage finds the saved flags and does not rewrite
        // them.
        Robolectric.buildActivity(TravailAccueilActivity.class).setup();
        assertEquals("1 0 1 1", GlobalUtilitaire.lireContenuFichier("TravailParametres.txt", activity));
    }

    @Test
    public void huaweiProposeLesApplicationsProtegeesJusquACeQueCeSoitFait() {
        String fabricant = Build.MANUFACTURER;
        // Set through reflection because the field is final; the finally block restores it even
        // when an assert fails.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        try {
            // Sans l'écran des applications protégées, rien n'est proposé
            Robolectric.buildActivity(TravailAccueilActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            Context context = RuntimeEnvironment.getApplication();
            // Empties the "ProtectedApps" preferences before the dialog is expected.
            context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE).edit().clear().commit();
            ComponentName protect = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity");
            // Registers the component so an intent to it resolves; only after this does the dialog
            // appear.
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(protect);

            Robolectric.buildActivity(TravailAccueilActivity.class).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Particularité des Huawei", shadowOf(dialog).getTitle().toString());

            // Tant que "C'est fait !" n'est pas coché, il revient à chaque visite
            dialog.dismiss();
            // Forgets the dialog shown before, so getLatestAlertDialog can only return one opened
            // by the next launch.
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(TravailAccueilActivity.class).setup();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog's custom view is the checkbox itself.
            CheckBox fait = (CheckBox) shadowOf(dialog).getView();
            assertEquals("C'est fait !", fait.getText().toString());
            // Ticking the box before dismissing is what stops the dialog from coming back on the
            // next launch.
            fait.setChecked(true);
            dialog.dismiss();
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(TravailAccueilActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", fabricant);
        }
    }
}
