/*
 * Shows one month's spending per category as a pie chart and lets the user add expenses, manage
 * custom categories, switch month and browse or delete history entries. Category data lives in the
 * ListeCategoryArgent singleton, which is reloaded for a month key before the chart is rebuilt.
 * Every action that changes data clears mSeries and mRenderer and refills them from that
 * singleton, then repaints the chart and refreshes the total title. The chart view is created once
 * in onResume and kept in mChartView, so later handlers only repaint it.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.Calendar;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Acts as the selection listener for the category spinner in the add-expense dialog, so spinner
 * choices update numCategoryChoisie.
 */
public class AChartEnginePieChartActivity extends Activity implements AdapterView.OnItemSelectedListener {

    private AdView mAdView;

    /**
     * mSeries and mRenderer are filled in step: each slice added to mSeries gets exactly one
     * SimpleSeriesRenderer appended to mRenderer, so slice colours line up by index.
     */
    private CategorySeries mSeries = new CategorySeries("");
    private DefaultRenderer mRenderer = new DefaultRenderer();
    private GraphicalView mChartView;
    /**
     * Index into ListeCategoryArgent of the category that receives the next expense; set by the
     * spinner listener and first set to the last category in onCreate.
     */
    int numCategoryChoisie;
    boolean toutEstEgaleAZero;
    final double valeurMin = 0.001;
    /**
     * Amount parsed from the add-expense dialog; the rebuild loops declare a local of the same
     * name, so inside them euros means a category total, not this field.
     */
    private double euros = 0;
    /**
     * Month names indexed 0 to 11, matching Calendar.MONTH and also used as the month picker's
     * displayed values.
     */
    final String[] mois = {"Janvier", "Février", "Mars", "Avril", "Mai", "Juin", "Juillet", "Août", "Septembre", "Octobre", "Novembre", "Décembre"};

    ListeUniverselleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the month's data must be loaded into ListeCategoryArgent before the title
        // total, the default category index and the slices are read from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_argent);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Same font asset is loaded again in each dialog method to style dialog buttons.
        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        //ADD GOOGLE MOB
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Calendar now = Calendar.getInstance();
        // Month key is the month number with no padding (Calendar.MONTH is zero-based, hence +1)
        // followed by the four-digit year, e.g. month 3 gives "3" then the year digits;
        // onClick_choix_mois builds the same format.
        String date = String.valueOf((now.get(Calendar.MONTH)+1)) + String.valueOf(now.get(Calendar.YEAR));
        System.out.println(date);
        Button btnChoixMois = (Button) findViewById(R.id.btn_choix_mois);
        // Calendar.MONTH is zero-based, so it indexes mois directly without adjustment.
        String moisEtAnnees = mois[now.get(Calendar.MONTH)] + " " + String.valueOf(now.get(Calendar.YEAR));
        btnChoixMois.setText(moisEtAnnees);
        btnChoixMois.setTypeface(type);
        ((Button) findViewById(R.id.btn_historique)).setTypeface(type);
        ((Button) findViewById(R.id.btn_add_depense)).setTypeface(type);
        ((Button) findViewById(R.id.btn_add_categorie)).setTypeface(type);


        ListeCategoryArgent.getInstance().loadDataFromDate(date,this);

        TextView tv = (TextView) findViewById(R.id.chartTvTitle);
        String titleChart = "Dépense totale du mois : " + ListeCategoryArgent.getInstance().getTotalEuros() + "€";
        tv.setText(titleChart);

        // Defaults the target category to the last one in the list; for an empty list this gives
        // -1 until the spinner reports a selection.
        numCategoryChoisie = (ListeCategoryArgent.getInstance().getSizeListe()) - 1;


        // Color of the background outside the chart
        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.argb(100, 50, 50, 50));
        // Change text size of labels and title
        mRenderer.setChartTitleTextSize(30);
        mRenderer.setLabelsTextSize(20);
        mRenderer.setLegendTextSize(20);
        mRenderer.setMargins(new int[] { 20, 30, 15, 0 });
        // Labels on the slices are turned off; slice titles carry the name and percentage instead.
        mRenderer.setShowLabels(false);
        mRenderer.setZoomButtonsVisible(false);     // Hide zoom buttons
        // Rotates where the first slice starts drawing.
        mRenderer.setStartAngle(90);


        System.out.println("OUI");
        // Builds one slice per loaded category with a non-zero total; the same loop appears in
        // each dialog handler that changes data.
        for(int i =0;i<ListeCategoryArgent.getInstance().getSizeListe();i++){
            CategoryArgent categoryArgent = ListeCategoryArgent.getInstance().get(i);
            if(categoryArgent!=null) {
                double euros = categoryArgent.getEuros();
                // Categories with no spending are skipped so no empty slice or unused colour
                // renderer is added.
                if (euros != 0) {
                    System.out.println(euros + " " + categoryArgent.getName());
                    // Percentage truncated to two decimals: 25 of a 80 total gives 0.3125 × 10000
                    // = 3125, cast to int 3125, divided by 100.0 gives 31.25; 1 of 3 gives 3333.33
                    // → 3333 → 33.33.
                    mSeries.add(categoryArgent.getName() + " " + (int) ((euros / ListeCategoryArgent.getInstance().getTotalEuros()) * 10000) / 100.0 + "%", euros);
                    // Added right after its slice so renderer index i colours slice i with the
                    // category's colour.
                    SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                    renderer.setColor(categoryArgent.getColor());
                    mRenderer.addSeriesRenderer(renderer);

                }
            }
        }

        if (mChartView != null) {
            mChartView.repaint();
        }

        System.out.println("OUI");


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Chart view is built only on the first resume and attached to the chart layout; later
        // resumes reuse it and just repaint, since it shares mSeries and mRenderer with the
        // handlers.
        if (mChartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
            // Enables click detection on the chart; the selectable buffer widens the touch area
            // used to find a slice.
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);

            mChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Reports the long press as handled only when the touch is over a slice, otherwise
            // lets it pass on.
            mChartView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                    return seriesSelection != null;
                }
            });
            layout.addView(mChartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mChartView.repaint();
        }

    }


    public void set_police_of_text_and_buttons(){
    }





    /**
     * Builds the add-expense dialog: a decimal amount field and a spinner of category names side
     * by side; confirming stores the expense in the current month and rebuilds the chart.
     */
    public void onClick_btn_add_depense(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);

        LinearLayout postLayout = new LinearLayout(this);
        postLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);




        final EditText inputQte = new EditText(this);
        inputQte.setEms(4);
        // Number keyboard with a decimal point so amounts like 12.5 can be typed.
        inputQte.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputQte.setHint("Euros");


        final Spinner spinner = new Spinner(this);
        // Spinner positions follow getStringList order, which is the same index passed to
        // ajouterDepenseAndSetInFile through numCategoryChoisie.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ListeCategoryArgent.getInstance().getStringList());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);


        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        postLayout.addView(inputQte,layoutParam);
        postLayout.addView(spinner,layoutParam);

        builder.setView(postLayout);



        // Empty or unparseable input makes parseDouble throw, and the handler returns before
        // loading or storing anything, so the dialog just closes.
        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            try {
                euros = Double.parseDouble(inputQte.getText().toString());
            }catch (Exception e){
                return;
            }


                // Reloads the current month even if another month is displayed, so expenses are
                // always added to the current month and the month button is reset to it.
                Calendar now = Calendar.getInstance();
                String date = String.valueOf((now.get(Calendar.MONTH)+1)) + String.valueOf(now.get(Calendar.YEAR));
                ListeCategoryArgent.getInstance().loadDataFromDate(date,AChartEnginePieChartActivity.this);
                Button btnChoixMois = (Button) findViewById(R.id.btn_choix_mois);
                btnChoixMois.setText(mois[now.get(Calendar.MONTH)] + " "+ String.valueOf(now.get(Calendar.YEAR)));



                // Stores the amount in the chosen category and persists it, then looks up that
                // category's name by the same index for the confirmation toast.
                ListeCategoryArgent.getInstance().ajouterDepenseAndSetInFile(AChartEnginePieChartActivity.this,euros,numCategoryChoisie);
                String category = ListeCategoryArgent.getInstance().getStringList().get(numCategoryChoisie);
                Toast.makeText(AChartEnginePieChartActivity.this, "Dépense de " + String.valueOf(euros) +  " € ajoutée à la catégorie " + category + ".", Toast.LENGTH_LONG).show();


                // Both containers are cleared together so the rebuilt slices and renderers stay
                // aligned by index.
                mSeries.clear();
                mRenderer.removeAllRenderers();


                for(int i = 0;i<ListeCategoryArgent.getInstance().getSizeListe();i++){
                    CategoryArgent categoryArgent = ListeCategoryArgent.getInstance().get(i);
                    if(categoryArgent!=null) {
                        double euros = categoryArgent.getEuros();
                        if (euros != 0) {
                            System.out.println("nouvelle Serie");
                            mSeries.add(categoryArgent.getName() + " " + (int) ((euros / ListeCategoryArgent.getInstance().getTotalEuros()) * 10000) / 100.0 + "%", euros);
                            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                            renderer.setColor(categoryArgent.getColor());
                            mRenderer.addSeriesRenderer(renderer);
                        }
                    }
                }

                // Redraws the existing chart view from the refilled series and renderer.
                mChartView.repaint();

                TextView tv = (TextView) findViewById(R.id.chartTvTitle);
                String titleChart = "Dépense totale du mois : " + ListeCategoryArgent.getInstance().getTotalEuros() + "€";
                tv.setText(titleChart);



            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        AlertDialog alert = builder.create();

        alert.show();


        // Buttons only exist once the dialog is shown, so styling has to come after show().
        Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        ((View) noButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        noButton.setTextColor(Color.WHITE);

        ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        yesButton.setTypeface(type);
        noButton.setTypeface(type);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position matches the index in ListeCategoryArgent because the spinner adapter uses
        // getStringList.
        numCategoryChoisie = pos;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the first category when the spinner reports no selection.
        numCategoryChoisie = 0;
    }


    /**
     * Opens a dialog listing the custom (non-official) categories of the current month, each with
     * a delete action, plus a field and button to add a new one; closing the dialog rebuilds the
     * chart.
     */
    public void onClick_btn_modify_category(View v){
        Calendar now = Calendar.getInstance();
        // Final so the delete listener below can pass the same month key to
        // supprimerCategorieNonOffi.
        final String date = String.valueOf((now.get(Calendar.MONTH)+1)) + String.valueOf(now.get(Calendar.YEAR));
        ListeCategoryArgent.getInstance().loadDataFromDate(date,AChartEnginePieChartActivity.this);
        Button btnChoixMois = (Button) findViewById(R.id.btn_choix_mois);
        btnChoixMois.setText(mois[now.get(Calendar.MONTH)] + " "+ String.valueOf(now.get(Calendar.YEAR)));
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);



        LinearLayout postLayout = new LinearLayout(this);
        postLayout.setOrientation(LinearLayout.VERTICAL);
        postLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);




        // Create the list :
        final ListView listView = new ListView(this);

        // The adapter field is replaced here and in onClick_btn_historique; the row listeners
        // notify whichever adapter was assigned last, which is the one of the open dialog.
        adapter = new ListeUniverselleAdapter(this,ListeCategoryArgent.getInstance().getListeNameCategoryNonOffi(),
                null,
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Walks from the clicked control up to its row and then to the ListView to
                        // get the row's position in the list.
                        View parentRow = (View) v.getParent();
                        ListView listView = (ListView) parentRow.getParent();
                        int posInList = listView.getPositionForView(parentRow);
                        ListeCategoryArgent.getInstance().supprimerCategorieNonOffi(posInList,AChartEnginePieChartActivity.this,date);
                        adapter.notifyDataSetChanged();
                    }
                },
                null);

        listView.setAdapter(adapter);

        LinearLayout layoutCategoryAndButton = new LinearLayout(this);
        layoutCategoryAndButton.setOrientation(LinearLayout.HORIZONTAL);
        final EditText inputCategory = new EditText(this);
        inputCategory.setInputType(InputType.TYPE_CLASS_TEXT);
        inputCategory.setHint("Nouvelle catégorie");
        ImageButton buttonAdd = new ImageButton(this);
        buttonAdd.setImageResource(android.R.drawable.ic_input_add);
        buttonAdd.setBackgroundColor(Color.TRANSPARENT);
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the typed name as a category through ListeCategoryArgent, then refreshes
                // the list so the new name can appear.
                ListeCategoryArgent.getInstance().ajouterCategoryDansFichier(AChartEnginePieChartActivity.this,inputCategory.getText().toString());
                adapter.notifyDataSetChanged();
            }
        });



        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        layoutCategoryAndButton.addView(inputCategory,layoutParam);
        layoutCategoryAndButton.addView(buttonAdd,layoutParam);



        // Weight 2 lets the list take the spare vertical space above the add row.
        postLayout.addView(listView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,2));


        postLayout.addView(layoutCategoryAndButton,layoutParam);
        builder.setView(postLayout);



        // Cancelling the dialog runs the OnCancelListener below, so Retour, back and tapping
        // outside all lead to the chart rebuild.
        builder.setPositiveButton("Retour", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Rebuilds slices from ListeCategoryArgent so added or deleted categories are reflected in
        // the chart and total.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                mSeries.clear();
                mRenderer.removeAllRenderers();


                for(int i = 0;i<ListeCategoryArgent.getInstance().getSizeListe();i++){
                    CategoryArgent categoryArgent = ListeCategoryArgent.getInstance().get(i);
                    if(categoryArgent!=null) {
                        double euros = categoryArgent.getEuros();
                        if (euros != 0) {
                            mSeries.add(categoryArgent.getName() + " " + (int) ((euros / ListeCategoryArgent.getInstance().getTotalEuros()) * 10000) / 100.0 + "%", euros);
                            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                            renderer.setColor(categoryArgent.getColor());
                            mRenderer.addSeriesRenderer(renderer);

                        }
                    }
                }

                mChartView.repaint();

                TextView tv = (TextView) findViewById(R.id.chartTvTitle);
                String titleChart = "Dépense totale du mois : " + ListeCategoryArgent.getInstance().getTotalEuros() + "€";
                tv.setText(titleChart);
            }
        });

        AlertDialog alert = builder.create();

        alert.show();


        Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        ((View) noButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        noButton.setTextColor(Color.WHITE);

        ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        yesButton.setTypeface(type);
        noButton.setTypeface(type);
    }

    /**
     * Opens a month and year picker; confirming loads that month's data, updates the month button
     * and rebuilds the chart.
     */
    public void onClick_choix_mois(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogRepas);
        LinearLayout postLayout = new LinearLayout(this);;
        postLayout.setOrientation(LinearLayout.HORIZONTAL);
        postLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);


        //HORIZONTAL LAYOUT PARAM
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        Calendar now = Calendar.getInstance();
        final NumberPicker numberPickerYear = new NumberPicker(this);
        // Year picker is bounded to 2000..3000 and starts on the current year.
        numberPickerYear.setMinValue(2000);
        numberPickerYear.setMaxValue(3000);
        numberPickerYear.setValue(now.get(Calendar.YEAR));



        final NumberPicker numberPickerMonth = new NumberPicker(this);
        numberPickerMonth.setMinValue(1);
        numberPickerMonth.setMaxValue(12);
        // Values 1..12 map to the twelve names in mois, so the picker shows month names while
        // getValue still returns 1 to 12.
        numberPickerMonth.setDisplayedValues(mois);
        numberPickerMonth.setValue(now.get(Calendar.MONTH)+1);

        postLayout.addView(numberPickerMonth,layoutParam);
        postLayout.addView(new Space(this),20,5);
        postLayout.addView(numberPickerYear, layoutParam);
        builder.setView(postLayout);


        builder.setPositiveButton("Changer date", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int year = numberPickerYear.getValue();
                int month = numberPickerMonth.getValue();
                // Same month key format as onCreate: unpadded month followed by the year.
                String strDate = String.valueOf(month) + String.valueOf(year);
                ListeCategoryArgent.getInstance().loadDataFromDate(strDate,AChartEnginePieChartActivity.this);
                Button btnChoixMois = (Button) findViewById(R.id.btn_choix_mois);
                // Picker months are 1-based, so month - 1 indexes mois.
                btnChoixMois.setText(mois[month - 1] + " "+ String.valueOf(year));


                mSeries.clear();
                mRenderer.removeAllRenderers();


                for(int i = 0;i<ListeCategoryArgent.getInstance().getSizeListe();i++){
                    final CategoryArgent categoryArgent = ListeCategoryArgent.getInstance().get(i);
                    if(categoryArgent!=null) {
                        double euros = categoryArgent.getEuros();
                        if (euros != 0) {
                            mSeries.add(categoryArgent.getName() + " " + (int) ((euros / ListeCategoryArgent.getInstance().getTotalEuros()) * 10000) / 100.0 + "%", euros);
                            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                            renderer.setColor(categoryArgent.getColor());
                            mRenderer.addSeriesRenderer(renderer);

                        }
                    }
                }


                mChartView.repaint();

                TextView tv = (TextView) findViewById(R.id.chartTvTitle);
                String titleChart = "Dépense totale du mois : " + ListeCategoryArgent.getInstance().getTotalEuros() + "€";
                tv.setText(titleChart);

            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        AlertDialog alert = builder.create();

        alert.show();


        Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        ((View) noButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        noButton.setTextColor(Color.WHITE);

        ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        yesButton.setTypeface(type);
        noButton.setTypeface(type);
    }



    /**
     * Shows the expense history as a list with a delete action per row; closing it reloads
     * category totals and rebuilds the chart.
     */
    public void onClick_btn_historique(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogRepas);


        LinearLayout postLayout = new LinearLayout(this);
        postLayout.setOrientation(LinearLayout.VERTICAL);
        postLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);


        // Create the list :
        ListView listView = new ListView(this);

        HistoriqueDepenseArgent.getInstance().getlHistoriqueInGreatFormat(this);

        // Final so the row delete listener can read its size and remove entries from this same
        // list.
        final List<Object> lHistoriqueInGreatFormat = HistoriqueDepenseArgent.getInstance().getlHistoriqueInGreatFormat(this);

        adapter = new ListeUniverselleAdapter(this,lHistoriqueInGreatFormat,null,
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        View parentRow = (View) v.getParent();
                        ListView listView = (ListView) parentRow.getParent();
                        int posInList = listView.getPositionForView(parentRow);
                        // Computes the index before the removal below, mirroring the displayed
                        // position from the end: with 5 rows, row 0 maps to index 4 and row 4 to
                        // index 0.
                        HistoriqueDepenseArgent.getInstance().supprimerRowHistorique(AChartEnginePieChartActivity.this,lHistoriqueInGreatFormat.size()-1-posInList);
                        // Removes the entry from the displayed list too, so the adapter shows the
                        // deletion on notify.
                        lHistoriqueInGreatFormat.remove(posInList);
                        adapter.notifyDataSetChanged();
                    }
                },
                null);

        listView.setAdapter(adapter);

        builder.setView(listView);

        builder.setPositiveButton("Retour", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Runs on Retour as well, since that button cancels the dialog; reloads totals for the
        // date held by HistoriqueDepenseArgent so deleted expenses drop out of the chart.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSeries.clear();
                mRenderer.removeAllRenderers();

                ListeCategoryArgent.getInstance().lireAllCategoryArgentFromFile(AChartEnginePieChartActivity.this, HistoriqueDepenseArgent.getInstance().getCurrentDate());

                for (int i = 0; i < ListeCategoryArgent.getInstance().getSizeListe(); i++) {
                    CategoryArgent categoryArgent = ListeCategoryArgent.getInstance().get(i);
                    if (categoryArgent != null) {
                        double euros = categoryArgent.getEuros();
                        if (euros != 0) {
                            mSeries.add(categoryArgent.getName() + " " + (int) ((euros / ListeCategoryArgent.getInstance().getTotalEuros()) * 10000) / 100.0 + "%", euros);
                            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                            renderer.setColor(categoryArgent.getColor());
                            mRenderer.addSeriesRenderer(renderer);

                        }
                    }
                }


                mChartView.repaint();

                TextView tv = (TextView) findViewById(R.id.chartTvTitle);
                String titleChart = "Dépense totale du mois : " + ListeCategoryArgent.getInstance().getTotalEuros() + "€";
                tv.setText(titleChart);



            }
        });


        AlertDialog alert = builder.create();

        alert.show();


        Button yesButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);

        ((View) yesButton.getParent()).setBackgroundColor(Color.rgb(198, 198, 198));
        yesButton.setTextColor(Color.WHITE);

        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        yesButton.setTypeface(type);
    }








    /**
     * CLEAR_TOP finishes the activities above the target if it is already in the back stack and
     * brings it forward instead of stacking a new copy.
     */
    public void btn_come_back_money(View v)
    {
        Intent intent = new Intent(this,GestionArgentAccueilActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Same back-stack behaviour as btn_come_back_money, going to the main page.
     */
    public void btn_come_back_main_page(View v)
    {
        Intent intent = new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
