/*
 * Smoke tests for the home screen and for every activity in the manifest. The first launch shows a
 * help dialog and writes a marker file, so the other tests write that file first to keep the
 * dialog closed. The help dialog's section buttons swap its text. Home tiles are pressed with
 * synthetic touch events, and each captured intent is used to build the target activity. The
 * manifest walk launches all seventeen declared activities and checks up navigation on the twelve
 * that declare a parent.
 */
package com.lanrivex.david.etreetudiant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanrivex.david.etreetudiant.Alimentation.AlimentationActivity;
import com.lanrivex.david.etreetudiant.Cocktails.CocktailMainActivity;
import com.lanrivex.david.etreetudiant.Email.MainEmailActivity;
import com.lanrivex.david.etreetudiant.GestionArgent.GestionArgentAccueilActivity;
import com.lanrivex.david.etreetudiant.Travail.TravailAccueilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Appui bref : posé puis levé pendant l'animation. */
    public static void toucher(View v) {
        // The up event is stamped 50 ms after the down event, and both are at (1, 1) inside the
        // view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static String texteAide(AlertDialog dialog) {
        // The help text sits at a fixed path: the first child of the custom panel is the root, the
        // root's first child is the scroll container, and that container's first child is the
        // TextView. Any change to this layout breaks the lookup.
        ViewGroup racine = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ViewGroup scroll = (ViewGroup) ((ViewGroup) racine).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void aideAuPremierLancementSeulement() {
        Activity premiere = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog aide = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(aide);
        assertTrue(aide.isShowing());
        assertTrue(texteAide(aide).startsWith("Bienvenue sur le Guide"));
        // Showing the help writes the marker file with the value vu, which keeps the help from
        // opening on later launches.
        assertEquals("vu", GlobalUtilitaire.lireContenuFichier("PremiereConnexion.txt", premiere));

        // Chaque bouton de l'aide affiche le texte de sa partie
        String[][] boutons = {{"Alimentation", "ALIMENTATION"}, {"Gestion argent", "GESTION"},
                {"Cocktails/Jeux", "COCKTAILS"}, {"Travail/Loisirs", "TRAVAIL ET LOISIRS"}};
        ViewGroup racine = (ViewGroup) ((ViewGroup) aide.findViewById(android.R.id.custom)).getChildAt(0);
        for (String[] b : boutons) {
            // Section buttons are spread over rows 1 and 2 of the root. Each button is matched by
            // its label and clicked, and then the text must contain that section's heading.
            for (int ligne = 1; ligne <= 2; ligne++) {
                ViewGroup rangee = (ViewGroup) racine.getChildAt(ligne);
                for (int i = 0; i < rangee.getChildCount(); i++) {
                    Button bouton = (Button) rangee.getChildAt(i);
                    if (bouton.getText().toString().equals(b[0])) bouton.performClick();
                }
            }
            assertTrue(b[0], texteAide(aide).contains(b[1]));
        }
        aide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aide.isShowing());

        // The reset clears the recorded dialog, so the null check can only see a dialog opened by
        // the second launch.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chaqueTuileOuvreSonEcran() {
        // Writing the marker first keeps the help dialog closed, so the null check after the loop
        // holds.
        GlobalUtilitaire.ecrireDansFichier("PremiereConnexion.txt", "vu", RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] cibles = {{R.id.rl_btn_repas, AlimentationActivity.class}, {R.id.rl_btn_money, GestionArgentAccueilActivity.class},
                {R.id.rl_btn_cocktail, CocktailMainActivity.class}, {R.id.rl_btn_travail, TravailAccueilActivity.class},
                {R.id.btn_participez, MainEmailActivity.class}};
        for (Object[] c : cibles) {
            toucher(activity.findViewById((Integer) c[0]));
            // getNextStartedActivity consumes the intent, so each loop round reads the intent
            // started by its own tile.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // L'écran ouvert démarre avec ses vues et ses ressources
            Robolectric.buildActivity((Class<? extends Activity>) c[1], intent).setup();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The presentation button opens the help dialog on demand, even with the marker already
        // written.
        toucher(activity.findViewById(R.id.btn_presentation));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void chaqueActiviteDuManifesteSOuvre() throws Exception {
        GlobalUtilitaire.ecrireDansFichier("PremiereConnexion.txt", "vu", RuntimeEnvironment.getApplication());
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activites = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // All 17 declared activities are launched without an intent, so each one must start from a
        // bare launch.
        assertEquals(17, activites.length);
        int parents = 0;
        for (ActivityInfo info : activites) {
            Activity a = (Activity) Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            assertNotNull(info.name, a.getWindow().getDecorView());
            // La flèche de l'action bar remonte au menu de la section
            if (info.parentActivityName != null) {
                parents++;
                assertEquals(info.parentActivityName, a.getParentActivityIntent().getComponent().getClassName());
                // Selecting home on an activity with a parent must be handled and return true.
                assertTrue(info.name, a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
            }
        }
        // Twelve of the seventeen activities declare a parent, so adding or removing one changes
        // both counts.
        assertEquals(12, parents);
    }
}
