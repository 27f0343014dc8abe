/*
 * Runs a countdown exam screen: the user picks an exam length and a number of reminder
 * notifications, the activity counts down while showing elapsed time on the pause button, and the
 * user can keep timestamped notes. State survives recreation through small files. While running,
 * it saves the absolute end time and the duration; while paused, it saves the remaining
 * milliseconds and the duration. It also saves pending reminders as offsets and the notes, one per
 * line. startChrono and stopChrono move reminders between the offset file and a shared file of
 * absolute "timestamp message" lines, then start ServiceTryNotification, so paused time never
 * brings a reminder closer. onCreate restores the running record first and falls back to the
 * paused record only when no running record exists.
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
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class TravailModeExamActivity extends Activity {

    /**
     * Adapter over lNotes; each change to lNotes is followed by notifyDataSetChanged so the list
     * view shows it.
     */
    ListeUniverselleAdapter adapter;

    CountDownTimer countDownTimer;
    /**
     * True while countDownTimer runs; startChrono and stopChrono test it, so a second start or a
     * second stop does nothing.
     */
    boolean enCours = false;
    /**
     * Milliseconds left in the exam, refreshed on each tick and saved by stopChrono; it stays 0
     * until an exam is launched or restored, so notes taken before that carry no time stamp.
     */
    long timeLeft = 0;
    /**
     * Chosen exam length in minutes; the elapsed time shown everywhere is derived from it and
     * timeLeft.
     */
    long dureeExamMinutes = 0;
    /**
     * Set when a timer restored in onCreate finishes and cleared on "Go !"; while set, the pause
     * button does not restart the chrono.
     */
    boolean timerFini = false;

    List<Object> lNotes;
    ListView lv_notes;

    /**
     * Running record: absolute end time in ms, then the duration in minutes, one per line.
     */
    private static final String fileNameCountDown = "countDownTravailModeExam.txt";
    /**
     * Paused record: remaining ms, then the duration in minutes.
     */
    private static final String fileNameClockStopped = "clockStoppedTravailModeExam.txt";
    /**
     * Pending reminders as ms offsets from the moment the chrono next starts, one per line.
     */
    private static final String fileNameTimeStampsNotifs = "timeStampsNotifsTravailModeExam.txt";
    private static final String fileNameNotes = "travailExamNotes.txt";

    //Pub
    private AdView mAdView;

    /**
     * Shared file of "timestamp message" lines with absolute times, to which this screen adds its
     * reminder entries and from which it removes them.
     */
    private String fileNameTreeSetNotif = "treeSetNotifWithTimer";
    private static final String NOM_NOTIF_MODE_EXAM = "com.example.david.etreetudiant.Travail.intent.action.exam";
    private static final String FIN_DECOMPTE_MODE_EXAM = "com.example.david.etreetudiant.Travail.intent.action.fin.exam";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travail_exam);

        //Mettre des polices d'écritures différentes
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        tv_title.setTypeface(type);
        Button btn_launch = (Button) findViewById(R.id.btn_start_exam);
        btn_launch.setTypeface(type);
        Button btn_arret = (Button) findViewById(R.id.btn_arret_exam);
        btn_arret.setTypeface(type);
        Button btn_note = (Button) findViewById(R.id.btn_nouvelle_note);
        btn_note.setTypeface(type);
        Button btn_pause = (Button) findViewById(R.id.btn_pause);
        btn_pause.setTypeface(type);

        //Pub
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Bouton retour
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Partie listView notes
        lireNotesOnFile();
        // The delete listener treats the button's parent as the row and the row's parent as the
        // ListView, so the button must sit directly inside the row layout; the note is removed,
        // the file rewritten, then the list refreshed.
        adapter = new ListeUniverselleAdapter(this, lNotes, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View vParent = (View)v.getParent();
                ListView listView = (ListView)vParent.getParent();
                int posInList = listView.getPositionForView(vParent);
                lNotes.remove(posInList);
                writeNotesOnFile();
                adapter.notifyDataSetChanged();
            }
        }, null);
        ListView listViewNote = (ListView)findViewById(R.id.lv_notes);
        listViewNote.setAdapter(adapter);

        //Regarder si on n'a pas laissé un exam commencé ET en CompteARebours
        String chaineLuDansFichier = GlobalUtilitaire.lireContenuFichier(fileNameCountDown, this);
        if(chaineLuDansFichier != null) {
            if(!chaineLuDansFichier.isEmpty()) {
                // The running record must have exactly two lines; any other shape falls through to
                // the paused-record check below.
                String[] info = chaineLuDansFichier.split("\n");
                if(info.length == 2) {
                    //Rendre visible les objets de la page
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_to_hide);
                    linearLayout.setVisibility(View.VISIBLE);

                    final Button btn_launch2 = (Button) findViewById(R.id.btn_start_exam);
                    final Button btn_pause2 = (Button) findViewById(R.id.btn_pause);

                    try {
                        // Only the end time is stored, so time spent while the screen was gone is
                        // subtracted here: an end at now+600000 gives timeLeft 600000.
                        timeLeft = Long.parseLong(info[0]) - System.currentTimeMillis();
                        dureeExamMinutes = Long.parseLong(info[1]);
                        // For example, 90 minutes shows "Durée exam: 1h30".
                        btn_launch2.setText("Durée exam: " + String.valueOf(dureeExamMinutes / 60) + "h"
                                + twoNumber(dureeExamMinutes % 60));
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println("Erreur de lecture du fichier fileNameCountDownTravailModeExam");
                        return;
                    }
                    // If the end time has already passed, no timer starts and enCours stays false,
                    // but the method still returns below.
                    if(timeLeft > 0){
                        countDownTimer = new CountDownTimer(timeLeft, 1000) {

                            public void onTick(long millisUntilFinished) {
                                timeLeft = millisUntilFinished;

                                if(timeLeft > 0) {
                                    // Elapsed time is derived from time left: for a 90 minute exam
                                    // with 5,370,000 ms left, 5,370,000/60000 = 89, so minutes =
                                    // 90 - 89 - 1 = 0, and seconds = 60 - 30000/1000 = 30, shown
                                    // as 00:00:30.
                                    long nbMinutes = dureeExamMinutes - millisUntilFinished / (60 * 1000) - 1;
                                    if(nbMinutes < 0) {
                                        nbMinutes = 0;
                                    }
                                    long nbSecondes = 60 - (millisUntilFinished % (60 * 1000)) / 1000;
                                    btn_pause2.setText("Arrêter chrono\n" + twoNumber(nbMinutes / 60) + ":" + twoNumber(nbMinutes % 60) + ":" + twoNumber(nbSecondes));
                                }
                            }

                            public void onFinish() {
                                enCours = false;
                                btn_launch2.setText("Lancer un examen");
                                // Unlike the timer built in startChrono, this one sets timerFini,
                                // so the pause button stays inert after it ends.
                                timerFini = true;
                                // The exam's entries leave the shared reminder file and the offset
                                // file is emptied, so no reminder outlives the exam.
                                enleverLesTimeStampsDuFichierTreeSet("Notification_du_mode_examen");
                                GlobalUtilitaire.cleanFichier(fileNameTimeStampsNotifs, TravailModeExamActivity.this);
                                btn_pause2.setText("Fini!\n");
                            }
                        }.start();
                        enCours = true;
                    }
                    // Returning here skips the paused-record check, so a running record takes
                    // precedence.
                    return;
                }
            }
        }

        //De même en vérifiant si l'examen en cours était à l'arret
        chaineLuDansFichier = GlobalUtilitaire.lireContenuFichier(fileNameClockStopped, this);
        if(chaineLuDansFichier != null) {
            if(!chaineLuDansFichier.isEmpty()) {
                String[] info = chaineLuDansFichier.split("\n");
                if(info.length == 2) {
                    //Rendre visible les objets de la page
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_to_hide);
                    linearLayout.setVisibility(View.VISIBLE);

                    final Button btn_launch2 = (Button) findViewById(R.id.btn_start_exam);
                    final Button btn_pause2 = (Button) findViewById(R.id.btn_pause);

                    try {
                        timeLeft = Long.parseLong(info[0]);
                        dureeExamMinutes = Long.parseLong(info[1]);
                        btn_launch2.setText("Durée exam: " + String.valueOf(dureeExamMinutes / 60) + "h" + twoNumber(dureeExamMinutes % 60));
                        // Shown once here because no timer ticks while paused; enCours stays
                        // false, so the pause button calls startChrono, which resumes from this
                        // timeLeft.
                        long nbMinutes = dureeExamMinutes - timeLeft / (60 * 1000) - 1;
                        if(nbMinutes < 0) {
                            nbMinutes = 0;
                        }
                        long nbSecondes = 60 - (timeLeft % (60 * 1000)) / 1000;
                        btn_pause2.setText("Relancer chrono\n" + twoNumber(nbMinutes / 60) + ":" + twoNumber(nbMinutes % 60) + ":" + twoNumber(nbSecondes));
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println("Erreur de lecture du fichier fileNameClockStoppedTravailModeExam");
                    }
                }
            }
        }
    }

    //Liste universelle
    public void lireNotesOnFile(){
        // Rebuilds the list from scratch, one entry per line of the file; a null or empty file
        // gives an empty list.
        lNotes = new ArrayList<>();
        String s = GlobalUtilitaire.lireContenuFichier(fileNameNotes, this);
        if(s != null && !s.equals("")) {
            String[] lString = s.split("\n");
            for (String ligne : lString) {
                lNotes.add(ligne);
            }
        }
    }

    //Liste universelle
    public void writeNotesOnFile(){
        // Each note is followed by "\n", so the file splits back into the same entries; an empty
        // list writes an empty string, which reads back as no notes.
        String sToWrite = "";
        if(lNotes.size() > 0) {
            for (Object note : lNotes) {
                sToWrite += note.toString() + "\n";
            }
        }
        GlobalUtilitaire.ecrireDansFichier(fileNameNotes, sToWrite, this);
    }

    /**
     * Toggles the chrono. After a restored exam has finished (timerFini), a press does nothing
     * until a new exam is launched with "Go !".
     */
    public void onClick_btn_pause(View view) {
        if(enCours) {
            stopChrono();
        }
        else if(!timerFini){
            startChrono();
        }
    }

    public void onClick_btn_travail_start(View view) {

        // A running chrono is stopped while the dialog is open so setup time is not counted; this
        // flag lets the cancel listener resume it.
        boolean chronoEtaitEnCours = false;
        if(enCours) {
            chronoEtaitEnCours = true;
        }

        if(enCours) {
            stopChrono();
        }

        final View dialoglayout = getLayoutInflater().inflate(R.layout.alert_dialog_nouveau_exam, null);

        //Lancer le pop up fenetre
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);
        builder.setTitle("Réglage exam");
        // Permettre le choix de la durée de l'exam
        final NumberPicker numberPickerHeure = (NumberPicker)dialoglayout.findViewById(R.id.np_h_debut);
        // Hours 0..100 and minutes 0..59, so the longest exam is 100h59, or 6059 minutes.
        numberPickerHeure.setMinValue(0);
        numberPickerHeure.setMaxValue(100);
        final NumberPicker numberPickerMinutes = (NumberPicker)dialoglayout.findViewById(R.id.np_min_debut);
        numberPickerMinutes.setMinValue(0);
        numberPickerMinutes.setMaxValue(59);
        // Dernière partie, nombre de notifications
        final NumberPicker numberPickerNbNotifs = (NumberPicker)dialoglayout.findViewById(R.id.np_nombre_notifs);
        // From 0 to 10 reminders; when any are chosen, the last one falls at the end of the exam.
        numberPickerNbNotifs.setMinValue(0);
        numberPickerNbNotifs.setMaxValue(10);
        final TextView textView = (TextView)dialoglayout.findViewById(R.id.tv_delai_notifs);


        numberPickerNbNotifs.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                String s = "";
                // The preview is recomputed only when the notification count changes, using the
                // pickers' current hours and minutes, kept local so that a running exam keeps its
                // duration. A count above 1 with a duration of 0 or 1 minute leaves the text empty.
                long dureeChoisie = numberPickerHeure.getValue()*60 + numberPickerMinutes.getValue();
                if (newVal > 1 && dureeChoisie > 1) {
                    // Si un bon nombre de notifications est entré
                    double minuteNotif = dureeChoisie / (double)newVal;
                    if(minuteNotif < 1) {
                        // When more notifications than minutes are asked, the duration divided by
                        // itself is 1, so the preview shows 1.0 minute and caps the count at the
                        // duration, which is what the positive button then schedules.
                        minuteNotif = Math.ceil(((double)dureeChoisie / (int) dureeChoisie)*100)/100 ;
                        s = "Une notification toutes les " + String.valueOf(minuteNotif) + " minutes (" + (int) dureeChoisie + " notifs max)";
                    }
                    else {
                        minuteNotif = Math.ceil(minuteNotif*100)/100 ;
                        s = "Une notification toutes les " + String.valueOf(minuteNotif) + " minutes";
                    }
                }
                else if(newVal == 1){
                    s = "Une seule notification à la fin de l'examen";
                }
                else if(newVal == 0) {
                    s = "Aucune notification pendant et à la fin de l'examen";
                }
                textView.setText(s);
            }
        });


        builder.setView(dialoglayout);

        //Lancement de l'examen et des notifications
        builder.setPositiveButton("Go !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                long dureeChoisie = numberPickerHeure.getValue()*60 + numberPickerMinutes.getValue();

                // dialog.cancel() fires the cancel listener, so a zero entry resumes a chrono that
                // was running instead of leaving it stopped.
                if(dureeChoisie == 0) {
                    Toast.makeText(TravailModeExamActivity.this,
                            "Entrée invalide : La durée de l'examen entrée est 0 heure 0 minute", Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                    return;
                }
                dureeExamMinutes = dureeChoisie;
                timerFini = false;

                //Vidange du fichier timestamps
                enleverLesTimeStampsDuFichierTreeSet("Notification_du_mode_examen");
                GlobalUtilitaire.cleanFichier(fileNameTimeStampsNotifs, TravailModeExamActivity.this);


                //Temps jusqu'à la fin de l'exam en ms
                timeLeft = dureeExamMinutes*60*1000;

                //Règle les notifications
                int nbNotifs = numberPickerNbNotifs.getValue();
                if(nbNotifs >= 1) {


                    // Offsets are measured from the start: with 90 minutes and 3 notifications the
                    // step is 30, giving 1,800,000, 3,600,000 and 5,400,000 ms, the last at the
                    // exam's end.
                    double minuteNotif = dureeExamMinutes / (double)nbNotifs;
                    // With more notifications than minutes, one is scheduled per minute: 2 minutes
                    // with 5 requested gives a step of 1.0 and offsets 60000 and 120000.
                    if(minuteNotif < 1) {
                        int nbNotifsReel = (int) dureeExamMinutes;
                        minuteNotif = dureeExamMinutes / (double)nbNotifsReel;
                        String strTimestamps = "";
                        for(int i = 0; i < nbNotifsReel; ++i) {
                            strTimestamps += String.valueOf((long)((i + 1) * minuteNotif * 60000)) + "\n";
                        }
                        GlobalUtilitaire.ecrireDansFichier(fileNameTimeStampsNotifs, strTimestamps, TravailModeExamActivity.this);
                    }
                    else {
                        String strTimestamps = "";
                        for(int i = 0; i < nbNotifs; ++i) {
                            strTimestamps += String.valueOf((long)((i + 1) * minuteNotif * 60000)) + "\n";
                        }
                        GlobalUtilitaire.ecrireDansFichier(fileNameTimeStampsNotifs, strTimestamps, TravailModeExamActivity.this);
                    }
                }

                //Rendre visible les objets de la page
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_to_hide);
                linearLayout.setVisibility(View.VISIBLE);

                // startChrono reads the offset file just written and converts it to absolute
                // times, so the offsets must be written before this call; with 0 notifications the
                // file stays empty and nothing is scheduled.
                startChrono();
            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Copied into a final local so the anonymous cancel listener can read it.
        final boolean finalChronoEtaitEnCours = chronoEtaitEnCours;
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(finalChronoEtaitEnCours) {
                    startChrono();
                }
            }
        });
        AlertDialog alert = builder.create();

        //Mise en forme pour les boutons de la fenetre
        alert.show();
        // The dialog's buttons are looked up after show(), and their parent bar and text are
        // restyled.
        final Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        View wn = (View)noButton.getParent();

        wn.setBackgroundColor(Color.rgb(198, 198, 198));
        noButton.setTextColor(Color.WHITE);

        View wp = (View)yesButton.getParent();

        wp.setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        //Polices d'écriture
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);
    }

    //Ajoute une note à la liste universelle
    public void onClick_travail_new_note(View v) {

        // A running chrono is stopped while the note dialog is open, so typing time is not
        // counted; it is restarted on "Ajouter", on "Annuler" or on any other cancel.
        boolean chronoEtaitEnCours = false;
        if(enCours) {
            chronoEtaitEnCours = true;
        }
        if(enCours) {
            stopChrono();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);

        // Entrée en tant qu'EditText
        final EditText input = new EditText(this);
        input.setEms(20);
        input.setHint("Entrer une note");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setGravity(Gravity.CENTER);

        builder.setView(input);

        final boolean finalChronoEtaitEnCours = chronoEtaitEnCours;

        //Ajout de la note
        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String note = input.getText().toString();

                // The note is stamped with elapsed time using the onTick formula: a 90 minute exam
                // with 3,030,000 ms left gives 90 - 50 - 1 = 39 minutes and 60 - 30 = 30 seconds,
                // stored as "- 00:39:30 -> note".
                if (timeLeft > 0) {
                    long minutesEcoule = dureeExamMinutes - timeLeft / (60 * 1000) - 1;
                    long nbSecondes = 60 - (timeLeft % (60 * 1000)) / 1000;
                    lNotes.add("- " + twoNumber(minutesEcoule / 60) + ":" + twoNumber(minutesEcoule % 60) + ":"
                            + twoNumber(nbSecondes)+ " -> " + note);
                }
                else {
                    // Before any exam, timeLeft is 0, so the note is stored as typed.
                    lNotes.add(note);
                }


                // The file is rewritten before the list refresh, so the saved notes match what is
                // shown.
                writeNotesOnFile();
                adapter.notifyDataSetChanged();

                if(finalChronoEtaitEnCours) {
                    startChrono();
                }
            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(finalChronoEtaitEnCours) {
                    startChrono();
                }
            }
        });
        AlertDialog alert = builder.create();

        //Mise en forme pour les boutons de la fenetre
        alert.show();
        final Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        View wn = (View)noButton.getParent();

        wn.setBackgroundColor(Color.rgb(198, 198, 198));
        noButton.setTextColor(Color.WHITE);

        View wp = (View)yesButton.getParent();

        wp.setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        //Polices d'écriture
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);
    }


    /**
     * Fonction qui arrête le timer
     */
    public void stopChrono() {

        // Guarded so a call while stopped changes nothing, including the saved records.
        if(enCours) {
            //Arret chrono
            countDownTimer.cancel();
            enCours = false;

            //Vide le fichier du compte-a-rebours
            GlobalUtilitaire.cleanFichier(fileNameCountDown, TravailModeExamActivity.this);

            // Removing this exam's entries from the shared file returns their absolute times. Each
            // becomes an offset from now, so a reminder due at now+600000 is saved as "600000".
            // startChrono later adds the new current time back, shifting every reminder by the
            // length of the pause.
            List<Long> timestamps = enleverLesTimeStampsDuFichierTreeSet("Notification_du_mode_examen");

            if(timestamps != null && timestamps.size() > 0) {
                String strTimestampsInFile = "";
                long timeNow = System.currentTimeMillis();
                for (Long l : timestamps) {
                    strTimestampsInFile += String.valueOf(l - timeNow) + "\n";
                    System.out.println((l - timeNow)/1000.0);
                }

                GlobalUtilitaire.ecrireDansFichier(fileNameTimeStampsNotifs, strTimestampsInFile, TravailModeExamActivity.this);

                // ServiceTryNotification is started after the shared file loses the exam's
                // entries, as startChrono also does after adding them.
                Intent intent = new Intent(this, ServiceTryNotification.class);
                startService(intent);
            }


            //Le reste de la fonction affiche le temps écoulé et sauvegarde l'état du chrono à l'arrêt
            //Même calcul que dans onTick
            long nbMinutes = dureeExamMinutes - timeLeft / (60 * 1000) - 1;
            if(nbMinutes < 0) {
                nbMinutes = 0;
            }
            long nbSecondes = 60 - (timeLeft % (60 * 1000)) / 1000;

            //Changer texte du bouton
            Button btn_pause = (Button) findViewById(R.id.btn_pause);
            btn_pause.setText("Relancer chrono\n" + twoNumber(nbMinutes / 60) + ":" + twoNumber(nbMinutes % 60) + ":" + twoNumber(nbSecondes));
            enCours = false;
            //Sauvegarder les données
            GlobalUtilitaire.ecrireDansFichier(fileNameClockStopped, timeLeft + "\n" + String.valueOf(dureeExamMinutes), this);
        }
    }


    //Recherche les timestamps associé à notre référence et les supprime et renvoie la liste de ces temsp supprimés
    public List<Long> enleverLesTimeStampsDuFichierTreeSet(String message) {

        // Collects the absolute times of removed lines in file order; if the file is null or
        // empty, or no line matches, it returns an empty list and leaves the file untouched.
        List<Long> timestamps = new LinkedList<>();

        //Lecture
        String strTotal = GlobalUtilitaire.lireContenuFichier(fileNameTreeSetNotif, this);
        if(strTotal != null) {
            if (!strTotal.isEmpty()) {
                //on prend les 25 premiers caractères de message
                String messSubstring = "";
                // Only the first 25 characters are compared. "Notification_du_mode_examen" begins
                // with "Notification_du_mode_exam", as does each message from
                // ajouterDesTimeStampsDansFichierTreeSet once writeNewTimerNotifInFile has turned
                // its spaces into underscores. A shorter reference matches nothing.
                if (message.length() < 25) {
                    System.out.println("ERROR : TravailModeExam :: enleverLesTimeStampsDuFichierTreeSet");
                } else {
                    messSubstring = message.substring(0, 25);
                    System.out.println("Référence:" + messSubstring);

                    String[] strArray = strTotal.split("\n");
                    int n = strArray.length;

                    String strToWrite = "";

                    for (int i = 0; i < n; ++i) {
                        // Lines have the form "timestamp message" with no space inside the
                        // message, so splitting on " " yields the two fields; matching lines are
                        // dropped and their times kept, while other lines are copied back
                        // unchanged.
                        String[] infos = strArray[i].split(" ");
                        int lenMessInfo = infos[1].length();
                        if (infos.length == 2 && lenMessInfo > 25) {
                            System.out.println(infos[1].substring(0, 25));
                            if (messSubstring.equals(infos[1].substring(0, 25))) {
                                //on ne réécrit pas la ligne, mais on garde son timestamp dans la liste
                                timestamps.add(Long.parseLong(infos[0]));
                                continue;
                            }
                        }
                        strToWrite += strArray[i] + "\n";
                    }
                    // The file is rewritten only when at least one line was removed.
                    if (timestamps.size() > 0) {
                        System.out.println("It works ! TravailModeExam :: enleveruntimes..., ce qui est écrit: " + strToWrite);
                        GlobalUtilitaire.ecrireDansFichier(fileNameTreeSetNotif, strToWrite, this);
                    }
                }
            }
        }
        return timestamps;
    }

    //Ajoute à la fin du fichier une ligne "timestamp message" pour une notification
    public void writeNewTimerNotifInFile(String timestamp, String s) {
        // Spaces become underscores so the line holds exactly one space, between time and message,
        // which the split in enleverLesTimeStampsDuFichierTreeSet relies on.
        GlobalUtilitaire.ecrireALaFinDuFichier(fileNameTreeSetNotif, (timestamp + " " + s.replace(" ", "_") + "\n"), this);
    }

    public void ajouterDesTimeStampsDansFichierTreeSet (List<Long> timestamps) {
        // The last timestamp is labelled as the exam's end and the others as i/size, so 3
        // timestamps yield "--1/3", "--2/3" and "--Fin de l'examen !". Calendar gives the hour and
        // minute in the device's default time zone. An empty list writes nothing.
        int size = timestamps.size();
        Calendar cal = Calendar.getInstance();

        if(timestamps.size() != 0) {
            String messagePrefix = "Notification du mode examen";
            for(int i = 0; i < size - 1; ++i) {
                cal.setTimeInMillis(timestamps.get(i));
                String mess = messagePrefix + "--" + String.valueOf(i+1) + "/" + String.valueOf(size) + " de l'examen atteint (" + twoNumber(cal.get(Calendar.HOUR_OF_DAY)) + "h" + twoNumber(cal.get(Calendar.MINUTE)) + ")";
                writeNewTimerNotifInFile(String.valueOf(timestamps.get(i)),mess);
            }


            cal.setTimeInMillis(timestamps.get(size - 1));
            String mess = messagePrefix + "--Fin de l'examen ! (" + twoNumber(cal.get(Calendar.HOUR_OF_DAY)) + "h" + twoNumber(cal.get(Calendar.MINUTE)) + ")";
            writeNewTimerNotifInFile(String.valueOf(timestamps.get(size - 1)),mess);
        }
    }



    /**
     * Fonction qu'il faut appeler pour lancer le chrono
     */
    public void startChrono(){

        //Le booléen évite de lancer deux fois le chrono
        if(!enCours) {
            enCours = true;
            //On récupère la liste des timestamps dans la liste de base de donnée
            String strTimestampsInFile = GlobalUtilitaire.lireContenuFichier(fileNameTimeStampsNotifs, this);

            //Une fois lu, on vide le fichier
            GlobalUtilitaire.cleanFichier(fileNameTimeStampsNotifs, this);

            //Liste de tous les timestamps actuels (en temps réel (donc pas des durées))
            List<Long> timestamps = new LinkedList<>();

            //Si la liste de tous les notifs dans un string est bonne, on l'écrit dans la liste des timestamps
            if (strTimestampsInFile != null && !strTimestampsInFile.isEmpty()) {
                String[] infos = strTimestampsInFile.split("\n");
                long timeNow = System.currentTimeMillis();
                for (String l : infos) {
                    try {
                        // Each offset becomes an absolute time measured from this moment; a line
                        // that does not parse is skipped with a stack trace.
                        timestamps.add(Long.parseLong(l) + timeNow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            ajouterDesTimeStampsDansFichierTreeSet(timestamps);

            Intent intent = new Intent(this, ServiceTryNotification.class);
            startService(intent);

            final Button btn_launch = (Button) findViewById(R.id.btn_start_exam);
            final Button btn_pause = (Button) findViewById(R.id.btn_pause);

            // Counts down from timeLeft, which is the full duration after "Go !" or the saved
            // remainder after a pause.
            countDownTimer = new CountDownTimer(timeLeft, 1000) {

                public void onTick(long millisUntilFinished) {
                    timeLeft = millisUntilFinished;

                    if(timeLeft > 0) {
                        long nbMinutes = dureeExamMinutes - millisUntilFinished / (60 * 1000) - 1;
                        if(nbMinutes < 0) {
                            nbMinutes = 0;
                        }
                        long nbSecondes = 60 - (millisUntilFinished % (60 * 1000)) / 1000;
                        btn_pause.setText("Arrêter chrono\n" + twoNumber(nbMinutes / 60) + ":" + twoNumber(nbMinutes % 60) + ":" + twoNumber(nbSecondes));
                    }
                }

                // This finish handler leaves timerFini false, so the pause button can still call
                // startChrono afterwards.
                public void onFinish() {
                    enCours = false;
                    btn_launch.setText("Lancer un examen");
                    enleverLesTimeStampsDuFichierTreeSet("Notification_du_mode_examen");
                    GlobalUtilitaire.cleanFichier(fileNameTimeStampsNotifs, TravailModeExamActivity.this);
                    btn_pause.setText("Fini!\n");
                }
            }.start();

            //Sauvegarde les données
            GlobalUtilitaire.ecrireDansFichier(fileNameCountDown, String.valueOf(System.currentTimeMillis() + timeLeft) + "\n" + String.valueOf(dureeExamMinutes), this);
            //Change le texte du bouton pour dire combien de temps l'examen dure
            btn_launch.setText("Durée exam: " + String.valueOf(dureeExamMinutes / 60) + "h" + twoNumber(dureeExamMinutes % 60));

            enCours = true;
        }
    }

    //Le décompte repart du fichier à la recréation de l'écran : on arrête celui de l'ancien
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is still null when no exam was started or restored.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Permet d'écrire sous la forme que l'on veut les chiffres 01h05 par exemple
     */
    private String twoNumber(long nb) {
        // Pads single digits with a leading zero: 5 gives "05" and 12 gives "12".
        if(nb < 10) {
            return "0" + String.valueOf(nb);
        }
        return String.valueOf(nb);
    }


    public void onClick_travail_arret_exam(View v) {
        // Stopping removes this exam's reminders from the shared file. The paused record that
        // stopChrono writes is erased by the cleanup below, so nothing is restored on the next
        // onCreate.
        if(enCours) {
            stopChrono();
        }
        //Rendre invisible les objets de la page
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_to_hide);
        linearLayout.setVisibility(View.INVISIBLE);

        Button btn_launch = (Button) findViewById(R.id.btn_start_exam);
        btn_launch.setText("Lancer un examen");

        //Efface tout
        GlobalUtilitaire.cleanFichier(fileNameCountDown, this);
        GlobalUtilitaire.cleanFichier(fileNameClockStopped, this);
        GlobalUtilitaire.cleanFichier(fileNameTimeStampsNotifs, this);
        // Notes are cleared from both the file and the list, so ending an exam also discards its
        // notes.
        GlobalUtilitaire.cleanFichier(fileNameNotes, this);
        lNotes.clear();
        adapter.notifyDataSetChanged();

    }



    //Boutons
    public void btn_come_back_travail(View v) {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target in the task is brought
        // forward and the activities above it, this one included, are finished.
        Intent intent = new Intent(this, TravailAccueilActivity.class);
        //Evite qu'il y ait encore les activités une par une
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void btn_come_back_main_page(View v) {
        // Same flag as above, targeting the main screen.
        Intent intent = new Intent(this, MainActivity.class);
        //Evite qu'il y ait encore les activités une par une
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
