package com.lanrivex.david.etreetudiant.Travail;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

public class NotificationAlarm extends BroadcastReceiver {

    private static final String NOM_NOTIF = "com.example.david.etreetudiant.Travail.intent.action.notif";
    private static final String EVENT_EXCEPTIONNEL = "com.example.david.etreetudiant.Travail.intent.action.event";
    private static final String EXAM_NOTIF = "com.example.david.etreetudiant.Travail.intent.action.exam";


    private static final String NOM_NOTIF_MODE_EXAM = "com.example.david.etreetudiant.Travail.intent.action.exam";
    private static final String FIN_DECOMPTE_MODE_EXAM = "com.example.david.etreetudiant.Travail.intent.action.fin.exam";

    boolean notificationIsOn;
    boolean vibrationIsOn;
    boolean lightIsOn;
    boolean soundIsOn;

    /**
     * Four space-separated flags, "1" meaning on, read in the order notifications, vibration,
     * sound, light.
     */
    final String fileNameParametres = "TravailParametres.txt";

    final int ID_NOTIFICATION_TRAVAIL = 0;
    final int ID_NOTIFICATION_MODE_EXAM = 1;
    final int ID_NOTIFICATION_FIN_MODE_EXAM = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        ///////On s'occupe des Parametres des notifications////////
        String s = GlobalUtilitaire.lireContenuFichier(fileNameParametres, context);
        // No file yet: write the all-on default so later reads find the same four flags.
        if (s==null){
            GlobalUtilitaire.ecrireDansFichier(fileNameParametres, "1 1 1 1", context);
            notificationIsOn = true;
            vibrationIsOn = true;
            lightIsOn = true;
            soundIsOn = true;
        } else {
            String[] infos;
            // Fewer than four tokens throws and is caught below, so nothing is shown. Both returns
            // here also skip restarting the service, so no next alarm is armed from this
            // broadcast; writing the settings (TravailReglageActivity) starts it again.
            try{
                infos = s.split(" ");

                notificationIsOn = (infos[0].equals("1"));
                if (!notificationIsOn) return;  //Si les notification sont off on return direct

                vibrationIsOn = (infos[1].equals("1"));
                soundIsOn = (infos[2].equals("1"));
                lightIsOn = (infos[3].equals("1"));
            }
            catch (Exception e){
                e.printStackTrace();
                return;
            }
        }
        //////C'est fait/////

        if(intent.getAction().equals(NOM_NOTIF)){
            // The "messagee" key must match the one ServiceTryNotification puts on the alarm
            // intent.
            String messageTot = intent.getStringExtra("messagee");
            String[] infos = messageTot.split("--", 2);
            String messageTitle;
            String messageCorps;
            // Without a "--" separator the whole text becomes the title and the body stays empty.
            if (infos.length==2){
                messageTitle = infos[0];
                messageCorps = infos[1];
            } else {
                messageTitle=infos[0];
                messageCorps="";
            }

            int icon = R.drawable.ic_svg_travail;        // icône de la notification
            long when = System.currentTimeMillis(); // heure de la notification

            Intent destinationIntent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task instead of
            // stacking a new one.
            destinationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Construction de la pending intent
            PendingIntent pendingIntentDestination = PendingIntent.getActivity(context,0,destinationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

            // The id is always 0, so each new notification replaces the previous one.
            construireNotification(context, messageTitle, messageCorps, when, icon, pendingIntentDestination, ID_NOTIFICATION_TRAVAIL);

            //On repart sur l'alarm pour la prochaine notification.
            Intent iService = new Intent(context,ServiceTryNotification.class);
            // The service re-reads the file and arms the next entry; without this only one
            // notification would ever fire.
            context.startService(iService);
        }
    }

    /**
     * Builds and posts the notification, adding vibration, light and sound only for the flags that
     * are on.
     */
    private void construireNotification(Context context, String messageTitle, String messageCorps, long when, int icon, PendingIntent pendingIntent, int id){
        //Construction de la notification proprement dite
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setContentTitle(messageTitle)
                .setContentText(messageCorps)
                .setWhen(when) // heure de la notification, lors de l'exécution
                .setSmallIcon(icon)
                .setContentIntent(pendingIntent);                // attacher l'intent à la notification

        notificationBuilder.setAutoCancel(true);        //elle disparait quand on la clique

        if (vibrationIsOn){
            // The first value is a delay, then on/off in ms: two one-second buzzes with one-second
            // pauses.
            notificationBuilder.setVibrate(new long[]{ 0, 1000, 1000, 1000, 1000 });
        }

        if ((lightIsOn) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)){
            // Blue light, 1 s on and 1 s off.
            notificationBuilder.setLights(Color.BLUE, 1000, 1000);
        }

        if (soundIsOn){
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        //Lancement de la notification
        NotificationManager manager = (NotificationManager)      context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notificationBuilder.build());
    }
}
