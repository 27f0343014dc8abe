package com.lanrivex.david.etreetudiant.Travail;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import java.util.Calendar;
import java.util.TreeSet;

/**
 * Each start rebuilds the whole schedule from the file and arms one exact alarm for the earliest
 * entry.
 */
public class ServiceTryNotification extends Service {
    private TreeSet<MessageAndTime> treeTimeNotif;

    private static final String NOM_NOTIF = "com.example.david.etreetudiant.Travail.intent.action.notif";

    public ServiceTryNotification() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent thisIntent, int flags, int startId) {
        setTreeTimeNotifFromFile();

        // on retrouve les alarmManager
        if (treeTimeNotif.isEmpty()){
            System.out.println("treeTimeNotif is empty: ServiceTryNotification::onStartCommand");
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(this, NotificationAlarm.class);
            i.setAction(NOM_NOTIF);

            PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(alarmIntent);//et on l'annule
            return super.onStartCommand(thisIntent, flags, startId);
        }

        // on retrouve les alarmManager
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, NotificationAlarm.class);
        i.setAction(NOM_NOTIF);
        i.putExtra("messagee", treeTimeNotif.first().getMessage());
        i.putExtra("num", treeTimeNotif.first().getTime());

        // Same action and request code each time, so this replaces the previous alarm and only one
        // is ever pending. FLAG_CANCEL_CURRENT makes the new extras take effect.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);

        // first() is the earliest time, since the set is ordered by time.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, treeTimeNotif.first().getTime(), alarmIntent); //Si on veut reveiller le téléphone

        return super.onStartCommand(thisIntent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Next instant strictly after now at heure:minutes on a day flagged in dayCounted (0 = Monday
     * ... 6 = Sunday). Returns -1 when no flagged day matches, for example all false; -1 sorts
     * before every other entry.
     */
    private long getClosestDateTime(int heure, int minutes, boolean[] dayCounted)  {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, heure);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long delay = calendar.getTimeInMillis() - System.currentTimeMillis() ;
        // DAY_OF_WEEK runs Sunday = 1, Monday = 2, so Monday becomes 0 and Sunday, at -1, becomes
        // 6.
        int jourDepart = calendar.get(Calendar.DAY_OF_WEEK)-2;   //On prend le jour actuelle, attention lundi = 0.
        if (jourDepart<0){
            jourDepart+=7;
        }

        // Eight passes so that the same weekday a week later is reached when today's time has
        // passed. Example: only Monday flagged, now Monday 10:00, target 8:00: i = 0 is negative,
        // and i = 7 gives next Monday 8:00.
        for(int i=0; i<8; i++){ //Le i = 8 correspond à une semaine d'avance, si on le trouve avant c'est bien
            if((delay > 0) && (dayCounted[(i + jourDepart)%7])){    //le delay est arrivé avant le premier jour de la semaine qui allait arriver.
                return delay+System.currentTimeMillis();
            }
            delay += 24*3600*1000;  //On ajoute des jours sinon
        }
        return -1;
    }

    /**
     * Each line is space-separated: 6 fields "days hStart mStart hEnd mEnd label", 4 fields "days
     * h m label", 2 fields "epochMillis label". Days are indices joined by "_", like "0_2", and
     * "_" in labels becomes a space.
     */
    public void setTreeTimeNotifFromFile(){
        treeTimeNotif = new TreeSet<>();
        //Ce definir le nom du fichier qui contient les notifs
        String fileNameTreeSetNotif = "treeSetNotifWithTimer";

        //On lis dans le fichier
        String strTot = GlobalUtilitaire.lireContenuFichier(fileNameTreeSetNotif, this);

        if (strTot != null){
            String[] arrayString = strTot.split("\n");

            String[] infos;

            for (String s: arrayString){
                boolean[] dayCountedDebut = new boolean[7]; //Notification au début de cours regulier
                boolean[] dayCountedFin = new boolean[7]; // notification quand cours reguliers terminent --> fin du cours régulier
                // Lines with any other field count are ignored.
                infos = s.split(" ");

                if (infos.length == 6){ //C'est un cours régulier, il y a un début et une fin
                    try{
                        int heuresDebut = Integer.parseInt(infos[1]);
                        int minutesDebut = Integer.parseInt(infos[2]);

                        int heuresFin = Integer.parseInt(infos[3]);
                        int minutesFin = Integer.parseInt(infos[4]);


                        // The end hour is earlier than the start hour, so the end falls on the
                        // next day; (j+1)%7 wraps Sunday (6) to Monday (0). Only hours are
                        // compared here.
                        if (heuresDebut>heuresFin){
                            String[] myStringDays = infos[0].split("_");
                            for (String strDay: myStringDays){
                                // A day outside 0..6 or a non-number throws; the catch below skips
                                // the whole line.
                                int j = Integer.parseInt(strDay);
                                dayCountedDebut[j] = true;
                                dayCountedFin[(j+1)%7] = true;//Si le cours déborde sur le prochain jour, on sélectionne le prochain
                            }
                        } else {
                            //Le Jour
                            String[] myStringDays = infos[0].split("_");
                            for (String strDay: myStringDays){
                                int j = Integer.parseInt(strDay);
                                dayCountedDebut[j] = true;
                                dayCountedFin[j] = true;
                            }
                        }

                        //Variable message-----------------------
                        String messageDebut = "Activité régulière--"+infos[5].replace("_", " ")+" jusque "+heuresFin+"h"+minutesFin;
                        // Both texts use the "title--body" form that NotificationAlarm splits.
                        String messageFin = "Fin activité régulière--"+infos[5].replace("_", " ");
                        //----------------------------------------

                        treeTimeNotif.add(new MessageAndTime(getClosestDateTime(heuresDebut, minutesDebut, dayCountedDebut), messageDebut));
                        // Start and end are scheduled independently, each to its own next
                        // occurrence.
                        treeTimeNotif.add(new MessageAndTime(getClosestDateTime(heuresFin, minutesFin, dayCountedFin), messageFin));

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }//Fin du cas ou l'on s'occupe du cours régulier

                if (infos.length == 4){
                    try{
                        //reste de la ligne
                        int heuresDebut = Integer.parseInt(infos[1]);
                        int minutesDebut = Integer.parseInt(infos[2]);

                        //Les jours
                        String[] myStringDays = infos[0].split("_");
                        for (String strDay: myStringDays){
                            int j = Integer.parseInt(strDay);
                            dayCountedDebut[j] = true;
                        }

                        //Variable message
                        String messageDebut = "Activité régulière--"+infos[3].replace("_", " ");

                        treeTimeNotif.add(new MessageAndTime(getClosestDateTime(heuresDebut, minutesDebut, dayCountedDebut), messageDebut));
                        } catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (infos.length == 2){
                    //C'est un cours exceptionnel du coup..
                    //Le message
                    String message = infos[1].replace("_", " ");

                    //Le jour ou il se produit
                    long myDate;
                    try{
                        myDate = Long.parseLong(infos[0]);
                    } catch (Exception e){
                        System.out.println("Erreur grave: activité exceptionnel pas ajouter dans les notifications");
                        e.printStackTrace();
                        // A bad timestamp ends the whole read: later lines are not loaded, while
                        // entries added before stay in the set.
                        return;
                    }

                    //L'ajout de la notification
                    long timestamp = myDate-1; //On le fait 1 milliseconde avant la date enregistrée
                    // Already past entries are dropped; an entry due exactly now is kept.
                    if (timestamp - System.currentTimeMillis() >= 0 ){ //Si la notification s'est pas déjà dépassé on l'ajoute
                        treeTimeNotif.add(new MessageAndTime(timestamp, message));
                    }
                }
            }
        }
    }
}
