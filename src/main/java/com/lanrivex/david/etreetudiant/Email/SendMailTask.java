package com.lanrivex.david.etreetudiant.Email;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanrivex.david.etreetudiant.R;

import java.util.List;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Envoie un mail par SMTP, au serveur et au port donnés par smtp_host et smtp_port (res/values),
 * puis dit à l'utilisateur s'il est parti. Paramètres : expéditeur, mot de passe, liste des
 * destinataires, sujet, corps.
 */
public class SendMailTask extends AsyncTask<Object, Void, Boolean> {

    private final Context context;

    public SendMailTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        Properties proprietes = new Properties();
        proprietes.put("mail.smtp.host", context.getString(R.string.smtp_host));
        proprietes.put("mail.smtp.port", String.valueOf(context.getResources().getInteger(R.integer.smtp_port)));
        proprietes.put("mail.smtp.connectiontimeout", "10000");
        proprietes.put("mail.smtp.timeout", "10000");
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(proprietes));
            message.setFrom(new InternetAddress((String) args[0]));
            for (Object destinataire : (List<?>) args[2]) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress((String) destinataire));
            }
            message.setSubject((String) args[3], "UTF-8");
            message.setText((String) args[4], "UTF-8");
            // Sans mot de passe (null), le message part sans authentification
            Transport.send(message, (String) args[0], (String) args[1]);
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean envoye) {
        Toast.makeText(context, envoye ? "Suggestion envoyée, merci !" : "Échec de l'envoi, réessayez plus tard", Toast.LENGTH_LONG).show();
    }
}
