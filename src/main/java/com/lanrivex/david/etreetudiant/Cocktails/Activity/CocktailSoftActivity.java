/*
 * Lists cocktails filtered by the soft drinks chosen in a multi-select spinner, with a banner ad
 * and two navigation buttons. onCreate loads the soft names from the listeCocktail singleton and
 * wires the spinner listener. It then shows the unfiltered list by seeding choixSoft with the
 * "Softs ▼" label, which Cocktail.hasSoft accepts for any cocktail. Each selection change rebuilds
 * choixSoft, asks the singleton for a fresh cocktail list and calls mettreAJourLaListe. That
 * method installs a new adapter whose row clicks expand one cocktail's description.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.MultiSpinner;
import com.lanrivex.david.etreetudiant.Cocktails.CocktailMainActivity;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Cocktail;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.listeCocktail;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.List;

public class CocktailSoftActivity extends Activity {
    MultiSpinner spinnerSoft;
    List<String> listeSoft;
    ListeUniverselleAdapter adapter;
    /**
     * Holds only Cocktail instances; the row click handler casts each element back to Cocktail.
     */
    List<Object> lCocktailsFound;
    ListView listeCocktailView;
    /**
     * Current filter; the spinner label stands for every soft and is kept only when no specific
     * soft is checked.
     */
    ArrayList<String> choixSoft;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cocktails_soft);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listeCocktailView = (ListView) findViewById(R.id.lv_liste_cocktail_soft);
        listeCocktailView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        lCocktailsFound = new ArrayList<Object>();
        choixSoft = new ArrayList<String>();
        listeSoft = listeCocktail.getInstance().getlSoftsPourCocktailSoft();
        spinnerSoft = (MultiSpinner) findViewById(R.id.spinner_cocktails_softs_softs);
        spinnerSoft.setItems(listeSoft, "Softs \u25bc", new MultiSpinner.MultiSpinnerListener() {
            public void onItemsSelected(boolean[] selected) {
                // The selected array is read by index up to listeSoft.size(), so it must be at
                // least that long and in the same order as listeSoft.
                int lim = listeSoft.size();
                boolean selectedDefaultAliment = false;
                boolean selectedOtherAliment = false;
                choixSoft.clear();
                for (int i = 0; i < lim; i++) {
                    if (selected[i]) {
                        String s = listeSoft.get(i);
                        if (s.equals("Softs \u25bc"))
                            selectedDefaultAliment = true;
                        else {
                            System.out.println(s + " Softs \u25bc");
                            selectedOtherAliment = true;
                        }
                        choixSoft.add(listeSoft.get(i));
                    }
                }
                // Si un autre aliment est selectionné que tous, tous est deselectionné, et vice-versa

                // Si tous est selectionné, et qu'un autre aliment est aussi selectionné, on deselectionne tous
                if (selectedDefaultAliment) {
                    // Example: with the label and one soft checked, the label is dropped and the
                    // spinner is forced to show just that soft; with nothing checked, choixSoft
                    // becomes only the label again.
                    if (selectedOtherAliment) {
                        choixSoft.remove("Softs \u25bc");
                        spinnerSoft.forceListeItemsSelected(choixSoft);
                    }
                }
                // Si on n'a désélectionné tous mais selectionné aucun autre aliment, on reselectionne tous
                else if (!selectedOtherAliment) {
                    choixSoft.add("Softs \u25bc");
                    spinnerSoft.forceListeItemsSelected(choixSoft);
                }


                // A new list replaces lCocktailsFound rather than the old one being edited, so
                // mettreAJourLaListe must build a new adapter over it.
                lCocktailsFound = listeCocktail.getInstance().getListeCocktailSoftCloned(choixSoft);
                mettreAJourLaListe();
            }
        });
        // Seeding with the label before the first query opens the screen with every cocktail,
        // which is the same state the listener restores when nothing is checked.
        choixSoft.add("Softs \u25bc");
        lCocktailsFound = listeCocktail.getInstance().getListeCocktailSoftCloned(choixSoft);
        mettreAJourLaListe();
    }

    private void mettreAJourLaListe() {
        // A new adapter is built on each refresh. The click listener reads the lCocktailsFound
        // field at click time, and that field lines up with this adapter because both are replaced
        // together.
        adapter = new ListeUniverselleAdapter(this, lCocktailsFound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the clicked view is a direct row of the ListView, so its parent gives
                // the list and getPositionForView gives the index into lCocktailsFound.
                ListView listView = (ListView) v.getParent();
                int posInList = listView.getPositionForView(v);
                listView.setItemChecked(posInList, true);
                listView.smoothScrollToPositionFromTop(posInList, 0);

                Cocktail c = (Cocktail) lCocktailsFound.get(posInList);
                if (c != null) {
                    // reduireDescriptionSoftSauf(c) runs on the shared singleton list before c's
                    // own description flag is toggled.
                    listeCocktail.getInstance().reduireDescriptionSoftSauf(c);
                    c.showDescriptionOrNot();

                    // The rows must be redrawn after the description flags change, otherwise the
                    // list keeps showing the old text.
                    adapter.notifyDataSetChanged();
                }
            }
        }, null, null);
        listeCocktailView.setAdapter(adapter);
    }

    public void btn_come_back_cocktail(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above CocktailMainActivity when it is
        // already in the task, instead of stacking another copy on top.
        Intent intent = new Intent(this, CocktailMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void btn_come_back_main_page(View v) {
        // Same pattern as the cocktail button, but it returns to MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
