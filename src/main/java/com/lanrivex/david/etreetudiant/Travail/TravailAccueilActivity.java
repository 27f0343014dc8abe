/*
 * Home screen of the Travail section: onCreate makes sure the notification settings file exists,
 * applies the font, wires three buttons that play a scale animation on touch and open the agenda,
 * exam mode or settings screen, loads a banner ad, and on Huawei devices may offer to open the
 * protected-apps screen. init_anims_and_buttons caches the buttons in fields, and onResume relies
 * on them to clear animations and restore each button's scale when the user comes back from a
 * screen it opened.
 */
package com.lanrivex.david.etreetudiant.Travail;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class TravailAccueilActivity extends Activity {
    private Animation animationBtnAgenda;
    private Animation animationBtnExam;
    private Animation animationBtnReglages;

    private Button btn_agenda;
    private Button btn_exam;
    private Button btn_reglages;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travail_page_accueil);

        ////OnVérifie le paramètre///
        String s = GlobalUtilitaire.lireContenuFichier("TravailParametres.txt", this);
        // A missing or empty file gets the default "1 1 1 1"; NotificationAlarm reads these four
        // tokens as notifications, vibration, sound and light, so all of them start on.
        if (s==null || s.isEmpty()){
            GlobalUtilitaire.ecrireDansFichier("TravailParametres.txt", "1 1 1 1", this);
        }
        /////C'est fait//////

        change_police_of_tv_and_buttons();
        // Must run here in onCreate: onResume calls stop_all_animations and reset_all_size on the
        // fields this fills, and onResume always comes after onCreate.
        init_anims_and_buttons();

        //ca de la pub coco
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Modification spécifiquement pour les téléphones Huawei.
        if ("huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            // Only the manufacturer is checked here; ifHuaweiAlert also needs the protected-apps
            // screen to exist and the skip flag to be unset.
            ifHuaweiAlert();
        }

        //Action bar et le menu particulier
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Looks the views up into locals rather than the fields, so it does not depend on
     * init_anims_and_buttons; btn_parametres is the same view that is later stored as
     * btn_reglages.
     */
    public void change_police_of_tv_and_buttons(){
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_agenda = (Button) findViewById(R.id.btn_agenda);
        Button btn_exam = (Button) findViewById(R.id.btn_exam);
        Button btn_parametres = (Button) findViewById(R.id.btn_parametres);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");

        tv_title.setTypeface(type);
        btn_agenda.setTypeface(type);
        btn_exam.setTypeface(type);
        btn_parametres.setTypeface(type);
    }

    public void onClick_btn_agenda(View view){
        startActivity(new Intent(this, TravailMainActivity.class));
    }

    public void onClick_btn_exam(View view){
        startActivity(new Intent(this, TravailModeExamActivity.class));
    }

    public void onClick_btn_reglages(View view){
        startActivity(new Intent(this, TravailReglageActivity.class));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and finishes the
     * activities above it, this one included, instead of stacking a new copy.
     */
    public void btn_come_back_main_page(View v){
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume(){
        // After returning from a screen opened by a button, that button is still at 0.9 scale from
        // its ACTION_UP handler, so animations are cleared and all three sizes go back to 1.
        stop_all_animations();
        reset_all_size();
        super.onResume();
    }

    public void reset_all_size(){
        btn_agenda.setScaleX(1);
        btn_agenda.setScaleY(1);

        btn_exam.setScaleX(1);
        btn_exam.setScaleY(1);

        btn_reglages.setScaleX(1);
        btn_reglages.setScaleY(1);
    }

    /**
     * Three separate Animation instances are loaded from the same resource so that each button's
     * hasEnded check reflects only its own run.
     */
    public void init_anims_and_buttons(){
        animationBtnAgenda = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnExam = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        animationBtnReglages = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

        btn_agenda = (Button) findViewById(R.id.btn_agenda);
        btn_exam = (Button) findViewById(R.id.btn_exam);
        btn_reglages = (Button) findViewById(R.id.btn_parametres);

        btn_agenda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what lets the view receive the later ACTION_UP.
                // The target screen opens only if the finger lifts before the press animation has
                // ended; a press held past the end of the animation opens nothing. Other actions,
                // such as moves, fall through to false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // PRESSED
                        stop_all_animations();
                        v.startAnimation(animationBtnAgenda);
                        return true;   // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        if (!animationBtnAgenda.hasEnded()) {
                            stop_all_animations();
                            // The animation was just cleared, so the button is pinned at 0.9 scale
                            // to keep the pressed look while the next screen opens; onResume
                            // restores it.
                            btn_agenda.setScaleX(0.9f);
                            btn_agenda.setScaleY(0.9f);
                            onClick_btn_agenda(v);
                        }
                        return true;
                }
                return false;
            }
        });

        // Same press logic as the agenda button, tied to animationBtnExam and opening exam mode.
        btn_exam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // PRESSED
                        stop_all_animations();
                        v.startAnimation(animationBtnExam);
                        return true;   // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        if (!animationBtnExam.hasEnded()) {
                            stop_all_animations();
                            btn_exam.setScaleX(0.9f);
                            btn_exam.setScaleY(0.9f);
                            onClick_btn_exam(v);
                        }
                        return true;
                }
                return false;
            }
        });

        // Same press logic again, tied to animationBtnReglages and opening the settings screen.
        btn_reglages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // PRESSED
                        stop_all_animations();
                        v.startAnimation(animationBtnReglages);
                        return true;   // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        if (!animationBtnReglages.hasEnded()) {
                            stop_all_animations();
                            btn_reglages.setScaleX(0.9f);
                            btn_reglages.setScaleY(0.9f);
                            onClick_btn_reglages(v);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Called on every ACTION_DOWN, so a press on one button cancels an animation still running on
     * another.
     */
    public void stop_all_animations(){
        btn_agenda.clearAnimation();
        btn_exam.clearAnimation();
        btn_reglages.clearAnimation();
    }

    private void ifHuaweiAlert() {
        // The flag lives in the private "ProtectedApps" preferences; until it is true, the dialog
        // is offered on every onCreate of this activity.
        final SharedPreferences settings = getSharedPreferences("ProtectedApps", MODE_PRIVATE);
        final String saveIfSkip = "skipProtectedAppsMessage";
        boolean skipMessage = settings.getBoolean(saveIfSkip, false);
        if (!skipMessage) {
            final SharedPreferences.Editor editor = settings.edit();
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            // The dialog is built only when some activity resolves for the Huawei protected-apps
            // component.
            if (isCallable(intent)) {
                final CheckBox dontShowAgain = new CheckBox(this);
                dontShowAgain.setText("C'est fait !");
                dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Every toggle writes the current state, so unchecking the box again
                        // writes false and the dialog comes back next time.
                        editor.putBoolean(saveIfSkip, isChecked);
                        editor.apply();
                    }
                });


                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogRepas)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Particularité des Huawei")
                        .setMessage("Pour recevoir des notifications sur Huawei, vous devez cocher cette appli dans la liste des applications protégées.")
                        .setView(dontShowAgain)
                        .setPositiveButton("Applications protégées", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                huaweiProtectedApps();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null);


                //On affiche la boite de dialogue et on modifie la couleur des boutons
                AlertDialog alert = builder.create();
                alert.show();

                // getButton is used after show(), once the dialog has created its buttons; both
                // button bars get a grey background and black text.
                Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                ((View) noButton.getParent()).setBackgroundColor(Color.rgb(170, 170, 170));
                noButton.setTextColor(Color.BLACK);
                ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(170, 170, 170));
                yesButton.setTextColor(Color.BLACK);
            } else{
                // Without that screen there is nothing to open, so the flag is set for good and
                // later launches skip the check.
                editor.putBoolean(saveIfSkip, true);
                editor.apply();
            }
        }
    }

    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches under MATCH_DEFAULT_ONLY, meaning one that
        // accepts the default category.
        return list.size() > 0;
    }

    private void huaweiProtectedApps() {
        try {
            // The screen is started through the shell "am start" command rather than
            // startActivity; an IOException from exec is swallowed, so nothing is reported to the
            // user.
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            if (Build.VERSION.SDK_INT >= 17) {
                // From API 17 on, the command names the current user by the serial number from
                // getUserSerial.
                cmd += " --user " + getUserSerial();
            }
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    private String getUserSerial() {
        //noinspection ResourceType
        Object userManager = getSystemService(Context.USER_SERVICE);
        if (userManager == null) return "";

        try {
            // Process.myUserHandle and UserManager.getSerialNumberForUser are reached by
            // reflection; the method is looked up on the handle's runtime class, and the boxed
            // result is cast to Long.
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
        }
        // Reached after any of the caught reflection errors; a null user service or a null serial
        // also gives the empty string.
        return "";
    }
}
