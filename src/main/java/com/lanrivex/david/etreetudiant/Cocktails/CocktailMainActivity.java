/*
 * Home screen of the cocktail section, whose three buttons open the alcohol, soft drink and games
 * screens. init_anims_and_buttons loads one scale animation per button and installs touch
 * listeners that play it on press and open the matching screen only if the finger lifts before the
 * animation ends. Opening a screen leaves that button shrunk, so onResume clears animations and
 * restores full size. init_anims_and_buttons must run in onCreate before onResume, which uses the
 * button fields.
 */
package com.lanrivex.david.etreetudiant.Cocktails;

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
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailAlcoolActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailJeuxActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Activity.CocktailSoftActivity;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

public class CocktailMainActivity extends Activity {
    /**
     * Set by init_anims_and_buttons; onResume and the touch listeners use them, so they must be
     * assigned first.
     */
    Button btn_softs, btn_alcools, btn_jeux;
    /**
     * Each button has its own Animation instance, so hasEnded reflects only that button's press.
     */
    Animation animationBtnSofts, animationBtnAlcools, animationBtnJeux;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cocktails_accueil);

        change_police_of_tv_and_buttons();
        init_anims_and_buttons();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ActionBar ab = getActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Also called directly by the alcohol button's touch listener on release.
     */
    public void onClick_btn_alcool(View v) {
        Intent i = new Intent(this, CocktailAlcoolActivity.class);
        startActivity(i);
    }

    public void onClick_btn_soft(View v) {
        Intent i = new Intent(this, CocktailSoftActivity.class);
        startActivity(i);
    }

    public void onClick_btn_jeux(View v) {
        Intent i = new Intent(this, CocktailJeuxActivity.class);
        startActivity(i);
    }

    public void btn_come_back_main_page(View v) {
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * All four views share one Typeface loaded once from the bundled font asset.
     */
    public void change_police_of_tv_and_buttons() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_cocktail_alcool = (Button) findViewById(R.id.btn_cocktail_alcool);
        Button btn_cocktail_soft = (Button) findViewById(R.id.btn_cocktail_soft);
        Button btn_jeux = (Button) findViewById(R.id.btn_jeux);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");

        tv_title.setTypeface(type);
        btn_cocktail_alcool.setTypeface(type);
        btn_cocktail_soft.setTypeface(type);
        btn_jeux.setTypeface(type);
    }

    /**
     * Runs after onCreate and again when returning from a launched screen, undoing the 0.9 scale
     * the touch listener left.
     */
    @Override
    public void onResume() {
        stop_all_animations();
        reset_all_size();
        super.onResume();
    }

    public void reset_all_size() {
        btn_softs.setScaleX(1);
        btn_softs.setScaleY(1);
        btn_alcools.setScaleX(1);
        btn_alcools.setScaleY(1);
        btn_jeux.setScaleX(1);
        btn_jeux.setScaleY(1);
    }

    /**
     * These ids must match those in change_police_of_tv_and_buttons, which looks up the same
     * buttons separately.
     */
    public void init_anims_and_buttons() {
        animationBtnSofts = AnimationUtils
                .loadAnimation(this, R.anim.anim_scale);

        animationBtnAlcools = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnJeux = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        btn_softs = (Button) findViewById(R.id.btn_cocktail_soft);
        btn_alcools = (Button) findViewById(R.id.btn_cocktail_alcool);
        btn_jeux = (Button) findViewById(R.id.btn_jeux);

        btn_softs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN claims the gesture so ACTION_UP reaches this
                // listener; other actions, such as moves, return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Clearing all three first stops any animation still running from a press
                        // on another button.
                        stop_all_animations();
                        v.startAnimation(animationBtnSofts);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release while the animation still runs counts as a click; once it has
                        // ended, a long press opens nothing. The 0.9 scale keeps the button shrunk
                        // as the new screen opens.
                        if (!animationBtnSofts.hasEnded()) {
                            stop_all_animations();
                            btn_softs.setScaleX(0.9f);
                            btn_softs.setScaleY(0.9f);
                            onClick_btn_soft(v);
                        }

                        return true;
                    default:        return false;
                }

            }
        });


        btn_alcools.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        stop_all_animations();
                        v.startAnimation(animationBtnAlcools);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Same press rule as the softs button, opening the alcohol screen.
                        if (!animationBtnAlcools.hasEnded()) {
                            stop_all_animations();
                            btn_alcools.setScaleX(0.9f);
                            btn_alcools.setScaleY(0.9f);
                            onClick_btn_alcool(v);
                        }

                        return true;
                    default:        return false;
                }
            }
        });


        btn_jeux.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        stop_all_animations();
                        v.startAnimation(animationBtnJeux);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Same press rule as the softs button, opening the games screen.
                        if (!animationBtnJeux.hasEnded()) {
                            stop_all_animations();
                            btn_jeux.setScaleX(0.9f);
                            btn_jeux.setScaleY(0.9f);
                            onClick_btn_jeux(v);
                        }

                        return true;
                    default:        return false;
                }
            }
        });
    }

    /**
     * Called before starting a press animation and from onResume.
     */
    public void stop_all_animations() {
        btn_softs.clearAnimation();
        btn_alcools.clearAnimation();
        btn_jeux.clearAnimation();
    }
}
