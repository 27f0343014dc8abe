/*
 * Lets a user submit a recipe, game or cocktail by mail through a form with a category spinner,
 * three text fields and a pseudonym. Choosing a category swaps the field hints, taken from three
 * parallel arrays indexed by spinner position. The send button enforces a two-minute gap between
 * sends, using a timestamp stored in a file through GlobalUtilitaire. It then builds one body
 * string and passes the sender, password, recipient list, subject and body to SendMailTask.
 */
package com.lanrivex.david.etreetudiant.Email;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.MainActivity;
import com.lanrivex.david.etreetudiant.R;

import java.util.Arrays;
import java.util.List;

public class MainEmailActivity extends Activity {
    private AdView mAdView;
    /**
     * The three hint arrays are parallel to listeCatArray: entry i of each array belongs to
     * category i.
     */
    final String[] messNoms = {"Nom du repas (ex: Pâtes crème et chorizo)",
            "Nom du jeu",
            "Nom du cocktail alcoolisé",
            "Nom du cocktail soft" };
    final String[] messIngredients = {"Ingrédients (ex: 100 g de pâtes, 80 g de chorizo, ...)",
            "Catégorie (ex: Avec balles de ping-pong)",
            "Ingrédients(ex: 25% Vodka, 75% Jus d'orange)",
            "Ingrédients(ex: 50% Jus de cramberry, 50% Eau gazeuse, 3 feuilles de menthe)" };
    final String[] messRecettes = {"Recette (ex: Couper le chorizo en dés, Faire revenir les dés de chorizo dans une poêle sans huile)",
            "Règle du jeu",
            "Conseils de préparation",
            "Conseils de préparation" };

    /**
     * Holds the time of the last send, as milliseconds since the epoch written in decimal text.
     */
    final String fileNameDelai = "filedelaiavantenvoideveloppeur.txt";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_mail);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf");
        tv_title.setTypeface(type);

        Button btn_email = (Button) findViewById(R.id.btn_send_mail);
        btn_email.setTypeface(type);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Button send = (Button) findViewById(R.id.btn_send_mail);

        // The order must match the hint arrays, since onItemSelected uses the position as their
        // index.
        String[] listeCatArray = {"Repas",
                "Jeu d'alcool",
                "Cocktail alcoolisé",
                "Cocktail soft"};


        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listeCatArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);


        final EditText et_nom = (EditText) findViewById(R.id.nom);
        final EditText et_ingredients = (EditText) findViewById(R.id.ingredients);
        final EditText et_recette = (EditText) findViewById(R.id.recette);

        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The bound keeps the index inside the four-entry hint arrays.
                if (position <= 3) {
                    et_nom.setHint(messNoms[position]);
                    et_ingredients.setHint(messIngredients[position]);
                    et_recette.setHint(messRecettes[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Reselects the first category when the selection is cleared.
                spinner.setSelection(0);
            }
        });


        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String contenu = GlobalUtilitaire.lireContenuFichier(fileNameDelai, MainEmailActivity.this);
                long time = System.currentTimeMillis();
                // A missing or empty file means no earlier send is recorded, so the wait check is
                // skipped.
                if (contenu != null && !contenu.isEmpty())
                    try {
                        long tstmp = Long.parseLong(contenu);
                        // 120000 ms is two minutes, so a click 90 seconds (90000 ms) after the
                        // last send is refused with a toast.
                        if ( time - tstmp < 120000) {
                            Toast.makeText(MainEmailActivity.this, "Veuillez attendre un peu avant de poster de nouveau", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }

                String fromEmail = "sender@mail.example";
                // Aucun mot de passe dans l'application : le serveur smtp_host relaie sans authentification
                String fromPassword = null;
                String toEmails = "contact@mail.example";
                // Splitting on commas with optional surrounding whitespace turns the recipient
                // string into a list; a single recipient gives a one-element list.
                List toEmailList = Arrays.asList(toEmails
                        .split("\\s*,\\s*"));
                String emailSubject = "Ajout depuis application";


                // The timestamp is written before the fields are read and the task starts, so the
                // wait begins with the attempt whatever the task's outcome.
                GlobalUtilitaire.ecrireDansFichier(fileNameDelai, String.valueOf(time), MainEmailActivity.this);

                String categorie = spinner.getSelectedItem().toString();
                String nom = et_nom.getText().toString();
                String ingredients = et_ingredients.getText().toString();
                String recettes = et_recette.getText().toString();

                EditText et_pseudo = (EditText) findViewById(R.id.pseudo);
                String pseudo = et_pseudo.getText().toString();

                // Fields are joined in a fixed order with "--" markers, and an empty field still
                // appears with its label.
                String emailBody = "-- " + categorie + "       --Nom: " + nom + "       --Ingredients: " + ingredients + "        --Recette: " + recettes + "         --Pseudo: " + pseudo;
                // The arguments are positional, so SendMailTask receives them in exactly this
                // order: sender, password, recipients, subject, body.
                new SendMailTask(MainEmailActivity.this).execute(fromEmail,
                        fromPassword, toEmailList, emailSubject, emailBody);
            }

        });
    }


    public void btn_come_back_main_page(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
