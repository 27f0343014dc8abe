package com.lanrivex.david.etreetudiant.Travail;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

public class TravailReglageActivity extends Activity {


    private AdView mAdView;
    Switch switchActivateNotification;
    Switch switchLight;
    Switch switchVibration;
    Switch switchSound;
    final String fileNameParametres = "TravailParametres.txt";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reglages_notification);
        //ceci est le code pour la publicité sur l'appareil
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //Affiche une petite fleche en haut a gauche qui permet de revenir en arriere
        }
        //On associe les switchs a notre element de vue
        switchActivateNotification = (Switch) findViewById(R.id.switch_notif);
        switchVibration = (Switch) findViewById(R.id.switch_vibrations);
        switchSound = (Switch) findViewById(R.id.switch_sound);
        switchLight = (Switch) findViewById(R.id.switch_light);

        //ON crée un object qui détecte que le switch est enclenché
        switchActivateNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchVibration.setVisibility(View.VISIBLE);
                    switchSound.setVisibility(View.VISIBLE);
                    switchLight.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the layout space, and the hidden switches keep their checked
                    // state in the file.
                    switchVibration.setVisibility(View.INVISIBLE);
                    switchSound.setVisibility(View.INVISIBLE);
                    switchLight.setVisibility(View.INVISIBLE);
                }
                // Before Lollipop the light switch stays hidden even when notifications are on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    switchLight.setVisibility(View.INVISIBLE);
                }
                writeModifInFile();
            }
        });
        //On crée un object qui détecte que le switchVibration est enclenché
        switchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                writeModifInFile();
            }
        });

        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                writeModifInFile();
            }
        });

        switchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                writeModifInFile();
            }
        });

        //application de la police d'écriture
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);
        switchActivateNotification.setTypeface(type);
        switchSound.setTypeface(type);
        switchVibration.setTypeface(type);
        switchLight.setTypeface(type);
        //on recupere les infos communiquées à l'aide du fichiers ("TravailParametres.txt")

        readStateInFile(this);
        // This check runs after readStateInFile, because restoring the notification switch can
        // fire its listener and make the light switch visible again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {   // le switch de la lumière est masqué avant Lollipop
            switchLight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the current state in the same four-token order that readStateInFile expects, for
     * example "1 1 0 1".
     */
    public void writeModifInFile() {  //à modifier afin que ce soit plus claire
        String modifString = "";
        modifString += switchActivateNotification.isChecked() ? "1 " : "0 ";
        modifString += switchVibration.isChecked() ? "1 " : "0 ";
        modifString += switchSound.isChecked() ? "1 " : "0 ";
        modifString += switchLight.isChecked() ? "1" : "0";
        GlobalUtilitaire.ecrireDansFichier(fileNameParametres, modifString, this);
        startService(new Intent(this, ServiceTryNotification.class));
    }

    /**
     * Restores the four switches from the settings file. The listeners are already registered, so
     * each setChecked that changes a value fires writeModifInFile. The file is rewritten during
     * the restore and ends equal to the restored state once the last changed switch is written.
     */
    public void readStateInFile(Context context) {
        String modif = GlobalUtilitaire.lireContenuFichier(fileNameParametres, context);
        boolean isNotificationOn;
        boolean isVibrationOn;
        boolean isSoundOn;
        boolean isLightOn;
        // A missing file means first use. All four options default to on, and that state is saved.
        if (modif == null) {
            GlobalUtilitaire.ecrireDansFichier(fileNameParametres, "1 1 1 1", context);
            isNotificationOn = true;
            isVibrationOn = true;
            isLightOn = true;
            isSoundOn = true;
        } else {
            try {
                // The format is four space-separated tokens in the order notification, vibration,
                // sound, light. "1" is on and any other token is off, so "1 0 1 1" means vibration
                // is disabled.
                final String[] splitModif = modif.split(" ");
                isNotificationOn = splitModif[0].equals("1");
                isVibrationOn = splitModif[1].equals("1");
                isSoundOn = splitModif[2].equals("1");
                isLightOn = splitModif[3].equals("1");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        switchActivateNotification.setChecked(isNotificationOn);
        switchVibration.setChecked(isVibrationOn);
        switchLight.setChecked(isLightOn);
        switchSound.setChecked(isSoundOn);

        // setChecked fires the listener only when the value changes. If the notification switch
        // already matched the stored "off", nothing would hide the other three, so they are hidden
        // here.
        if (!isNotificationOn) {  //si aucune notifciation n'est demandée, alors on ne laisse pas la possibilité
            switchVibration.setVisibility(View.INVISIBLE);
            switchLight.setVisibility(View.INVISIBLE);
            switchSound.setVisibility(View.INVISIBLE);
        }

    }

    //permet un retour en arrière vers l'accueil de la partie Travail
    public void btn_come_back_travail(View v) {
        Intent myIntent = new Intent(this, TravailAccueilActivity.class);
        // If the target activity is already in the back stack, the activities above it are
        // finished.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //supprime les vues en dessous de votre vues..
        this.startActivity(myIntent);
    }

    //permet un retour en arrière POUR OBTENIR L'ACCES A LA PAGE ACCUEIL PRINCIPALE
    public void btn_come_back_main_page(View v) {
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //supprime les vues en dessous de votre vues..
        this.startActivity(myIntent);
    }
}
