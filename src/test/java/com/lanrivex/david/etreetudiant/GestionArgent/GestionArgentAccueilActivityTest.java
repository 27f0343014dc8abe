/*
 * Checks the money menu. Its loans button label shows the running balance, and its buttons start
 * the expense chart screen and the loans screen. After a loan is recorded on a loans activity
 * built from the captured intent, pausing and resuming the menu must change the label from 0.0 to
 * 12.5. This shows that the balance is read again when the menu resumes.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.lanrivex.david.etreetudiant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GestionArgentAccueilActivityTest extends ArgentTestCommun {

    @Test
    public void menuOuvreSesEcransEtAfficheLeSolde() {
        ActivityController<GestionArgentAccueilActivity> c = Robolectric.buildActivity(GestionArgentAccueilActivity.class).setup();
        GestionArgentAccueilActivity menu = c.get();
        Button prets = menu.findViewById(R.id.btn_go_pres_argent_new);
        assertEquals("Prêts et emprunts (0.0€)", prets.getText().toString());

        // toucher sends touch events instead of calling performClick. getNextStartedActivity
        // consumes the started intents in order, so each check reads the intent of its own button.
        toucher(menu.findViewById(R.id.btn_depenses));
        assertEquals(AChartEnginePieChartActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        toucher(prets);
        Intent i = shadowOf(menu).getNextStartedActivity();
        assertEquals(PretsArgentActivity.class.getName(), i.getComponent().getClassName());

        // Un prêt fait sur l'écran des prêts : le menu qui revient montre le nouveau solde
        PretsArgentActivityTest.preter(Robolectric.buildActivity(PretsArgentActivity.class, i).setup().get(), "12.5", "Alice");
        c.pause().resume();
        assertEquals("Prêts et emprunts (12.5€)", prets.getText().toString());
    }
}
