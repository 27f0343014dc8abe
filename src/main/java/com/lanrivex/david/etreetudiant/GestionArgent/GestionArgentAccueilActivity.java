/*
 * Home screen of the money section: it loads the current month's spending categories and the saved
 * loans, shows the loan total on a button, and sends the user to the spending chart, the loans
 * screen or the main page. onCreate must run before onResume because it fills the two button
 * fields that onResume's animation and scale resets use. The buttons open their screens from touch
 * listeners rather than plain clicks. A press starts a scale animation, and the release navigates
 * only while that animation is still running.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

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
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.Calendar;

public class GestionArgentAccueilActivity extends Activity {
    // Buttons
    private Button btn_depenses;
    private Button btn_prets;

    // Ads
    private AdView mAdView;

    /**
     * Two separate animations are loaded from the same resource, so each button's hasEnded()
     * reflects only its own press.
     */
    private Animation animationBtnDepenses;
    private Animation animationBtnPrets;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_argent_page_accueil);

        // Police d'écriture
        change_police_of_tv_and_buttons();
        // Fills btn_depenses and btn_prets; without it stop_all_animations and reset_all_size in
        // onResume would dereference null fields.
        init_anims_and_buttons();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Affiche la flèche retour en haut de l'activity
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    } // FINI onCreate

    @Override
    protected void onResume() {
        // Undo the running animation and the 0.9 scale left by the tap that opened another screen,
        // so the buttons look normal on return.
        stop_all_animations();
        reset_all_size();
        super.onResume();

        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 2 becomes 3 and the key is "3" plus the four year
        // digits (5 characters), while 11 becomes 12 (6 characters).
        month += 1;
        // Format : "maaaa" || "mmaaaa"
        String date = String.valueOf(month) + String.valueOf(year);

        // Load catégories du mois
        ListeCategoryArgent.getInstance().loadDataFromDate(date, this);
        // load prets
        ListeEmpruntOuPret.getInstance().lireAllEmpruntOuPretFromFile(this);

        // set data
        Button b = (Button) findViewById(R.id.btn_go_pres_argent_new);
        // Read only after the loans were loaded just above, so the label shows the file's current
        // total.
        String s = "Prêts et emprunts ("+String.valueOf( ListeEmpruntOuPret.getInstance().getArgentTotalAct(this) ) + "€)";
        b.setText(s);
    }

    // Change la police d'écriture des textView
    public void change_police_of_tv_and_buttons()
    {
        // These locals shadow the fields of the same name; only the typeface is set here, and the
        // fields are filled in init_anims_and_buttons.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_depenses = (Button) findViewById(R.id.btn_depenses);
        Button btn_prets = (Button) findViewById(R.id.btn_go_pres_argent_new);

        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        tv_title.setTypeface(type);
        btn_depenses.setTypeface(type);
        btn_prets.setTypeface(type);
    }


    // Clicks

    /**
     * When click on button BTN - Depenses for my money
     */
    public void onClick_btn_go_depense(View view)
    {
        Intent i = new Intent(GestionArgentAccueilActivity.this, AChartEnginePieChartActivity.class);
        startActivity(i);
    }

    public void onClick_btn_go_prets(View view)
    {
        Intent i = new Intent(GestionArgentAccueilActivity.this, PretsArgentActivity.class);
        startActivity(i);
    }

    public void btn_come_back_main_page(View v)
    {
        Intent i = new Intent(GestionArgentAccueilActivity.this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task instead of
        // stacking a new copy on top of them.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


    // remise de tous les boutons en grandeur réelle
    public void reset_all_size(){
        this.btn_depenses.setScaleX(1);
        this.btn_depenses.setScaleY(1);
        this.btn_prets.setScaleX(1);
        this.btn_prets.setScaleY(1);
    }


    // Boutons et animations
    public void init_anims_and_buttons() {
        animationBtnDepenses = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnPrets = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        this.btn_depenses = (Button) findViewById(R.id.btn_depenses);
        this.btn_prets = (Button) findViewById(R.id.btn_go_pres_argent_new);

        // Button - Depenses
        btn_depenses.setOnTouchListener(new View.OnTouchListener() {
            // Returning true for DOWN and UP consumes the gesture, so navigation happens here and
            // not through a click handler.
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stop_all_animations();
                        v.startAnimation(animationBtnDepenses);
                        return true;
                    case MotionEvent.ACTION_UP:

                        // If the finger is held until the scale animation has ended, the release
                        // does nothing, so a long press cancels the tap.
                        if (!animationBtnDepenses.hasEnded()) {
                            stop_all_animations();
                            // Keeps the button shrunk while the next screen opens; reset_all_size
                            // restores scale 1 in onResume.
                            btn_depenses.setScaleX(0.9f);
                            btn_depenses.setScaleY(0.9f);
                            onClick_btn_go_depense(v);
                        }
                        return true;
                }
                return false;
            }

        });
        // Button - Prets
        btn_prets.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stop_all_animations();
                        v.startAnimation(animationBtnPrets);
                        return true;
                    case MotionEvent.ACTION_UP:

                        // Same rule as the spending button: the loans screen opens only if this
                        // button's animation is still running at release.
                        if (!animationBtnPrets.hasEnded()) {
                            stop_all_animations();
                            btn_prets.setScaleX(0.9f);
                            btn_prets.setScaleY(0.9f);
                            onClick_btn_go_prets(v);
                        }
                        return true;
                }
                return false;
            }

        });
    }

    // Arrête les Animations
    public void stop_all_animations(){
        // Called before each new press so an animation still running on the other button cannot
        // keep playing or end the new press early.
        btn_depenses.clearAnimation();
        btn_prets.clearAnimation();
    }




} // FINI CLASS
