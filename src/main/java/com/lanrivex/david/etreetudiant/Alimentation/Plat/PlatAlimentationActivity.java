/*
 * Shows the user's saved meals, loaded through ToolsEcritureFichier, in a single-choice list where
 * a row click expands that meal's recipe and a row button deletes the meal. A separate button
 * deletes every meal after the user confirms. The list lRepas is shared by the adapter and every
 * handler, and each removal or clear is changed in place. Each change is then written back through
 * ToolsEcritureFichier before the adapter is told to redraw. The delete-all button's label reads
 * "Liste vide" whenever the list becomes empty.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Plat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.AlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeRepas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.Repas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ToolsEcritureFichier;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.List;

public class PlatAlimentationActivity extends Activity {

    /**
     * Changed in place by both delete paths; it is replaced only in
     * change_police_of_tv_and_buttons, and only when the loader returned null.
     */
    List<Object> lRepas;
    private ListeUniverselleAdapter adapter;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repas_alimentation);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        // The result may be null; the next call swaps a null for an empty list.
        lRepas = ToolsEcritureFichier.lireListeRepasDansFichier(this);

        // Must run before the adapter is built, so that the adapter and the click handlers get a
        // non-null list.
        change_police_of_tv_and_buttons();


        final ListView listeRepasView = (ListView) findViewById(R.id.lv_repas);

        listeRepasView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Listeners are passed as row click then delete button; the third listener slot is left
        // null on this screen.
        adapter = new ListeUniverselleAdapter(this, lRepas, new View.OnClickListener() {
            /**
             * This listview below refers to the listview of the activity, not the one on this inner class
             */
            @Override
            public void onClick(View v) {
                // Here v is the row itself, so its direct parent is the ListView.
                ListView listView = (ListView) v.getParent();

                // Clicked alimentationItem index in the parent listview
                final int posInList = listView.getPositionForView(v);
                listView.setItemChecked(posInList, true);
                listView.smoothScrollToPositionFromTop(posInList,0);

                // The cast expects every element of lRepas to be a Repas.
                Repas r = ((Repas)lRepas.get(posInList));
                if(r != null)
                {
                    // Asks the shared ListeRepas instance to collapse every recipe except r, then
                    // toggles r, so at most one recipe is open at a time.
                    ListeRepas.getInstance().reduireLesRecettesSauf(r);
                    r.showRecetteOrNot();
                    adapter.notifyDataSetChanged();

                }

            }
        }, new View.OnClickListener() {
            /**
             * This listview below refers to the listview of the activity, not the one on this inner class
             */
            @Override
            public void onClick(View v) {

                // The delete button sits inside the row, so the row is its parent and the ListView
                // is one level above that.
                View parentRow = (View) v.getParent();
                ListView listView = (ListView) parentRow.getParent();

                // Clicked alimentationItem index in the parent listview
                int posInList = listView.getPositionForView(parentRow);
                // Removes by the row's adapter position, which matches the index in lRepas because
                // the adapter is built on this list.
                lRepas.remove(posInList);

                // Rewrites the stored list with the remaining meals so the deletion survives a
                // restart.
                ToolsEcritureFichier.ecrireNewListeRepasDansFichier(lRepas, PlatAlimentationActivity.this);

                if (lRepas.isEmpty())
                {
                    Button btn_delete_all = (Button) findViewById(R.id.btn_delete_all);
                    btn_delete_all.setText("Liste vide");

                }

                // Allows to reload the items in the alimentationItem which has been deleted
                PlatAlimentationActivity.this.adapter.notifyDataSetChanged();

            }
        }, null);

        listeRepasView.setAdapter(adapter);

        // Look up the AdView as a resource and load a request.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any menu item, including the action bar's up arrow enabled above, simply closes this
        // screen.
        finish();
        return true;
    }


    public void btn_come_back_repas(View v)
    {
        Intent intent = new Intent(this, AlimentationActivity.class);
        // CLEAR_TOP removes the activities above AlimentationActivity if it is already in the back
        // stack, instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onClick_btn_delete_all(View v)
    {
        // When the list is already empty, the button does nothing and no dialog appears.
        if(!lRepas.isEmpty())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(PlatAlimentationActivity.this,R.style.DialogRepas);

            builder.setMessage("Vous êtes sur le point de supprimer tous vos repas, voulez vous continuer ?");
            builder.setTitle("ATTENTION !");

            // Add the buttons
            builder.setPositiveButton("Supprimer tout !", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Clears, persists the empty list, relabels the button, then refreshes, in the
                    // same order as the single-row delete.
                    lRepas.clear();

                    ToolsEcritureFichier.ecrireNewListeRepasDansFichier(lRepas,PlatAlimentationActivity.this);

                    Button btn_delete_all = (Button) findViewById(R.id.btn_delete_all);
                    btn_delete_all.setText("Liste vide");


                    // Allows to reload the items in the repasActivity which has been deleted
                    PlatAlimentationActivity.this.adapter.notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User cancelled the dialog

                }
            });

            // Create the AlertDialog
            AlertDialog alert = builder.create();

            alert.show();

            // AlertDialog only creates its buttons once shown, so this styling must come after
            // show() or getButton returns null.
            Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);

            ((View) noButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
            noButton.setTextColor(Color.WHITE);
            ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
            yesButton.setTextColor(Color.WHITE);

            Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/Chunkfive.otf");
            yesButton.setTypeface(type);
            noButton.setTypeface(type);
        }
    }

    public void change_police_of_tv_and_buttons()
    {
        Button btn_delete_all = (Button) findViewById(R.id.btn_delete_all);
        // A null list from the loader is replaced by an empty one, and its label is set the same
        // way as for an empty list.
        if (lRepas == null) {
            lRepas = new ArrayList<Object>();
            btn_delete_all.setText("Liste vide");
        } else if (lRepas.isEmpty()) {
            btn_delete_all.setText("Liste vide");
        }
        else
            btn_delete_all.setText("Tout supprimer");

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        // The delete-all button gets the same Chunkfive font as the title.
        btn_delete_all.setTypeface(type);

    }

    public void btn_come_back_main_page(View v)
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
