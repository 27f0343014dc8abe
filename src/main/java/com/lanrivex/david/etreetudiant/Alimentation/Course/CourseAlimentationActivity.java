package com.lanrivex.david.etreetudiant.Alimentation.Course;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.Alimentation.AlimentationActivity;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.Ingredient;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeRepas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ListeUniverselleAdapter;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.Repas;
import com.lanrivex.david.etreetudiant.Alimentation.Utilitaires.ToolsEcritureFichier;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Shopping list screen. The list is read from file on creation and written back after every add,
 * remove or clear, so the file always matches what is shown.
 */
public class CourseAlimentationActivity extends Activity {

    private List<Object> listeIngredient;
    private String nom;
    private int quantite;

    private ListeUniverselleAdapter adapter;

    private AdView mAdView;

    private Repas current_repas;
    private int idCurrentRepas;
    private boolean[] repasDejaPropose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_alimentation);

        change_police_of_tv_and_buttons();

        //Retour
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Mise en place de la liste qui contient les courses déjà ajoutées
        ListView listeIngredientView = findViewById(R.id.ListeCourse);
        listeIngredient = ToolsEcritureFichier.lireListeCourseDansFichier(this);

        adapter = new ListeUniverselleAdapter(this, listeIngredient, null ,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clicked view sits inside a list row whose parent is the ListView. The row's
                // position is its index in listeIngredient, and this relies on that nesting in the
                // row layout.
                View ViewLigne= (View) v.getParent();
                ListView LV= (ListView) ViewLigne.getParent();
                int posInListe = LV.getPositionForView(ViewLigne);
                listeIngredient.remove(posInListe);

                ToolsEcritureFichier.ecrireListeCourseDansFichier(listeIngredient, CourseAlimentationActivity.this); //On sauvegarde aussi ici
                adapter.notifyDataSetChanged();
            }
        }, null);
        listeIngredientView.setAdapter(adapter);

        int nombreRepas = ListeRepas.getInstance().getSizeListeRepas();
        System.out.println(nombreRepas);
        // One flag per meal, indexed like ListeRepas. Java arrays already start at false; the loop
        // only makes that explicit.
        repasDejaPropose = new boolean[nombreRepas];
        for (int i=0; i<nombreRepas; i++)   //Par défaut tous les repas n'ont pas encore été proposés
            repasDejaPropose[i] = false;
        // The boolean result is not used here. current_repas is null if no meal could be chosen.
        loadRepasToPropose();   //Charger le premier repas proposé

        //Pub
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    //Permet de choisir le repas qui sera présenté dans la suggestion
    public boolean loadRepasToPropose(){
        // Chooses a meal not yet proposed and sets current_repas and idCurrentRepas. Returns false
        // and sets current_repas to null once every flag is true. Only a meal picked at random is
        // marked as proposed.
        int nombreRepas = ListeRepas.getInstance().getSizeListeRepas();
        int compteur = 0;
        // Example: 5 meals give up to 50 random draws before switching to a scan from index 0.
        int limite = nombreRepas * 10; //On fait nombreRepas * 10 tirages random avant de passer à une méthode plus brute
        boolean result;
        int num;

        while (true) {  //protection par limite
            // Math.random() is below 1, so num always falls in 0..nombreRepas-1.
            num = (int) (Math.random() * nombreRepas);
            // With zero meals the limit is 0, so the first draw exits here and no array element is
            // read.
            if (++compteur > limite ){ //On a fait trop de tirages car il ne reste que peu de repas non proposés
                for (int i=0; i<nombreRepas; i++){   //On cherche le premier repas pas encore proposé
                    if (repasDejaPropose[i] == false) {
                        current_repas = ListeRepas.getInstance().getRepasWithNum(i);
                        idCurrentRepas = i;
                        result = true;
                        return result;
                    }
                }
                //On arrive ici si tous les repas on déjà été proposés
                current_repas = null;
                result = false;
                return result;
            }
            if (repasDejaPropose[num] == false){    //Le repas sélectionné n'a pas encore été proposé, on le garde comme repas proposé
                repasDejaPropose[num] = true;
                current_repas = ListeRepas.getInstance().getRepasWithNum(num);
                idCurrentRepas = num;
                result = true;
                return result;
            }
        }
    }

    //On ajoute la course par clavier
    public void onClick_btn_manuel_add_course(View view){
        //Création du formulaire :
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);

        final TextView title = new TextView(this);
        String mess="Ajout manuel";
        title.setText(mess);
        title.setPadding(10, 30, 10, 30);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        LinearLayout postLayout = new LinearLayout(this);
        postLayout.setGravity(Gravity.CENTER);
        final EditText inputQte = new EditText(this);
        inputQte.setEms(4);
        inputQte.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputQte.setHint("Qté");
        inputQte.setGravity(Gravity.CENTER);
        final EditText inputProduit = new EditText(this);
        inputProduit.setEms(10);
        inputProduit.setInputType(InputType.TYPE_CLASS_TEXT);
        inputProduit.setHint("Produit");
        inputProduit.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        postLayout.addView(inputQte, layoutParam);
        postLayout.addView(inputProduit, layoutParam);
        builder.setView(postLayout);

        //Boutons
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Ajouter", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                try{
                    // An empty, non-numeric or out-of-range quantity becomes 0 instead of aborting
                    // the add.
                    quantite = Integer.parseInt(inputQte.getText().toString());
                } catch(Exception e) {
                    quantite = 0;
                }
                nom = inputProduit.getText().toString();
                // Nothing is saved when the name is empty. A name made only of spaces is still
                // accepted.
                if (nom.equals("")){ //Cas où la personne ne tape rien
                    return;
                }
                //On va vérifier si le produit n'existe pas déjà
                boolean AlreadyInListe = false;
                // Names are matched case-insensitively, so "Riz" and "riz" merge into one entry.
                // The existing entry keeps its original spelling and its quantity grows. The cast
                // assumes every element is an Ingredient.
                for (Object ingredient : listeIngredient) {
                    if (nom.equalsIgnoreCase(((Ingredient) ingredient).getNom())) {
                        ((Ingredient) ingredient).addQteGrammes(quantite);
                        AlreadyInListe = true;
                        break;
                    }
                }
                //Le produit n'existe pas, on va l'ajouter dans la liste des courses
                if (AlreadyInListe == false) {
                    Ingredient autre = new Ingredient(quantite, nom);
                    ((LinkedList<Object>)listeIngredient).addLast(autre);
                }
                ToolsEcritureFichier.ecrireListeCourseDansFichier(listeIngredient, CourseAlimentationActivity.this); //On sauvegarde aussi ici
                adapter.notifyDataSetChanged();
            }
        });

        //Afficher le menu
        AlertDialog alert = builder.create();
        alert.show();

        //Changer la couleur des boutons
        Button buttonYes = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button buttonNo = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        View parentNo = (View) buttonNo.getParent();
        parentNo.setBackgroundColor(Color.rgb(198,198,198));
        buttonNo.setTextColor(Color.WHITE);
        View parentYes = (View) buttonYes.getParent();
        parentYes.setBackgroundColor(Color.rgb(198,198,198));
        buttonYes.setTextColor(Color.WHITE);

        //Changer la police des boutons
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        buttonYes.setTypeface(type);
        buttonNo.setTypeface(type);
    }

    //Supprimer tous les courses
    public void onClick_delete_all_courses(View view){
        //Création du formulaire :
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogRepas);
        builder.setMessage("Vous êtes sur le point de supprimer tous les produits de votre liste de course, voulez vous continuer ?");
        builder.setTitle("ATTENTION !");
        builder.setPositiveButton("Supprimer tout !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Clearing and then saving writes an empty list to the file, so the deletion also
                // holds after a restart.
                listeIngredient.clear();
                ToolsEcritureFichier.ecrireListeCourseDansFichier(listeIngredient, CourseAlimentationActivity.this); //On sauvegarde aussi ici
                adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("Oh non surtout pas !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {   //On ne fait rien, l'action par défaut est de fermer le dialogue.
            }
        });

        //Afficher le menu
        AlertDialog alert = builder.create();
        alert.show();

        //Changer la couleur des boutons
        Button buttonYes = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button buttonNo = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        View parentNo = (View) buttonNo.getParent();
        parentNo.setBackgroundColor(Color.rgb(198,198,198));
        buttonNo.setTextColor(Color.WHITE);
        View parentYes = (View) buttonYes.getParent();
        parentYes.setBackgroundColor(Color.rgb(198,198,198));
        buttonYes.setTextColor(Color.WHITE);

        //Changer la police des boutons
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
        buttonYes.setTypeface(type);
        buttonNo.setTypeface(type);
    }

    //Bouton retour
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, closes this screen and
        // returns to the previous one.
        finish();
        return true;
    }

    //Changer la police de certains boutons et titres
    public void change_police_of_tv_and_buttons(){
        Button btn_ajout_manuel,btn_delete_all;
        TextView tv_title;

        // On récupère le TextView
        btn_ajout_manuel = (Button) findViewById(R.id.btn_ajouter_course_manuel);
        btn_delete_all = (Button) findViewById(R.id.btn_delete_all_courses);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // On créé la police
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");

        // On change la police par défaut du TextView
        tv_title.setTypeface(type);
        btn_ajout_manuel.setTypeface(type);
        btn_delete_all.setTypeface(type);
    }

    //Bouton retour vers la page alimentation
    public void btn_come_back_repas(View v) {
        Intent intent = new Intent(this, AlimentationActivity.class);
        // With CLEAR_TOP, if AlimentationActivity is already in the back stack, the activities
        // above it (this one included) are finished instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //Bouton retour page principale
    public void btn_come_back_main_page(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
