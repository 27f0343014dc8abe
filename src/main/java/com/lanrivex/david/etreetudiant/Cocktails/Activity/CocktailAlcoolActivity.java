/*
 * Shows the cocktail list filtered by two multi-select spinners, one over alcohol names and one
 * over soft drink names, both supplied by the shared listeCocktail instance. onCreate loads both
 * name lists, wires the spinners, seeds each selection with its placeholder entry and builds the
 * first list. Each spinner callback rebuilds its own selection, asks listeCocktail for the
 * cocktails matching both current selections and rebuilds the adapter through mettreAJourLaListe.
 * Tapping a row checks it, scrolls it to the top and shows its description.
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

public class CocktailAlcoolActivity extends Activity {
    /**
     * Names offered by the alcohol spinner; index i here matches index i of the selection array
     * the spinner reports.
     */
    List<String> listeAlcool;
    List<String> listeSoft;
    /**
     * Current selections passed to the cocktail lookup; each holds either its placeholder entry
     * alone or only real entries.
     */
    ArrayList<String> choixAlcool, choixSoft;
    ListView listeCocktailView;
    ListeUniverselleAdapter adapter;
    MultiSpinner spinnerAlcool, spinnerSoft;
    /**
     * Rows of the list; reassigned after every selection change and read back by position in the
     * row click handler.
     */
    List<Object> lCocktailsFound;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cocktails_alcool);
        listeCocktailView = (ListView) findViewById(R.id.lv_liste_cocktail_alcools);
        // Single choice mode lets setItemChecked in the click handler keep just one row checked at
        // a time.
        listeCocktailView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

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

        lCocktailsFound = new ArrayList<>();
        choixAlcool = new ArrayList<>();
        choixSoft = new ArrayList<>();

        // Both name lists must be loaded before setItemOfSpinners, which hands them to the
        // spinners and reads them in the callbacks.
        listeAlcool = listeCocktail.getInstance().getlAlcools();
        listeSoft = listeCocktail.getInstance().getlSofts();

        setItemOfSpinners();
        // Seeds each selection with its placeholder so the first lookup runs with the same state
        // the callbacks keep when nothing real is picked.
        choixAlcool.add("Alcools ▼");
        choixSoft.add("Softs ▼");

        lCocktailsFound = listeCocktail.getInstance().getListeCocktailAlcoolCloned(choixAlcool, choixSoft);

        mettreAJourLaListe();
    }

    /******
     * Met à jour les items des spinners
     ******/
    private void setItemOfSpinners() {
        spinnerAlcool = (MultiSpinner) findViewById(R.id.spinner_cocktails_alcools_alcools);
        spinnerSoft = (MultiSpinner) findViewById(R.id.spinner_cocktails_alcools_softs);
        spinnerAlcool.setItems(listeAlcool, "Alcools ▼", new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                // Reads exactly listeAlcool.size() entries, so selected must have at least that
                // many.
                int lim = listeAlcool.size();
                String s;
                boolean selectedDefaultCategory = false;
                boolean selectedOtherCategory = false;
                choixAlcool.clear();

                for (int i = 0; i < lim; i++) {
                    if (selected[i]) {
                        s = listeAlcool.get(i);
                        if (s.equals("Alcools ▼")) {
                            selectedDefaultCategory = true;
                        } else {
                            System.out.println(s + " Alcools ▼");
                            selectedOtherCategory = true;
                        }
                        choixAlcool.add(listeAlcool.get(i));
                    }
                }
                // Reconciles the placeholder with real picks: placeholder plus two names leaves
                // just the two names and re-syncs the spinner; nothing ticked puts the placeholder
                // back alone and re-syncs; the placeholder alone is left unchanged.
                if (selectedDefaultCategory) {
                    if (selectedOtherCategory) {
                        choixAlcool.remove("Alcools ▼");
                        spinnerAlcool.forceListeItemsSelected(choixAlcool);
                    }
                } else {
                    if (!selectedOtherCategory) {
                        choixAlcool.add("Alcools ▼");
                        spinnerAlcool.forceListeItemsSelected(choixAlcool);
                    }
                }

                // The lookup takes both selections, so a change on this spinner reruns it with the
                // soft spinner's current choice.
                lCocktailsFound = listeCocktail.getInstance().getListeCocktailAlcoolCloned(choixAlcool, choixSoft);
                mettreAJourLaListe();

            }
        });

        spinnerSoft.setItems(listeSoft, "Softs ▼", new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                // Same rules as the alcohol callback, applied to the soft drink list and its own
                // placeholder.
                int lim = listeSoft.size();
                String s;
                boolean selectedDefaultAliment = false;
                boolean selectedOtherAliment = false;
                choixSoft.clear();

                for (int i = 0; i < lim; i++) {
                    if (selected[i]) {
                        s = listeSoft.get(i);
                        if (s.equals("Softs ▼")) {
                            selectedDefaultAliment = true;
                        } else {
                            System.out.println(s + " Softs ▼");
                            selectedOtherAliment = true;
                        }

                        choixSoft.add(listeSoft.get(i));
                    }
                }
                if (selectedDefaultAliment) {
                    if (selectedOtherAliment) {
                        choixSoft.remove("Softs ▼");
                        spinnerSoft.forceListeItemsSelected(choixSoft);
                    }
                } else {
                    if (!selectedOtherAliment) {
                        choixSoft.add("Softs ▼");
                        spinnerSoft.forceListeItemsSelected(choixSoft);
                    }
                }

                lCocktailsFound = listeCocktail.getInstance().getListeCocktailAlcoolCloned(choixAlcool, choixSoft);
                mettreAJourLaListe();

            }
        });
    }

    /******
     * Met à jour l'affichage de la liste de cocktails en fonction du/des spinner_cocktails_alcools_alcools choisi(s)
     ******/
    private void mettreAJourLaListe() {
        // A new adapter is built on each update rather than changing the old one's data, so the
        // list and its click handler always use the current lCocktailsFound.
        adapter = new ListeUniverselleAdapter(this, lCocktailsFound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the clicked view is a direct row of the ListView; its position
                // is taken from that row.
                ListView l = (ListView) v.getParent();
                int posInList = l.getPositionForView(v);
                l.setItemChecked(posInList, true);
                l.smoothScrollToPositionFromTop(posInList, 0);
                // Rows are cast to Cocktail; reduireDescriptionSauf is called with the clicked one
                // before showDescriptionOrNot, then notifyDataSetChanged redraws the rows so their
                // description state shows.
                Cocktail c = (Cocktail) lCocktailsFound.get(posInList);
                if (c != null) {
                    listeCocktail.getInstance().reduireDescriptionSauf(c);
                    c.showDescriptionOrNot();

                    adapter.notifyDataSetChanged();
                }
            }
        }, null, null);

        listeCocktailView.setAdapter(adapter);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing CocktailMainActivity in
     * the task, so going back does not pile up screens.
     */
    public void btn_come_back_cocktail(View v) {
        Intent i = new Intent(this, CocktailMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Same as the cocktail back button, but returns to MainActivity.
     */
    public void btn_come_back_main_page(View v) {
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
