/*
 * Launches the app's launcher activity under Robolectric with native graphics, prints each visible
 * non-empty text of its window and saves a PNG capture under target/. If a dialog is still showing
 * afterwards, such as the first-launch help, it gets the same treatment. demarrer finds the
 * activity class through the package manager and hands each window's root view to afficher.
 * afficher calls imprimerTextes on the view tree, then measures, lays out, draws and compresses
 * it. The target directory must already exist, because FileOutputStream does not create it.
 */
package com.lanrivex.david.etreetudiant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Démarre l'application sur son hôte, Robolectric : lance l'activité de lancement du manifeste,
 * affiche les textes de l'écran (et de l'aide du premier lancement) et en fait des captures PNG
 * sous target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer {

    @Test
    public void demarrer() throws Exception {
        // Restricting the MAIN/LAUNCHER intent to the app's own package makes the activity under
        // test come from the manifest instead of being named in code.
        Intent lancement = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws IndexOutOfBoundsException if no launcher activity is declared, and if
        // several are declared it takes the first one returned.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lancement, 0).get(0);
        // The explicit component makes the intent handed to the activity match a real launch.
        lancement.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() drives the activity through create, start, resume and visible, so its layout and
        // any dialog opened at startup exist before capture; asSubclass throws ClassCastException
        // if the class is not an Activity.
        Activity activite = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), lancement).setup().get();

        System.out.println("=== Écran : " + info.activityInfo.name);
        afficher(activite.getWindow().getDecorView(), "target/ecran-accueil.png");
        // getLatestDialog is null when no dialog was created, and isShowing excludes one that was
        // already dismissed.
        Dialog aide = ShadowDialog.getLatestDialog();
        if (aide != null && aide.isShowing()) {
            System.out.println("=== Boîte de dialogue");
            afficher(aide.getWindow().getDecorView(), "target/ecran-aide.png");
        }
    }

    private static void afficher(View racine, String fichierPng) throws Exception {
        imprimerTextes(racine);
        // The width is fixed at exactly 1080 px and the height may shrink to fit the content up to
        // 1920 px, so a short dialog gives a short image.
        racine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Layout must follow measure, because draw uses the bounds that layout assigns; without it
        // the children would be drawn with zero size.
        racine.layout(0, 0, racine.getMeasuredWidth(), racine.getMeasuredHeight());
        Bitmap image = Bitmap.createBitmap(racine.getMeasuredWidth(), racine.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(image));
        try (FileOutputStream sortie = new FileOutputStream(fichierPng)) {
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("Capture : " + fichierPng);
    }

    private static void imprimerTextes(View vue) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (vue.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts extend TextView, so their labels and contents are printed too.
        if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) {
            System.out.println(((TextView) vue).getText());
        }
        // Children are visited depth-first in index order, so texts print in the order of the
        // tree.
        if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                imprimerTextes(((ViewGroup) vue).getChildAt(i));
            }
        }
    }
}
