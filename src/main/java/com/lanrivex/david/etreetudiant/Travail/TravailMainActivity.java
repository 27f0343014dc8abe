/*
 * Shows the user's work activities as one list sorted by their next time, stores them one per line
 * in a text file through GlobalUtilitaire, and starts ServiceTryNotification after each change. A
 * regular activity line holds underscore-joined day indices, a start hour and minute, an optional
 * end hour and minute, and the message; a one-off activity line holds a timestamp in milliseconds
 * and the message. onCreate reads the file into MessageAndTime entries, sorts them, rewrites the
 * file in that order and binds the list, so a list position names the same file line. The dialog
 * handlers add an entry, sort, refresh the adapter, rewrite the file and restart the service, in
 * that order; the row delete button removes the file line and the list item at the same position.
 */
package com.lanrivex.david.etreetudiant.Travail;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.MultiSpinner;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TravailMainActivity extends Activity {

    private ListView lv_activite;
    /**
     * Entries are MessageAndTime objects, kept sorted by time ascending; after each rewrite,
     * position i matches line i of the file.
     */
    List<Object> lActiviteTravail;
    private ListeUniverselleAdapter adapter;
    /**
     * Every read, append, clean and rewrite in this class goes to this one file.
     */
    private String fileNameTreeSetNotif = "treeSetNotifWithTimer";//le nom mis cette fois ne veut pas dire que c'est TreeSet mais seulement une string
    /**
     * Day names indexed from Monday = 0 to Sunday = 6. The same indices are written in file lines
     * and used by getClosestDateTime, so the order must not change.
     */
    private String[] jours = {"Lundi","Mardi","Mercredi","Jeudi","Vendredi","Samedi","Dimanche"};
    /**
     * Day selection for the regular-activity dialog, one flag per index of jours. It is set all
     * true in onCreate, overwritten by the spinner's listener, and read when Ajouter is pressed.
     */
    private boolean[] dayCounted;
    /**
     * Created anew by each regular-activity dialog; its listener copies the selection into
     * dayCounted.
     */
    MultiSpinner spinnerJours;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travail_accueil);
        //Our Font:
        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);
        Button btn_activite_reguliere = (Button) findViewById(R.id.btn_activite_reguliere);
        btn_activite_reguliere.setTypeface(type);
        Button btn_activite_exceptionnelle = (Button) findViewById(R.id.btn_activite_exceptionnelle);
        btn_activite_exceptionnelle.setTypeface(type);
        //ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Our back button
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // While reading, readInformationToShow also deletes from the file any one-off line more
        // than a day old.
        lActiviteTravail = readInformationToShow();
        // Sorting by next time puts the earliest upcoming start or end first; an entry whose time
        // is -1 (no day selected) sorts ahead of all others.
        Collections.sort(lActiviteTravail, new Comparator<Object>() {
            @Override
            public int compare(Object messageAndTime1, Object messageAndTime2)
            {
                return Long.compare(((MessageAndTime) messageAndTime1).getTime(), ((MessageAndTime) messageAndTime2).getTime());
            }
        });
        //Le mode examen ajoute ses lignes à la fin du fichier : on le réécrit dans l'ordre de la liste pour la suppression
        writeAllNotifInFile();
        // Debug output: each entry's time in milliseconds directly followed by its message.
        for (Object m : lActiviteTravail){
            System.out.println(((MessageAndTime) m).getTime()+((MessageAndTime) m).getMessage());
        }
        // All seven days start selected, matching the spinner's selectAllItem when the
        // regular-activity dialog opens.
        dayCounted = new boolean[7];
        for (int i = 0 ; i < dayCounted.length;i++){
            dayCounted[i]= true;
        }
        //Adapter about ListView
        lv_activite = (ListView) findViewById(R.id.lv_liste_horaire_travail);
        // The third argument is the delete listener attached to each row's button.
        adapter = new ListeUniverselleAdapter(this, lActiviteTravail,null, new View.OnClickListener() {
            public void onClick(View v) {
                // The clicked button's parent is its row and the row's parent is the ListView, so
                // getPositionForView gives the row's index in lActiviteTravail.
                View parentRow = (View) v.getParent();
                ListView listView = (ListView) parentRow.getParent();
                int posInList = listView.getPositionForView(parentRow);
                // The file line is removed before the list item, using the same index. This is
                // right only while the file order matches the list order set by
                // writeAllNotifInFile.
                enleverUneLigneDuFichier(posInList);
                // The service is restarted only after the file has been changed.
                Intent serviceIntent = new Intent(TravailMainActivity.this, ServiceTryNotification.class);
                startService(serviceIntent);
                lActiviteTravail.remove(posInList);
                adapter.notifyDataSetChanged();
            }
        },null);

        lv_activite.setAdapter(adapter);

    }
    /**
     * Appends one regular-activity line, formatted by getStringTimerToWrite, to the end of the
     * file without touching the list.
     */
    private void writeNewTimerNotifInFile (boolean [] dayCounted, int heureDebut, int minutesDebut, int heureFin, int minutesFin, String message, boolean addHoraireFin){
        GlobalUtilitaire.ecrireALaFinDuFichier(fileNameTreeSetNotif,getStringTimerToWrite(dayCounted,heureDebut,minutesDebut,heureFin,minutesFin,message,addHoraireFin),this);

    }
    /**
     * Appends a one-off line "<timestamp> <message>". Spaces in the message become underscores so
     * the line splits into exactly two tokens on the next read.
     */
    private void writeNewTimerNotifInFile (String timestamp, String s){
        GlobalUtilitaire.ecrireALaFinDuFichier(fileNameTreeSetNotif,timestamp+" "+s.replace(" ","_")+"\n",this);

    }
    /**
     * Rewrites the whole file from the list, one line per entry in list order: a regular activity
     * keeps its days and hours line, any other entry is written "<time in ms> <message>". This
     * keeps a line number in the file equal to the position in the list, which the delete handler
     * in onCreate depends on.
     */
    private void writeAllNotifInFile(){
        // The file is emptied first, then each entry is appended in list order.
        GlobalUtilitaire.cleanFichier(fileNameTreeSetNotif,this);
        for (Object o : lActiviteTravail){
            System.out.println(String.valueOf(((MessageAndTime)o).getTime())+((MessageAndTime)o).getMessage());
            // Regular entries carry their original line, with its trailing newline, and are
            // written unchanged. Entries without one, such as one-off activities, are written from
            // their time and message.
            if (((MessageAndTime)o).getLigneFichier() != null) GlobalUtilitaire.ecrireALaFinDuFichier(fileNameTreeSetNotif,((MessageAndTime)o).getLigneFichier(),this);
            else writeNewTimerNotifInFile(String.valueOf(((MessageAndTime)o).getTime()),((MessageAndTime)o).getMessage());
        }

    }
    /**
     * Builds a regular-activity line: the selected day indices joined by underscores, the start
     * hour and minute, the end hour and minute only when addHoraireFin is true, then the message
     * with spaces turned into underscores, ending in a newline. Example: Monday and Wednesday,
     * 8:30 to 17:00, "Cours maths" gives "0_2 8 30 17 0 Cours_maths\n", six tokens; without the
     * end it gives four. At least one day must be selected, since the trailing underscore is cut
     * with substring.
     */
    public String getStringTimerToWrite (boolean [] dayCounted, int heureDebut, int minutesDebut, int heureFin, int minutesFin, String message, boolean addHoraireFin){
        String stringToWrite="";
        for (int i = 0 ; i < 7; i++){
            if (dayCounted[i]) stringToWrite += i+"_";

        }
        // Removes the underscore after the last day index.
        stringToWrite = stringToWrite.substring(0,stringToWrite.length()-1);
        stringToWrite+=" "+String.valueOf(heureDebut)+" "+String.valueOf(minutesDebut);
        if (addHoraireFin) stringToWrite+=" "+String.valueOf(heureFin)+" "+String.valueOf(minutesFin);
        stringToWrite+=" "+message.replace(" ","_")+"\n";
        return stringToWrite;

    }
    /**
     * Rewrites the file without the line at index numLigne, counted from 0. If the content is null
     * nothing is written, and an index past the last line rewrites every line unchanged.
     * String.split drops trailing empty strings, so a final newline does not count as a line.
     */
    public void enleverUneLigneDuFichier (int numLigne){
        //On part du principe que l'information au num ligne existe
        String strTotal = GlobalUtilitaire.lireContenuFichier(fileNameTreeSetNotif,this);
        if (strTotal != null){
            String [] strArray = strTotal.split("\n");
            String strToWrite = "";
            int i = 0 ;
            for (String str : strArray){
                if (i!=numLigne) strToWrite = strToWrite+str+"\n";
                i++;
            }

            GlobalUtilitaire.ecrireDansFichier(fileNameTreeSetNotif,strToWrite,this);
        }
    }

    /**
     * Builds the list entry for a regular activity. The entry holds the display text, as its time
     * the next start or end computed from the chosen days, and the file line of those days and hours.
     */
    public Object getNewActiviteFromAdd (boolean[] dayCounted, int heuresDebut, int minutesDebut, int heuresFin, int minutesFin, String message, boolean addHoraireFin){
        MessageAndTime activite;
        if (addHoraireFin){
            boolean tousLesJours = true ;
            boolean [] dayCountedDebut = new boolean[7];
            boolean [] dayCountedFin = new boolean[7];
            String joursToAdd = "";
            String strToAppend = message+" (";
            // When the start hour is after the end hour the activity runs past midnight. The end
            // days are then the start days shifted by one, with Sunday (6) wrapping to Monday (0);
            // for example Friday 22h to 6h gives start day 4 and end day 5.
            if (heuresDebut > heuresFin){
                for (int i = 0 ; i < 7 ; i ++){
                    if (dayCounted[i]) {
                        joursToAdd += jours[i] + ", ";
                        dayCountedDebut[i]=true;
                        dayCountedFin[(i+1)%7]=true;
                    }
                    else {
                        tousLesJours = false;
                        dayCountedDebut[i]=false;
                        dayCountedFin[(i+1)%7]=false;
                    }
                }
            }
            else {
                for (int i = 0 ; i < 7 ; i ++){
                    if (dayCounted[i]) {
                        joursToAdd += jours[i] + ", ";
                        dayCountedDebut[i]=true;
                        dayCountedFin[i]=true;
                    }
                    else {
                        tousLesJours = false;
                        dayCountedDebut[i]=false;
                        dayCountedFin[i]=false;
                    }
                }
            }
            // joursToAdd ends with ", ", so the text reads like "Sport (Lundi, Mercredi, de 09h00
            // à 11h00)".
            if (tousLesJours) strToAppend+= "Tous les jours, ";
            else strToAppend += joursToAdd;
            long timeDebut= getClosestDateTime(heuresDebut,minutesDebut,dayCountedDebut);
            long timeFin = getClosestDateTime(heuresFin,minutesFin,dayCountedFin);
            // If the next start comes no later than the next end, the activity is not running and
            // the entry takes the next start. Otherwise it is in progress and takes the next end.
            // Example: Monday to Friday 9h to 17h, checked on Tuesday at 10h, gives next start
            // Wednesday 9h and next end Tuesday 17h, so it shows "en cours" with Tuesday 17h as
            // its time.
            if (timeDebut<=timeFin){
                strToAppend += "de "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+" à "+twoNumber(heuresFin)+"h"+twoNumber(minutesFin)+")";
                activite = new MessageAndTime(getClosestDateTime(heuresDebut,minutesDebut,dayCountedDebut),strToAppend );
            }
            else {
                strToAppend += "en cours depuis "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+" jusqu'à "+twoNumber(heuresFin)+"h"+twoNumber(minutesFin)+")";
                activite = new MessageAndTime(getClosestDateTime(heuresFin,minutesFin,dayCountedFin),strToAppend );
            }
        }
        else {
            // Without an end time the entry's time is simply the next start on a selected day.
            String strToAppend = message+" (";
            String joursToAdd = "";
            boolean tousLesJours = true ;
            for (int i = 0 ; i < 7 ; i ++){
                if (dayCounted[i]) {
                    joursToAdd += jours[i] + ", ";
                }
                else {
                    tousLesJours = false;
                }
            }
            if (tousLesJours) strToAppend+= "Tous les jours, ";
            else strToAppend += joursToAdd;
            strToAppend += "à "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+")";
            activite = new MessageAndTime(getClosestDateTime(heuresDebut,minutesDebut,dayCounted),strToAppend);
        }
        //Sans aucun jour (heure -1) il n'y a pas de ligne régulière à écrire
        if (activite.getTime() < 0) return activite;
        // The returned entry keeps the line from getStringTimerToWrite, so writeAllNotifInFile
        // stores the days and hours rather than a fixed timestamp. This is reached only when at
        // least one day is selected, as getStringTimerToWrite requires.
        return new MessageAndTime(activite.getTime(),activite.getMessage(),getStringTimerToWrite(dayCounted,heuresDebut,minutesDebut,heuresFin,minutesFin,message,addHoraireFin));
    }
    /**
     * Returns the epoch milliseconds of the next time at heure:minutes, strictly after now, on a
     * day whose index is set in dayCounted, or -1 if no day is set. It starts from today at that
     * time and steps forward one day (86 400 000 ms) at a time. Example: on Wednesday at 10h,
     * asking for 8h on Wednesday only, today's 8h is past, so the loop reaches i = 7 and returns
     * next Wednesday at 8h.
     */
    private long getClosestDateTime (int heure, int minutes, boolean [] dayCounted){
        //Donne le prochain alarme a lancer
        Calendar calendar = Calendar.getInstance();
        //Pour calculer la difference, il faut mettre les meme secondes et millisecondes
        calendar.set(Calendar.HOUR_OF_DAY,heure);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,2);

        //In ms :
        long delay = calendar.getTimeInMillis()-System.currentTimeMillis();
        //Sur le calendar, Dimanche est le premier jour de la semaine
        // On a le jour ou on est avec calendar.get(Calendar.DAY_OF_WEEK);
        int jourDepart = calendar.get(Calendar.DAY_OF_WEEK)-2;// -2 pour que lundi ait l'indice 0
        // Sunday gives -1 here and wraps to 6, so indices run from Monday 0 to Sunday 6 as in
        // jours.
        if (jourDepart < 0) {
            jourDepart = 7 + jourDepart;
        }
        // Eight steps cover today plus the next seven days, so the same weekday a week later is
        // reached when today's time has already passed. From i = 1 on the delay is always
        // positive.
        for (int i = 0 ; i < 8; i++){
            if (delay > 0) {
                //We chech that we count this day
                if (dayCounted[(i+jourDepart)%7]) return delay+ System.currentTimeMillis();
            }
            delay = delay + 24*60*60*1000;
        }
        //Pas possible on doit avoir prit le jour dans la liste
        return -1;
    }
    /**
     * Parses each file line into a MessageAndTime and picks the kind by the number of
     * space-separated tokens: six for a regular activity with an end, four for one without an end,
     * two for a one-off activity. Regular entries keep their raw line so writeAllNotifInFile can
     * write them back unchanged. Returns null when the file content is null. A line with any other
     * token count, or one that fails to parse, is skipped, and the rewrite in onCreate then leaves
     * it out of the file.
     */
    public List<Object> readInformationToShow (){
        List<Object> listToReturn = new ArrayList<Object>();
        String strTotal = GlobalUtilitaire.lireContenuFichier(fileNameTreeSetNotif,this);
        String [] strArray;
        if (strTotal == null) return null;
        strArray =  strTotal.split("\n");
        //Nombre de lignes deja enlevees du fichier, pour garder les indices a jour
        int lignesEnlevees = 0;
        for (int i = 0 ; i < strArray.length; i++){
            String str = strArray[i];
            // An unparsable number or a day index outside 0 to 6 throws here, and only that line
            // is skipped.
            try {
                String []infos = str.split(" ");
                if (infos.length==6){
                    // Activite reguliere avec horaire de fin
                    boolean [] dayCountedDebut = new boolean[7];
                    boolean [] dayCountedFin = new boolean[7];
                    int heuresDebut = Integer.parseInt(infos[1]);
                    int minutesDebut= Integer.parseInt(infos[2]);
                    int heuresFin = Integer.parseInt(infos[3]);
                    int minutesFin = Integer.parseInt(infos[4]);
                    // Underscores in the stored message are shown as spaces, so an underscore
                    // typed by the user also comes back as a space.
                    String strToAppend = infos[5].replace("_"," ")+" (";
                    String daysToAppend = "";
                    String[] days= infos[0].split("_");
                    if (heuresDebut > heuresFin){
                        for (String strDay : days){
                            daysToAppend += jours[Integer.parseInt(strDay)]+", ";
                            dayCountedDebut[Integer.parseInt(strDay)]=true;
                            dayCountedFin[(Integer.parseInt(strDay)+1)%7]=true;
                        }

                    }
                    else{
                        for (String strDay : days){
                            daysToAppend += jours[Integer.parseInt(strDay)]+", ";
                            dayCountedDebut[Integer.parseInt(strDay)]=true;
                            dayCountedFin[Integer.parseInt(strDay)]=true;
                        }
                    }
                    // Seven day ids mean every day, shown as "Tous les jours".
                    if (days.length == 7) strToAppend += "Tous les jours, ";
                    else strToAppend += daysToAppend ;
                    long timeDebut= getClosestDateTime(heuresDebut,minutesDebut,dayCountedDebut);
                    long timeFin = getClosestDateTime(heuresFin,minutesFin,dayCountedFin);
                    // A next start before the next end means the activity is not running, so the
                    // entry takes the start; otherwise it takes the end and reads as in progress.
                    if (timeDebut<timeFin){
                        strToAppend += "de "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+" à "+twoNumber(heuresFin)+"h"+twoNumber(minutesFin)+")";
                        // Adding "\n" restores the line break removed by split, so the stored line
                        // can be appended as is.
                        listToReturn.add(new MessageAndTime(getClosestDateTime(heuresDebut,minutesDebut,dayCountedDebut),strToAppend,str+"\n"));
                    }
                    else {
                        strToAppend += "en cours depuis "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+" jusqu'à "+twoNumber(heuresFin)+"h"+twoNumber(minutesFin)+")";
                        listToReturn.add(new MessageAndTime(getClosestDateTime(heuresFin,minutesFin,dayCountedFin),strToAppend,str+"\n"));
                    }
                }
                else if (infos.length==4){
                    // Activite reguliere sans horaire de fin
                    int heuresDebut = Integer.parseInt(infos[1]);
                    int minutesDebut= Integer.parseInt(infos[2]);
                    String strToAppend = infos[3].replace("_"," ")+" (";
                    String daysToAppend = "";
                    String[] idJours = infos[0].split("_");
                    boolean [] dayCountedDebut = new boolean[7];
                    for (String day : idJours){
                        daysToAppend += jours[Integer.parseInt(day)]+", ";
                        dayCountedDebut[Integer.parseInt(day)]=true;
                    }
                    if (idJours.length < 7) strToAppend += daysToAppend;
                    else strToAppend += "Tous les jours, ";
                    strToAppend += "à "+twoNumber(heuresDebut)+"h"+twoNumber(minutesDebut)+")";

                    listToReturn.add(new MessageAndTime(getClosestDateTime(heuresDebut,minutesDebut,dayCountedDebut),strToAppend,str+"\n"));
                }

                else if (infos.length==2 && !infos[0].isEmpty()&&!infos[1].isEmpty()){
                    //C'est l'heure pour une activité exceptionnelle
                    //On va voir si elle est passée
                    try{
                        long timestamp = Long.parseLong(infos[0]);
                        // One-off activities more than 24 hours in the past are deleted from the
                        // file; ones that passed less than a day ago stay listed. Example: a
                        // timestamp 25 hours ago is removed, one 2 hours ago is kept.
                        if (System.currentTimeMillis()- timestamp > 24*60*60*1000) {
                            //On enleve la ligne si elle a deja eu lieu
                            enleverUneLigneDuFichier(i - lignesEnlevees);
                            lignesEnlevees++;
                        }
                        else{
                            listToReturn.add(new MessageAndTime(timestamp,infos[1].replace("_"," ")));
                        }
                    }catch (Exception e){e.printStackTrace();}

                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
        return listToReturn;
    }
    /**
     * Opens the regular-activity dialog, with days chosen through the MultiSpinner, a start time,
     * an optional end time behind the checkbox, and a message. On Ajouter the entry is built by
     * getNewActiviteFromAdd, added, sorted, shown and written with the whole file before the
     * service restarts.
     */
    public void onClick_btn_travail_regulier (View v){
        //Inflate the dialog as custom view
        LayoutInflater inflater = this.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.alert_dialog_activite_reguliere, null);
        //creating AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(TravailMainActivity.this,R.style.DialogRepas);
        spinnerJours = dialoglayout.findViewById(R.id.multiSpinner);
        // The listener copies the spinner's seven flags into the shared dayCounted field, which
        // the Ajouter handler reads.
        spinnerJours.setItems(Arrays.asList(jours), "Tous les jours ▼", new MultiSpinner.MultiSpinnerListener() {
            public void onItemsSelected(boolean[] selected) {
                for (int i = 0 ; i < 7 ; i++){
                    dayCounted[i] = selected[i];
                }
            }
        });
        spinnerJours.selectAllItem();

        final NumberPicker numberPickerHeure = (NumberPicker) dialoglayout.findViewById(R.id.np_h_debut);
        // Hours range from 0 to 23 and minutes from 0 to 59, the values getClosestDateTime sets on
        // Calendar.
        numberPickerHeure.setMinValue(0);
        numberPickerHeure.setMaxValue(23);
        final NumberPicker numberPickerMinutes = (NumberPicker) dialoglayout.findViewById(R.id.np_min_debut);
        numberPickerMinutes.setMinValue(0);
        numberPickerMinutes.setMaxValue(59);
        final NumberPicker numberPickerHeureFin = (NumberPicker) dialoglayout.findViewById(R.id.np_h_fin);
        numberPickerHeureFin.setMinValue(0);
        numberPickerHeureFin.setMaxValue(23);
        final NumberPicker numberPickerMinutesFin = (NumberPicker) dialoglayout.findViewById(R.id.np_min_fin);
        numberPickerMinutesFin.setMinValue(0);
        numberPickerMinutesFin.setMaxValue(59);
        final LinearLayout linearLayoutFin = (LinearLayout) dialoglayout.findViewById(R.id.linear_layout_fin);
        // The end-time fields stay hidden until the checkbox is checked; INVISIBLE keeps their
        // space in the layout.
        linearLayoutFin.setVisibility(View.INVISIBLE);
        final CheckBox checkBox = (CheckBox) dialoglayout.findViewById(R.id.checkBox);

        final CompoundButton.OnCheckedChangeListener listener=new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if(isChecked){
                    linearLayoutFin.setVisibility(View.VISIBLE);
                }else{
                    linearLayoutFin.setVisibility(View.INVISIBLE);
                }

            }
        };
        checkBox.setOnCheckedChangeListener(listener);
        //set our inflated view to alert dialog builder
        builder.setView(dialoglayout);
        final EditText editText = (EditText) dialoglayout.findViewById(R.id.editText);
        //performing positive action
        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each picker value falls back to 0 if reading it throws.
                int heureDebut =0, minutesDebut = 0, heureFin =0, minutesFin= 0;
                try {
                    heureDebut = numberPickerHeure.getValue();}
                catch (Exception e){
                }
                try {minutesDebut = numberPickerMinutes.getValue();} catch (Exception e){}
                try {heureFin = numberPickerHeureFin.getValue();} catch (Exception e){}
                try {minutesFin= numberPickerMinutesFin.getValue();} catch (Exception e){}

                String message = editText.getText().toString();
                // An empty message gets a default label.
                if (message.isEmpty()) message = "Activité non spécifiée";
                // The end time is used only if the checkbox is checked when Ajouter is pressed,
                // whatever the end pickers show.
                boolean addHoraireFin = checkBox.isChecked();
                Object o = getNewActiviteFromAdd(dayCounted,heureDebut,minutesDebut,heureFin,minutesFin,message,addHoraireFin);
                Toast.makeText(TravailMainActivity.this,"Nouvelle activité : "+o.toString()+" ajoutée  à la liste.",Toast.LENGTH_SHORT).show();
                lActiviteTravail.add(o);

                // Sorting comes before writeAllNotifInFile, so the file is written in the new list
                // order and delete positions stay aligned.
                Collections.sort(lActiviteTravail, new Comparator <Object>() {
                    @Override
                    public int compare(Object messageAndTime1, Object messageAndTime2)
                    {
                        return Long.compare(((MessageAndTime) messageAndTime1).getTime(), ((MessageAndTime) messageAndTime2).getTime());
                    }
                });

                adapter.notifyDataSetChanged();

                writeAllNotifInFile();
                Intent serviceIntent = new Intent(TravailMainActivity.this, ServiceTryNotification.class);
                startService(serviceIntent);

            }
        });
        //performing negative action
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Create the AlertDialog
        AlertDialog alert = builder.create();
        // Show the Alert Dialog box
        alert.show();
        //changing the background color:
        Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        // The buttons are looked up after show(), once the dialog has created them; their parent
        // bar gets a grey background and the text turns white.
        Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        ((View)noButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        noButton.setTextColor(Color.WHITE);
        ((View)yesButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        yesButton.setTextColor(Color.WHITE);
        //Fonts:
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);

    }
    /**
     * Opens the one-off activity dialog, with a calendar, hour and minute pickers, and a message.
     * A date and time in the past is refused with a toast. Otherwise the entry is added with its
     * exact timestamp, sorted, shown and written with the whole file, and the service is
     * restarted.
     */
    public void onClick_btn_travail_exceptionnelle (View v) {
        //Inflate the dialog as custom view
        LayoutInflater inflater = this.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.personnalized_spinner_item, null);
        //creating AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(TravailMainActivity.this,R.style.DialogRepas);
        //set our inflated view to alert dialog builder
        builder.setView(dialoglayout);
        final CalendarView calendarView = (CalendarView) dialoglayout.findViewById(R.id.calendarView);
        // Starts at the current date, so if the user never touches the calendar the activity is
        // set for today.
        final Calendar dateChoisi = Calendar.getInstance();
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // The month from the listener is 0-based like Calendar.MONTH, so it is stored
                // unchanged.
                dateChoisi.set(Calendar.YEAR,year);
                dateChoisi.set(Calendar.MONTH,month);
                dateChoisi.set(Calendar.DATE,dayOfMonth);
            }
        });
        final NumberPicker numberPickerHour = (NumberPicker) dialoglayout.findViewById(R.id.np_h);
        final NumberPicker numberPickerMinute = (NumberPicker) dialoglayout.findViewById(R.id.np_min);
        numberPickerHour.setMinValue(0);
        numberPickerHour.setMaxValue(23);

        numberPickerMinute.setMinValue(0);
        numberPickerMinute.setMaxValue(59);
        final EditText editText = (EditText) dialoglayout.findViewById(R.id.editText);
        //performing positive action
        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int hour = numberPickerHour.getValue();
                int minutes = numberPickerMinute.getValue();
                dateChoisi.set(Calendar.HOUR_OF_DAY,hour);
                dateChoisi.set(Calendar.MINUTE, minutes);
                dateChoisi.set(Calendar.SECOND,0);
                dateChoisi.set(Calendar.MILLISECOND,3);
                // The whole moment is checked, so today with a time already past is refused as
                // well.
                if (dateChoisi.getTimeInMillis()-System.currentTimeMillis()<0) Toast.makeText(TravailMainActivity.this,"Impossible d'entrer une date antérieur",Toast.LENGTH_SHORT).show();
                else {

                    // Calendar.MONTH commence a 0
                    String sToWrite = editText.getText().toString()+" : "+twoNumber(dateChoisi.get(Calendar.DATE))+"/"+twoNumber(dateChoisi.get(Calendar.MONTH)+1)+"/"+twoNumber(dateChoisi.get(Calendar.YEAR))+" à "+twoNumber(dateChoisi.get(Calendar.HOUR_OF_DAY))+"h"+twoNumber(dateChoisi.get(Calendar.MINUTE));
                    long timestamp = dateChoisi.getTimeInMillis();
                    // The display text reads "<message> : dd/MM/yyyy à HHhMM" with the month shown
                    // 1-based, and this prefix is added in front.
                    sToWrite = "Activité exceptionnelle--"+sToWrite;
                    // The entry has no file line, so writeAllNotifInFile stores it as "<timestamp>
                    // <message>" and the next read treats it as a one-off activity.
                    lActiviteTravail.add(new MessageAndTime(timestamp,sToWrite));

                    Collections.sort(lActiviteTravail, new Comparator <Object>() {
                        @Override
                        public int compare(Object messageAndTime1, Object messageAndTime2)
                        {
                            return Long.compare(((MessageAndTime) messageAndTime1).getTime(), ((MessageAndTime) messageAndTime2).getTime());
                        }
                    });

                    adapter.notifyDataSetChanged();
                    writeAllNotifInFile();
                    Intent serviceIntent = new Intent(TravailMainActivity.this, ServiceTryNotification.class);
                    startService(serviceIntent);
                }

            }
        });
        //performing negative action
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Create the AlertDialog
        AlertDialog alert = builder.create();
        // Show the Alert Dialog box
        alert.show();
        //changing the background color:
        Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        ((View)noButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        noButton.setTextColor(Color.WHITE);
        ((View)yesButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        yesButton.setTextColor(Color.WHITE);
        //Fonts:
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);

    }
    /**
     * Pads one-digit values with a leading zero: 7 gives "07" and 12 stays "12".
     */
    private String twoNumber (int nb){
        if (nb < 10) return "0"+String.valueOf(nb);
        else return String.valueOf(nb);
    }
    // Back to the work home page
    public void btn_come_back_travail(View v){
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above TravailAccueilActivity when it is
        // already in the task, instead of stacking another copy on top.
        Intent intent = new Intent (this,TravailAccueilActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    //Come back to the main page
    public void btn_come_back_main_page(View v){
        // Same back navigation as above, to MainActivity.
        Intent intent = new Intent (this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
