/*
 * Drives the suggestion form end to end against an in-process SMTP server, which is started on
 * localhost port 2525 before each test and stopped after it. Each test fills the four text fields
 * and clicks send. The mail goes out on a background thread, so tests first wait on the server for
 * the message and then poll for the Toast that the activity posts back to the main looper. The
 * three cases cover a successful send with its body checked exactly, a second send refused within
 * two minutes, and a send with the server stopped.
 */
package com.lanrivex.david.etreetudiant.Email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lanrivex.david.etreetudiant.R;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainEmailActivityTest {

    private GreenMail serveur;
    private MainEmailActivity activity;

    @Before
    public void demarrer() {
        // Le serveur refuse les identifiants inconnus : l'application n'en envoie aucun
        serveur = new GreenMail(new ServerSetup(2525, "localhost", ServerSetup.PROTOCOL_SMTP));
        // The server is started before the activity is built, so it is already accepting
        // connections when a test clicks send.
        serveur.start();
        activity = Robolectric.buildActivity(MainEmailActivity.class).setup().get();
    }

    @After
    public void arreter() {
        serveur.stop();
    }

    private void remplirEtEnvoyer() {
        ((EditText) activity.findViewById(R.id.nom)).setText("Mojito");
        ((EditText) activity.findViewById(R.id.ingredients)).setText("menthe, rhum");
        ((EditText) activity.findViewById(R.id.recette)).setText("Piler la menthe");
        ((EditText) activity.findViewById(R.id.pseudo)).setText("Camille");
        activity.findViewById(R.id.btn_send_mail).performClick();
    }

    /** Attend la fin de l'envoi (fil d'arrière-plan) puis le Toast posté sur le fil principal. */
    private String toastApresEnvoi() throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds in all. Each round idles the
        // main looper so that a Toast posted from the background thread is shown. Returns null if
        // no Toast appears in that time.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void leFormulairePartParSmtp() throws Exception {
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Spinner position 2 switches the form to the alcoholic cocktail variant. Idling lets the
        // selection listener run and change the hints before they are checked.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nom du cocktail alcoolisé", ((EditText) activity.findViewById(R.id.nom)).getHint().toString());
        assertTrue(((EditText) activity.findViewById(R.id.ingredients)).getHint().toString().contains("Vodka"));

        remplirEtEnvoyer();
        assertTrue(serveur.waitForIncomingEmail(10000, 1));
        MimeMessage mail = serveur.getReceivedMessages()[0];
        assertEquals("Ajout depuis application", mail.getSubject());
        assertEquals("sender@mail.example", mail.getFrom()[0].toString());
        assertEquals("contact@mail.example", mail.getAllRecipients()[0].toString());
        assertEquals("-- Cocktail alcoolisé       --Nom: Mojito       --Ingredients: menthe, rhum        --Recette: Piler la menthe         --Pseudo: Camille",
                mail.getContent());
        assertEquals("Suggestion envoyée, merci !", toastApresEnvoi());
    }

    @Test
    public void unSecondEnvoiAvantDeuxMinutesEstRefuse() throws Exception {
        remplirEtEnvoyer();
        assertTrue(serveur.waitForIncomingEmail(10000, 1));
        // Waiting for the success Toast makes sure the first send has finished before the second
        // click is measured against it.
        toastApresEnvoi();
        remplirEtEnvoyer();
        assertEquals("Veuillez attendre un peu avant de poster de nouveau", ShadowToast.getTextOfLatestToast());
        // Gives a wrongly accepted second send time to reach the server, so the count of one
        // proves that nothing else arrived.
        Thread.sleep(500);
        assertEquals(1, serveur.getReceivedMessages().length);
    }

    @Test
    public void sansServeurLUtilisateurEstPrevenu() throws Exception {
        serveur.stop();
        remplirEtEnvoyer();
        assertEquals("Échec de l'envoi, réessayez plus tard", toastApresEnvoi());
    }
}
