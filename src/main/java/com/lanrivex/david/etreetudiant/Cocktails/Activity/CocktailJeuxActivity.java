/*
 * Shows the games list filtered by one multi-select category spinner, with the categories and the
 * default category taken from the shared ListeJeux instance. onCreate wires the spinner, seeds the
 * selection with the default category and builds the first list. Each spinner callback rebuilds
 * the selection, fetches the matching games from ListeJeux and recreates the adapter through
 * mettreAJourLaListe. Tapping a row checks it, scrolls it to the top and shows its description.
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
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.Jeu;
import com.lanrivex.david.etreetudiant.Cocktails.Utilitaires.ListeJeux;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.List;

public class CocktailJeuxActivity extends Activity {
    List<String> listeCategory;
    /**
     * Selection passed to getListeCocktailJeuxCloned; holds either the default category alone or
     * only other categories.
     */
    ArrayList<String> choixCategory;
    ListView listeJeuxView;
    ListeUniverselleAdapter adapter;
    MultiSpinner spinnerCategory;
    List<Object> lJeuxFound;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cocktails_jeux);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ActionBar ab = getActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        listeJeuxView = (ListView) findViewById(R.id.lv_liste_cocktail_jeux);
        // Single choice mode lets setItemChecked in the click handler keep one row checked.
        listeJeuxView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lJeuxFound = new ArrayList<>();
        choixCategory = new ArrayList<>();
        // choixCategory and listeCategory are assigned before the listener is registered, since
        // the callback reads both.
        listeCategory = ListeJeux.getInstance().getlCategory();
        spinnerCategory = (MultiSpinner) findViewById(R.id.spinner_cocktails_jeux_category);
        spinnerCategory.setItems(listeCategory, ListeJeux.getInstance().getDefaultCategory(), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                // Reads exactly listeCategory.size() entries, so selected must have at least that
                // many.
                int lim = listeCategory.size();
                String s;
                boolean selectedDefaultAliment = false;
                boolean selectedOtherAliment = false;
                choixCategory.clear();

                for (int i = 0; i < lim; i++) {
                    if (selected[i]) {
                        s = listeCategory.get(i);
                        // The default category is fetched on each comparison; the rules below rely
                        // on it returning the same value every call.
                        if (s.equals(ListeJeux.getInstance().getDefaultCategory())) {
                            selectedDefaultAliment = true;
                        } else {
                            System.out.println(s + " " + ListeJeux.getInstance().getDefaultCategory());
                            selectedOtherAliment = true;
                        }

                        choixCategory.add(listeCategory.get(i));
                    }
                }
                // Example: default plus one category "A" leaves ["A"] and re-syncs the spinner;
                // nothing ticked leaves the default alone and re-syncs; the default alone is left
                // unchanged.
                if (selectedDefaultAliment) {
                    if (selectedOtherAliment) {
                        choixCategory.remove(ListeJeux.getInstance().getDefaultCategory());
                        spinnerCategory.forceListeItemsSelected(choixCategory);
                    }
                } else {
                    if (!selectedOtherAliment) {
                        choixCategory.add(ListeJeux.getInstance().getDefaultCategory());
                        spinnerCategory.forceListeItemsSelected(choixCategory);
                    }
                }

                lJeuxFound = ListeJeux.getInstance().getListeCocktailJeuxCloned(choixCategory);
                mettreAJourLaListe();

            }
        });

        // Added after setItems, just before the first lookup, so the first list uses the same
        // state the callback keeps when nothing else is picked.
        choixCategory.add(ListeJeux.getInstance().getDefaultCategory());
        lJeuxFound = ListeJeux.getInstance().getListeCocktailJeuxCloned(choixCategory);

        mettreAJourLaListe();
    }


    /********
     *  Met à jour l'affichage de la liste
     */
    private void mettreAJourLaListe() {
        // A new adapter is built on each update, so the list and its click handler always use the
        // current lJeuxFound.
        adapter = new ListeUniverselleAdapter(this, lJeuxFound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the clicked view is a direct row of the ListView; its position
                // is taken from that row.
                ListView l = (ListView) v.getParent();
                int posInList = l.getPositionForView(v);
                l.setItemChecked(posInList, true);
                l.smoothScrollToPositionFromTop(posInList, 0);
                // Rows are cast to Jeu; reduireDescriptionSauf is called with the clicked one
                // before showDescriptionOrNot, then notifyDataSetChanged redraws the rows.
                Jeu j = (Jeu) lJeuxFound.get(posInList);
                if (j != null) {
                    ListeJeux.getInstance().reduireDescriptionSauf(j);
                    j.showDescriptionOrNot();

                    adapter.notifyDataSetChanged();
                }
            }
        }, null, null);

        listeJeuxView.setAdapter(adapter);
    }

    /*************
     * Permet de revenir à la page d'accueil des cocktails
     */
    public void btn_come_back_cocktail(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing CocktailMainActivity
        // in the task instead of stacking another screen.
        Intent i = new Intent(this, CocktailMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void btn_come_back_main_page(View v) {
        // Same as the cocktail back button, but returns to MainActivity.
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
