/*
 * Screen that lists per-person loans and borrowings and lets the user add or delete them. On
 * creation it loads the entries through the ListeEmpruntOuPret singleton and hands that same list
 * object to the adapter. Adds made through the singleton and removals made here therefore both
 * appear once notifyDataSetChanged is called. The two dialogs split an amount among people and
 * record each share with addEmpruntOuPret. They can also record the user's own share as an expense
 * in a ListeCategoryArgent category. A deletion is saved by rewriting the whole file.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PretsArgentActivity extends Activity{

    /**
     * The same list object the singleton holds; it is set once in onCreate, so a change made on
     * either side is seen by the other.
     */
    List<Object> lEmprunts;
    private AdView mAdView;
    private ListeUniverselleAdapter adapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prets_argent);
        TextView tv_title=(TextView) findViewById(R.id.tv_title);

        Typeface type= Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        ((Button)findViewById(R.id.btn_pret)).setTypeface(type);
        ((Button)findViewById(R.id.btn_emprunt)).setTypeface(type);

        // Loads a banner ad into the layout's AdView.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        final ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);


        // The read has to come first, because it creates the list that getListeEmpruntOuPret
        // returns on the next line.
        ListeEmpruntOuPret.getInstance().lireAllEmpruntOuPretFromFile(PretsArgentActivity.this);
        lEmprunts= ListeEmpruntOuPret.getInstance().getListeEmpruntOuPret();

        ListView listeEmpruntsView=(ListView)findViewById(R.id.lv_emprunts);

        adapter=new ListeUniverselleAdapter(PretsArgentActivity.this
                ,lEmprunts
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is the row itself, so its parent is the ListView; the row's
                // position selects the entry whose detail display is toggled.
                ListView listView = (ListView) v.getParent();
                int posInList=listView.getPositionForView(v);
                ((EmpruntOuPret)lEmprunts.get(posInList)).showDetailOrNot();

                adapter.notifyDataSetChanged();
            }
        }
                , new View.OnClickListener() {
            //Poubelle
            @Override
            public void onClick(View v) {
                // The delete icon sits inside a row, so two getParent steps are needed to reach
                // the ListView, and the row gives the position.
                View parentRow = (View) v.getParent();
                ListView listView = (ListView) parentRow.getParent();
                int posInList=listView.getPositionForView(parentRow);
                // Removing from the shared list and then rewriting the file saves the deletion;
                // the singleton's running total is not adjusted here.
                lEmprunts.remove(posInList);
                ListeEmpruntOuPret.getInstance().reecrireFichierEmprunt(v.getContext());

                adapter.notifyDataSetChanged();
            }
        }
                , null);

        listeEmpruntsView.setAdapter(adapter);

    }


    /**
     * Dialog for lending: one amount split among one or more comma-separated names, each recorded
     * as a PRET.
     */
    public void onClick_pret(View v){
        // get alert_dialog_pret.xml view
        View dialoglayout = getLayoutInflater().inflate(R.layout.alert_dialog_pret, null);

        AlertDialog.Builder builder=new AlertDialog.Builder(PretsArgentActivity.this,R.style.DialogRepas);
        builder.setView(dialoglayout);

        final MultiAutoCompleteTextView multiAutoCompleteTextView=(MultiAutoCompleteTextView)dialoglayout.findViewById(R.id.autocompletetextview);
        // Suggests names already present in the list.
        String[] nomsDejaEntres=getNameFromListeEmprunts();
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(this
                ,android.R.layout.simple_list_item_1
                ,nomsDejaEntres);
        multiAutoCompleteTextView.setAdapter(arrayAdapter);
        // With the comma tokenizer several names can be typed and completed one after another in
        // the same field.
        multiAutoCompleteTextView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        final EditText editText = (EditText) dialoglayout.findViewById(R.id.et_argent_pret);
        final EditText et_notes=(EditText)dialoglayout.findViewById(R.id.notesPrets);

        final CheckBox checkBox = (CheckBox)dialoglayout.findViewById(R.id.checkBox);

        final Spinner spinner=(Spinner)dialoglayout.findViewById(R.id.spinner);
        ArrayAdapter<String> spinnerAdapter =new ArrayAdapter<>(this
                ,android.R.layout.simple_spinner_item
                ,ListeCategoryArgent.getInstance().getStringList());
        spinner.setAdapter(spinnerAdapter);
        // The category picker stays hidden until the checkbox is ticked.
        spinner.setVisibility(View.INVISIBLE);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    spinner.setVisibility(View.VISIBLE);
                else
                    spinner.setVisibility(View.INVISIBLE);
            }
        });


        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty or unparsable amount returns early, and the dialog still closes with
                // nothing recorded.
                if (editText.getText().toString().isEmpty())
                    return;
                double argent;
                try {
                    argent =Double.parseDouble(editText.getText().toString());
                }catch (Exception e){
                    return;
                }

                // Tokens that are empty or made only of spaces are dropped, e.g. "Ana, ,Bob" keeps
                // "Ana" and " Bob".
                String[] noms=multiAutoCompleteTextView.getText().toString().split(",");
                LinkedList<String> nomsValides=new LinkedList<>();
                boolean nameIsValid;
                int nombre_noms=0;

                for (String name : noms){
                    nameIsValid=false;
                    if (!name.isEmpty()) {
                        int length=name.length();
                        for (int i=0 ;i<length;i++){
                            if (name.charAt(i)!=' '){
                                nameIsValid=true;
                                break;
                            }
                        }

                        if (nameIsValid) {
                            nombre_noms++;
                            nomsValides.add(name);
                        }
                    }
                }
                double argent_par_personne;
                // A ticked box means the user also pays a share. For 30 split between 2 names,
                // each gets 30/3 = 10 when ticked and 30/2 = 15 otherwise, rounded to cents.
                if (checkBox.isChecked())
                    argent_par_personne= Math.round(100*argent/(nombre_noms+1))/100.0;
                else
                    argent_par_personne=Math.round(100*argent/(nombre_noms))/100.0;

                // Only one space is removed at each end, so " Bob" becomes "Bob" but "  Bob" keeps
                // one leading space.
                for (String name : nomsValides){
                    if (name.charAt(0)==' ')
                        name=name.substring(1);

                    if (name.charAt(name.length()-1)==' ')
                        name=name.substring(0,name.length()-1);

                    // Each person gets the same rounded share and the same note as a loan; a name
                    // already in the list, ignoring case, is merged into its entry.
                    ListeEmpruntOuPret.getInstance().addEmpruntOuPret(
                            argent_par_personne
                            , name
                            , et_notes.getText().toString()
                            , EmpruntOuPret.PRET
                            , PretsArgentActivity.this);
                }
                // The adapter shows the shared list, so it only needs a refresh after
                // addEmpruntOuPret changes it.
                adapter.notifyDataSetChanged();


                // The expense recorded is the user's own share, not the whole amount; the spinner
                // position selects the category, and the toast shows that category's name.
                if (checkBox.isChecked()) {
                    int position=spinner.getSelectedItemPosition();
                    ListeCategoryArgent.getInstance().ajouterDepenseAndSetInFile(
                            PretsArgentActivity.this
                            , argent_par_personne
                            , position);

                    Toast.makeText(PretsArgentActivity.this
                            , "Ajout d'une dépense de "+argent_par_personne+" dans la catégorie "+ListeCategoryArgent.getInstance().getStringList().get(position)
                            , Toast.LENGTH_SHORT).show();
                }


            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        // The dialog buttons exist only after show(), so they are styled after it is called.
        final AlertDialog alert=builder.create();
        alert.show();

        Button yesButton =alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton=alert.getButton((DialogInterface.BUTTON_NEGATIVE));

        ((View)noButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        noButton.setTextColor(Color.WHITE);

        ((View)yesButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        yesButton.setTextColor(Color.WHITE);

        Typeface type= Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);

    }

    /**
     * Dialog for borrowing: one name, an amount divided by a chosen number of people, recorded as
     * an EMPRUNT.
     */
    public void onClick_emprunt(View v){
        // get alert_dialog_emprunt.xml view
        View dialoglayout = getLayoutInflater().inflate(R.layout.alert_dialog_emprunt, null);

        AlertDialog.Builder builder=new AlertDialog.Builder(PretsArgentActivity.this,R.style.DialogRepas);
        builder.setView(dialoglayout);

        final AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView)dialoglayout.findViewById(R.id.autocompletetextview);
        String[] nomsDejaEntres=getNameFromListeEmprunts();
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(this
                ,android.R.layout.simple_list_item_1
                ,nomsDejaEntres);
        autoCompleteTextView.setAdapter(arrayAdapter);

        final TextView textView= (TextView) dialoglayout.findViewById(R.id.textView);
        final EditText editText = (EditText) dialoglayout.findViewById(R.id.et_argent_pret);
        final EditText et_notes=(EditText)dialoglayout.findViewById(R.id.notesPrets);

        final CheckBox checkBox = (CheckBox)dialoglayout.findViewById(R.id.checkBox);
        // Number of people the amount is split among, from 1 to 100; a minimum of 1 keeps the
        // divisor above zero.
        final NumberPicker numberPicker=(NumberPicker)dialoglayout.findViewById(R.id.np_personnes);

        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        numberPicker.setValue(1);

        final Spinner spinner=(Spinner)dialoglayout.findViewById(R.id.spinner);
        ArrayAdapter<String> spinnerAdapter =new ArrayAdapter<>(this
                ,android.R.layout.simple_spinner_item
                ,ListeCategoryArgent.getInstance().getStringList());
        spinner.setAdapter(spinnerAdapter);
        spinner.setVisibility(View.INVISIBLE);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    spinner.setVisibility(View.VISIBLE);
                else
                    spinner.setVisibility(View.INVISIBLE);
            }
        });

        // Live preview of each person's share. onTextChanged clears it and afterTextChanged fills
        // it in, so an unparsable amount leaves it blank. For example, 25 and 3 people give 2500/3
        // = 833.33, then 833, then 8.33.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editText.getText().toString().isEmpty())
                    try {
                        textView.setText("Somme à rembourser : "+Math.round(Double.parseDouble(editText.getText().toString())*100/numberPicker.getValue())/100.0 +"€");
                    }catch (Exception e){
                        return;
                    }
            }
        });

        // Recomputes the same preview when the number of people changes.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (!editText.getText().toString().isEmpty())
                    try {
                        textView.setText("Somme à rembourser : "+ Math.round(Double.parseDouble(editText.getText().toString())*100/numberPicker.getValue())/100.0 +"€");
                    }catch (Exception e){
                        return;
                    }
            }
        });


        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty amount returns before the name is checked, so no toast appears.
                if (editText.getText().toString().isEmpty())
                    return;
                String name=autoCompleteTextView.getText().toString();

                Double argent_a_rembourser;
                try {
                    // Uses the same rounding as the preview, so the stored amount matches the
                    // amount shown.
                    argent_a_rembourser=Math.round(100*Double.parseDouble(editText.getText().toString())/numberPicker.getValue())/100.0;
                }catch (Exception e){
                    return;
                }

                // A name is valid only if it has at least one character that is not a space.
                boolean nameIsValid=false;
                if (!name.isEmpty()) {
                    int length=name.length();
                    for (int i=0 ;i<length;i++){
                        if (name.charAt(i)!=' ') {
                            nameIsValid = true;
                            break;
                        }
                    }

                    if (nameIsValid) {

                        // As in the lending dialog, one space is stripped from each end.
                        if (name.charAt(0)==' ')
                            name=name.substring(1);

                        if (name.charAt(name.length()-1)==' ')
                            name=name.substring(0,name.length()-1);


                        // Records the share as a borrowing; an existing name, ignoring case, is
                        // merged into its entry instead of being added again.
                        ListeEmpruntOuPret.getInstance().addEmpruntOuPret(
                                argent_a_rembourser
                                , name
                                , et_notes.getText().toString()
                                , EmpruntOuPret.EMPRUNT
                                , PretsArgentActivity.this);
                        adapter.notifyDataSetChanged();
                        // When ticked, the same share is also recorded as an expense in the
                        // selected category.
                        if (checkBox.isChecked()) {
                            int position=spinner.getSelectedItemPosition();
                            ListeCategoryArgent.getInstance().ajouterDepenseAndSetInFile(
                                    PretsArgentActivity.this
                                    , argent_a_rembourser
                                    , position);

                            Toast.makeText(PretsArgentActivity.this
                                    , "Ajout d'une dépense de "+argent_a_rembourser+" dans la catégorie "
                                            +ListeCategoryArgent.getInstance().getStringList().get(position)
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Reached with nameIsValid still false only for an empty or all-space name; parse
                // failures return earlier.
                if (!nameIsValid)
                    Toast.makeText(PretsArgentActivity.this,"Nom de personne invalide",Toast.LENGTH_SHORT).show();


            }
        });
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        final AlertDialog alert=builder.create();
        alert.show();

        Button yesButton =alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton=alert.getButton((DialogInterface.BUTTON_NEGATIVE));

        ((View)noButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        noButton.setTextColor(Color.WHITE);

        ((View)yesButton.getParent()).setBackgroundColor(Color.rgb(198,198,198));
        yesButton.setTextColor(Color.WHITE);

        Typeface type= Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        yesButton.setTypeface(type);
        noButton.setTypeface(type);

    }

    /**
     * Builds the autocomplete suggestions from the part of each entry's text before the first " :
     * ", which relies on EmpruntOuPret's toString putting the name first. The names are copied
     * into an array for ArrayAdapter.
     */
    public String[] getNameFromListeEmprunts(){
        List<String> names=new ArrayList<>();
        for (Object o : lEmprunts){
            if (names.isEmpty() || !(names.contains(o.toString()))){
                try{
                    names.add(o.toString().split(" : ")[0]);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        int n=names.size();
        String[] arrayNames=new String[n];
        for (int i=0;i<n;i++)
            arrayNames[i]=names.get(i);

        return arrayNames;
    }

    /**
     * Opens the money home screen; with FLAG_ACTIVITY_CLEAR_TOP, if that screen is already in the
     * task, the activities above it are finished.
     */
    public void btn_come_back_money(View v){
        Intent intent = new Intent(this, GestionArgentAccueilActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Same as btn_come_back_money, but it goes to the main screen.
     */
    public void btn_come_back_main_page(View v){
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
