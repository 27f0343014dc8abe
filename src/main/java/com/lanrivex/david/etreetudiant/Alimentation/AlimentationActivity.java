package com.lanrivex.david.etreetudiant.Alimentation;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Course.CourseAlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Plat.PlatAlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Suggestion.SuggestionAlimentationActivity;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

/**
 * Food section menu. Each of the three buttons plays a press animation and opens its screen only
 * on a short press; a long press cancels the action.
 */
public class AlimentationActivity extends Activity {

    Button btn_idee, btn_mes_plats, btn_liste;
    Animation animationBtnIdees, animationBtnPlats, animationBtnListe;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alimentation);
        change_police_of_tv_and_buttons();
        init_anims_and_buttons();

        //Pub
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Retour
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onResume(){
        // Animations are cleared before the scale is reset so that each button comes back at full
        // size with no press animation left pending.
        stop_all_animations();
        reset_all_size(); //Si on appuie sur le bouton retour, la taille réduite ne se remet pas à la taille originelle, il faut donc le faire nous.
        super.onResume();
    }

    //Changer d'activité
    public void onClick_btn_course(View view) {
        Intent intent = new Intent(this,CourseAlimentationActivity.class);
        startActivity(intent);
    }

    //Changer d'activité
    public void onClick_btn_plat(View view) {
        Intent intent = new Intent(this,PlatAlimentationActivity.class);
        startActivity(intent);
    }

    //Changer d'activité
    public void onClick_btn_suggestion(View view) {
        Intent intent = new Intent(this,SuggestionAlimentationActivity.class);
        startActivity(intent);
    }

    //Bouton retour page principale
    public void btn_come_back_main_page(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //Changer la police de certains boutons et textes
    public void change_police_of_tv_and_buttons(){
        TextView tv_title;
        // These locals shadow the fields of the same name. The fields are set in
        // init_anims_and_buttons, which must run before onResume uses them.
        Button btn_idee,btn_mes_plats,btn_liste;

        // On récupère le TextView
        tv_title = findViewById(R.id.tv_title);
        btn_idee = findViewById(R.id.btn_idee);
        btn_mes_plats = findViewById(R.id.btn_mes_plats);
        btn_liste = findViewById(R.id.btn_liste);

        // On créé la police
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        // On change la police par défaut du TextView
        tv_title.setTypeface(type);
        btn_idee.setTypeface(type);
        btn_mes_plats.setTypeface(type);
        btn_liste.setTypeface(type);
    }

    //S'il arrive qu'un bouton soit réduit lorsqu'on revient à cette activité :
    public void reset_all_size(){
        btn_idee.setScaleX(1.0f);
        btn_idee.setScaleY(1.0f);

        btn_liste.setScaleX(1.0f);
        btn_liste.setScaleY(1.0f);

        btn_mes_plats.setScaleX(1.0f);
        btn_mes_plats.setScaleY(1.0f);
    }

    //Tout ce qui concerne les animations de bouton
    public void init_anims_and_buttons(){
        // Each button has its own Animation instance because hasEnded() is checked per button. A
        // shared instance would let one button's press decide whether another one fires.
        animationBtnIdees = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnListe = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnPlats = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        btn_idee = findViewById(R.id.btn_idee);
        btn_liste = findViewById(R.id.btn_liste);
        btn_mes_plats = findViewById(R.id.btn_mes_plats);

        btn_idee.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN makes this view receive the matching ACTION_UP.
                // Other actions fall through and return false.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: //Lorsque l'on appuie
                        stop_all_animations();
                        v.startAnimation(animationBtnIdees);
                        return true;
                    case MotionEvent.ACTION_UP: //Lorsqu'on relache
                        if (!animationBtnIdees.hasEnded()) {    //Si l'animation est terminée, l'appui était long : on n'exécute pas l'action.
                            stop_all_animations();
                            // The button stays at 90% scale while the next screen opens.
                            // reset_all_size restores it when this activity resumes.
                            btn_idee.setScaleX(0.9f);
                            btn_idee.setScaleY(0.9f);
                            onClick_btn_suggestion(v);
                        }
                        return true;
                }
                return false;
            }
        });

        btn_liste.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: //Lorsque l'on appuie
                        stop_all_animations();
                        v.startAnimation(animationBtnListe);
                        return true;
                    case MotionEvent.ACTION_UP: //Lorsqu'on relache
                        if (!animationBtnListe.hasEnded()) {    //Si l'animation est terminée, l'appui était long : on n'exécute pas l'action.
                            stop_all_animations();
                            btn_liste.setScaleX(0.9f);
                            btn_liste.setScaleY(0.9f);
                            onClick_btn_course(v);
                        }
                        return true;
                }
                return false;
            }
        });

        btn_mes_plats.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: //Lorsque l'on appuie
                        stop_all_animations();
                        v.startAnimation(animationBtnPlats);
                        return true;
                    case MotionEvent.ACTION_UP: //Lorsqu'on relache
                        if (!animationBtnPlats.hasEnded()) {    //Si l'animation est terminée, l'appui était long : on n'exécute pas l'action.
                            stop_all_animations();
                            btn_mes_plats.setScaleX(0.9f);
                            btn_mes_plats.setScaleY(0.9f);
                            onClick_btn_plat(v);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    //Stoppe toutes les animations des boutons principaux de la page
    public void stop_all_animations(){
        // This also stops any running press animation, so a later ACTION_UP on that button will
        // not see an unfinished animation.
        btn_idee.clearAnimation();
        btn_liste.clearAnimation();
        btn_mes_plats.clearAnimation();
    }

}
