/*
 * Lets the user filter the meal catalogue held by ListeRepas with two multi-select spinners, one
 * for categories and one for foods, and lists the matching meals. Each spinner change rebuilds
 * choixCategory or choixAliment. Those lists are normalized so that they hold either the default
 * entry alone or only non-default entries. The code then queries getListeRepasCloned again and
 * rebuilds the adapter through mettreAJourLaListe. A row click expands a meal's recipe. The row's
 * add button asks for a number of persons and merges the meal's ingredients, scaled by that
 * number, into the shopping list listeIngredient. That list is loaded once in onCreate, then
 * written back on each add along with the meal's ID.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Suggestion;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.AlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.Ingredient;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeRepas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.MultiSpinner;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.Repas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ToolsEcritureFichier;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SuggestionAlimentationActivity extends Activity {

    MultiSpinner spinnerCategory;
    MultiSpinner spinnerAliment;

    /**
     * Current selections sent to getListeRepasCloned; cleared and refilled on every spinner
     * change, never null after onCreate.
     */
    private ArrayList<String> choixCategory;
    private ArrayList<String> choixAliment;

    ArrayList<String> listeCategories;
    ArrayList<String> listeAliments;


    /**
     * Replaced by a fresh query result on each filter change; the add dialog reads meals from it
     * by row position.
     */
    List<Object> lRepasFound;
    /**
     * Loaded once and then changed in place by each add; the add path casts it to LinkedList, so
     * the loader must return one.
     */
    List<Object> listeIngredient;

    private ListeUniverselleAdapter adapter;
    ListView listeRepasView;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_alimentation);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        // Look up the AdView as a resource and load a request.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        choixCategory = new ArrayList<>();
        choixAliment = new ArrayList<>();


        listeCategories = ListeRepas.getInstance().getCategories();
        listeAliments = ListeRepas.getInstance().getAliments();


        System.out.println(choixCategory+"\n"+choixAliment);
        // The first query runs with both choice lists still empty, before any spinner callback
        // fires.
        lRepasFound = ListeRepas.getInstance().getListeRepasCloned(choixCategory,choixAliment);


        listeRepasView = (ListView) findViewById(R.id.lv_liste_repas);
        listeRepasView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        listeIngredient = ToolsEcritureFichier.lireListeCourseDansFichier(this);


        // Needs lRepasFound to be set first, since the adapter is built on it.
        mettreAJourLaListe();


        spinnerCategory = (MultiSpinner) findViewById(R.id.spinner_category);
        spinnerAliment = (MultiSpinner) findViewById(R.id.spinner_aliment);



        // Passes the default category along with the item list; the listener below enforces the
        // selection rule on each change.
        spinnerCategory.setItems(listeCategories, ListeRepas.getInstance().getDefaultCategory(), new MultiSpinner.MultiSpinnerListener() {

                    @Override
                    public void onItemsSelected(boolean[] selected) {
                        // The loop expects selected to have at least as many entries as
                        // listeCategories.
                        int lim = listeCategories.size();
                        boolean selectedDefaultCategory = false;
                        boolean selectedOtherCategory = false;
                        String s;

                        choixCategory.clear();

                        for (int i = 0 ; i < lim ; i++)
                        {
                            if(selected[i])
                            {
                                s = listeCategories.get(i);
                                if(s.equals(ListeRepas.getInstance().getDefaultCategory()))
                                {
                                    selectedDefaultCategory = true;
                                }
                                else
                                {
                                    System.out.println(s+" "+ListeRepas.getInstance().getDefaultCategory());
                                    selectedOtherCategory = true;

                                }
                                choixCategory.add(listeCategories.get(i));
                            }
                        }
                        // If the default and other categories are both chosen, the default is
                        // dropped and the spinner is forced to match; for example, [default, X]
                        // becomes [X]. If nothing is chosen, the default is added back. If only
                        // the default is chosen, or only others, the list stays as it is.
                        if (selectedDefaultCategory)
                        {
                            if (selectedOtherCategory)
                            {
                                choixCategory.remove(ListeRepas.getInstance().getDefaultCategory());
                                spinnerCategory.forceListeItemsSelected(choixCategory);
                            }
                        }
                        else if(!selectedOtherCategory)
                        {
                            choixCategory.add(ListeRepas.getInstance().getDefaultCategory());
                            spinnerCategory.forceListeItemsSelected(choixCategory);
                        }

                        // Rebuilds the results from both current selections, so a food filter
                        // chosen earlier still applies.
                        lRepasFound = ListeRepas.getInstance().getListeRepasCloned(choixCategory,choixAliment);
                        mettreAJourLaListe();

                    }
        });

        // The same selection rule as for categories, applied to foods with the default food entry.
        spinnerAliment.setItems(listeAliments, ListeRepas.getInstance().getDefaultAliment(), new MultiSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {
                int lim = listeAliments.size();
                boolean selectedDefaultAliment = false;
                boolean selectedOtherAliment = false;
                String s;

                choixAliment.clear();

                for (int i = 0 ; i < lim ; i++)
                {
                    if(selected[i])
                    {
                        s = listeAliments.get(i);
                        if(s.equals(ListeRepas.getInstance().getDefaultAliment()))
                        {
                            selectedDefaultAliment = true;
                        }
                        else
                        {
                            System.out.println(s+" "+ListeRepas.getInstance().getDefaultCategory());
                            selectedOtherAliment = true;

                        }
                        choixAliment.add(listeAliments.get(i));
                    }
                }
                // For example, no food ticked gives choixAliment = [default], and the spinner is
                // forced to show it ticked.
                if (selectedDefaultAliment )
                {
                    if (selectedOtherAliment)
                    {
                        choixAliment.remove(ListeRepas.getInstance().getDefaultAliment());
                        spinnerAliment.forceListeItemsSelected(choixAliment);
                    }
                }
                else if(!selectedOtherAliment)
                {
                    choixAliment.add(ListeRepas.getInstance().getDefaultAliment());
                    spinnerAliment.forceListeItemsSelected(choixAliment);
                }

                lRepasFound = ListeRepas.getInstance().getListeRepasCloned(choixCategory,choixAliment);
                mettreAJourLaListe();
            }
        });

    }



    /**
     * Builds a new adapter over the current lRepasFound on each call and attaches it. This is
     * needed because lRepasFound is a new list after each query, so notifyDataSetChanged on the
     * old adapter would not show it.
     */
    private void mettreAJourLaListe()
    {
        listeRepasView = (ListView) findViewById(R.id.lv_liste_repas);

        listeRepasView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        adapter = new ListeUniverselleAdapter(this, lRepasFound, new View.OnClickListener() {
            /**
             * This listview below refers to the listview of the activity, not the one on this inner class
             */
            @Override
            public void onClick(View v) {
                ListView listView = (ListView) v.getParent();

                // Clicked alimentationItem index in the parent listview
                final int posInList = listView.getPositionForView(v);
                listView.setItemChecked(posInList, true);
                listView.smoothScrollToPositionFromTop(posInList,0);

                // The position indexes lRepasFound, the list this adapter was built on.
                Repas r = ((Repas)lRepasFound.get(posInList)) ;
                if(r != null)
                {
                    r.showRecetteOrNot();
                    ListeRepas.getInstance().reduireLesRecettesSauf(r);
                    adapter.notifyDataSetChanged();
                }

            }
        }, null, new View.OnClickListener() {
            /**
             * This listview below refers to the listview of the activity, not the one on this inner class
             */
            @Override
            public void onClick(final View v) {
                View parentRow = (View) v.getParent();

                ListView listView = (ListView) parentRow.getParent();

                // Clicked alimentationItem index in the parent listview
                final int posInList = listView.getPositionForView(parentRow);

                AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionAlimentationActivity.this,R.style.DialogRepas);

                TextView title = new TextView(SuggestionAlimentationActivity.this);
                String mess ="Nombre de personne(s)";
                title.setText(mess);
                title.setPadding(10, 30, 10, 30);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setTextColor(Color.BLACK);
                title.setTextSize(20);
                builder.setCustomTitle(title);

                // The picker's range of 1 to 1000 means the quantity multiplier nb is always at
                // least 1.
                final NumberPicker numberPicker = new NumberPicker(v.getContext());
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(1000);
                builder.setView(numberPicker);

                builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int nb;
                        try {
                            nb = numberPicker.getValue();
                        } catch (Exception e) {
                            Toast.makeText(v.getContext(), "Ajout de repas annulé", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Repas current_repas = (Repas)(lRepasFound.get(posInList));
                        boolean alreadyInListe;

                        // Merge step: each of the meal's ingredients is matched against the
                        // shopping list by name, ignoring case. For example, 200 g of "Riz" with
                        // nb = 3 adds 600 g to an existing "riz" entry of 100 g, giving 700 g.
                        // With no match, a new 600 g entry is appended.
                        for (Ingredient ingredient1 : current_repas.getListeIngredient())
                        {

                            alreadyInListe = false;
                            for (Object ingredient2 : listeIngredient)
                            {
                                if (ingredient1.getNom().equalsIgnoreCase(((Ingredient) ingredient2).getNom()))
                                {
                                    ((Ingredient) ingredient2).addQteGrammes(ingredient1.getQteGrammes()*nb);
                                    alreadyInListe = true;
                                    // Only the first matching entry is increased, so a name that
                                    // appears twice in the list is not counted twice.
                                    break;

                                }
                            }
                            if (!alreadyInListe)
                            {
                                ((LinkedList)listeIngredient).addLast(new Ingredient(ingredient1.getQteGrammes()*nb,ingredient1.getNom()));

                            }
                        }

                        // Saves the updated shopping list first, then records the meal's ID
                        // through ajouterNewRepasDansFichier.
                        ToolsEcritureFichier.ecrireListeCourseDansFichier(listeIngredient,SuggestionAlimentationActivity.this);
                        ToolsEcritureFichier.ajouterNewRepasDansFichier(current_repas.getID(),SuggestionAlimentationActivity.this);

                        Toast.makeText(v.getContext(), ((Repas)(lRepasFound.get(posInList))).getName()+" ajouté à la liste de plats", Toast.LENGTH_SHORT).show();



                    }
                });
                builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User cancelled the dialog
                        dialog.cancel();

                    }
                });

                // Create the AlertDialog
                final AlertDialog alert = builder.create();
                alert.show();

                // These buttons exist only after show(), so this styling must follow it.
                final Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);

                ((View) noButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
                noButton.setTextColor(Color.WHITE);
                ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
                yesButton.setTextColor(Color.WHITE);

                Typeface type = Typeface.createFromAsset(SuggestionAlimentationActivity.this.getAssets(), "fonts/Chunkfive.otf");
                yesButton.setTypeface(type);
                noButton.setTypeface(type);


            }
        });

        listeRepasView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any menu item, including the up arrow, closes this screen.
        finish();
        return true;
    }

    public void btn_come_back_repas(View v)
    {
        Intent intent = new Intent(this, AlimentationActivity.class);
        // CLEAR_TOP returns to an existing AlimentationActivity in the back stack by removing the
        // screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void btn_come_back_main_page(View v)
    {
        Intent intent = new Intent(this, MainActivity.class);
        // The same CLEAR_TOP behaviour, used to go back to MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
