package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

import android.content.Context;
import android.widget.Toast;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Classe en charge des sauvegardes et chargements de données dans les fichiers
 */
public class ToolsEcritureFichier extends GlobalUtilitaire {

    /**
     * Fonction qui permet de sauvegarder la liste de course dans un fichier dans le stockage
     * @param lIngredient la liste de course qui sera sauvegardée, prend des Object pour être
     *                    compatible avec la ListeUniverselle
     * @param context context de la personne appelante
     */
    public static void ecrireListeCourseDansFichier(List<Object> lIngredient, Context context){

        BufferedWriter writer = null;

        try {
            // MODE_PRIVATE replaces the file, so every call rewrites the whole list.
            FileOutputStream fos = context.openFileOutput("lCourse.txt",Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            // Every element is cast to Ingredient. Only IOException is caught here, so another
            // type stops the loop with a ClassCastException.
            for(Object o : lIngredient) {
                //todo : écriture de la forme quantitée_nom qui se fait en deux, voir comment améliorer
                writer.write(((Ingredient) o).getQteGrammes() + "_" + ((Ingredient) o).getNom());
                writer.newLine();
            }
        } catch (IOException e) {
            System.out.println("IOException ecrireListeCourseDansFichier");
            e.printStackTrace();
        } finally {
            // writer stays null if the file cannot be opened. Closing the writer also closes the
            // stream.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fonction chargeant la liste de course depuis un fichier
     * @param context context de la personne appelante
     * @return la liste de course contenu dans le fichier
     */
    public static List<Object> lireListeCourseDansFichier(Context context){
        String fileText = lireContenuFichier("lCourse.txt",context);
        List<Object> lIngredient = new LinkedList<>();
        // A missing or empty file gives an empty list, never null.
        if(fileText != null && !fileText.equals("")){
            String[] lString = fileText.split("\n");
            for(String s : lString) {
                String[] info = s.split("_", 2);
                // Lines without an underscore are skipped; the name keeps its own underscores. A
                // quantity that is not a number gives quantity 0 and an "error" name, e.g.
                // "abc_riz" becomes "error abc riz".
                if(info.length>=2) {
                    try{
                        lIngredient.add(new Ingredient(Integer.parseInt(info[0]), info[1]));
                    }catch (Exception e){
                        lIngredient.add(new Ingredient(0, "error " + info[0] + " " + info[1]));
                    }
                }
            }
        }

        return lIngredient;
    }

    /**
     * Fonction chargeant la liste de course depuis un fichier
     * @param context context de la personne appelante
     * @return la liste de course contenu dans le fichier
     *
     * METHODE INCOMPLETE NE PAS UTILISER AVANT FINITION TODO JKDSQJSQDQLECMQL
     */
    public static List<Object> lireListeCategorieArgentDansFichier(Context context){
        String fileText = lireContenuFichier("lCourse.txt",context);
        List<Object> lIngredient = new LinkedList<>();
        if(fileText != null && !fileText.equals("")){
            String[] lString = fileText.split("\n");
            for(String s : lString) {
                String[] info = s.split("_");
                if(info.length>=2) {
                    try{
                        lIngredient.add(new Ingredient(Integer.parseInt(info[0]), info[1]));
                    }catch (Exception e){
                        lIngredient.add(new Ingredient(0, "error " + info[0] + " " + info[1]));
                    }
                }
            }
        }

        return lIngredient;
    }

    /**
     * Fonction appelant ajouterNewRepasDansFichier(int idRepas, Context context) lui envoyant l'id (int)
     * correspondant au repas demandé
     */
    public static void ajouterNewRepasDansFichier(Object r, Context context){
        // Meals are stored by their number in ListeRepas (getNumWithRepas), not by Repas.getID().
        ajouterNewRepasDansFichier(ListeRepas.getInstance().getNumWithRepas((Repas) r), context);
    }

    /**
     * Fonction ajoutant l'id d'un repas à la fin du fichier, s'il n'y est pas déjà
     * @param idRepas l'id du repas dans la ListeRepas
     * @param context context de la personne appelante
     */
    public static void ajouterNewRepasDansFichier(int idRepas, Context context){
        // vérifie que le repas n'est déjà dans la liste
        List<Integer> lIDRepasAlreadyIn = lireIDOfListeRepasDansFichier(context);
        // Ids already in the file are not written again. A missing or unreadable file counts as
        // holding no ids, so the id is appended.
        if(lIDRepasAlreadyIn != null) for(int i : lIDRepasAlreadyIn) if(i == idRepas) return;

        BufferedWriter writer = null;

        try {
            // MODE_APPEND writes at the end and keeps the earlier ids.
            FileOutputStream fos = context.openFileOutput("lRepas.txt",Context.MODE_APPEND);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(String.valueOf(idRepas));
            writer.newLine();

        } catch (IOException e) {
            System.out.println("IOException ajouterNewRepasDansFichier");
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fonction chargeant la liste de repas depuis un fichier
     * @param context context de la personne appelante
     * @return la liste de repas contenue dans le fichier
     */
    @Nullable
    public static List<Object> lireListeRepasDansFichier(Context context) {
        List<Integer> lIDRepasAlreadyIn = lireIDOfListeRepasDansFichier(context);
        // Returns null, not an empty list, when the file is missing or unreadable, so callers must
        // check.
        if(lIDRepasAlreadyIn == null) return null;
        List<Object> lRepas = new LinkedList<>();
        for(int id : lIDRepasAlreadyIn) {
            // Each id is looked up in ListeRepas, so the list keeps the order of the file.
            lRepas.add(ListeRepas.getInstance().getRepasWithNum(id));
        }
        return lRepas;
    }

    /**
     * Fonction qui permet d'obtenir l'ID de tous les repas contenu dans le fichier
     * @param context context de la personne appelante
     * @return une liste d'ID (int), null si un problème d'entrée/sortie est detecté
     */
    private static List<Integer> lireIDOfListeRepasDansFichier(Context context){

        FileInputStream inputStream;
        List<Integer> listeID;
        try {
            inputStream = context.openFileInput("lRepas.txt");
            if(inputStream!=null){
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                listeID = new LinkedList<>();
                try {
                    // There is one id per line. Any line that is not a number, including a blank
                    // one, shows a toast and makes the whole read return null.
                    while ((receiveString = bufferedReader.readLine()) != null) {
                        System.out.println(receiveString);
                        listeID.add(Integer.parseInt(receiveString));
                    }
                } catch (Exception e){
                    Toast.makeText(context,"Erreur lireListeRepasDansFichier (not ID)",Toast.LENGTH_LONG).show();
                    inputStream.close();
                    return null;
                }

                inputStream.close();
            }else {
                listeID = null;
            }
        } catch (FileNotFoundException e)  {
            listeID = null;
        } catch (IOException e) {
            listeID = null;
        }
        return listeID;

    }

    /** Fonction remettant à zéro la liste
     * @param context context de la personne appelante
     */
    private static void cleanListeRepasDansFichier(Context context){
        cleanFichier("lRepas.txt",context);
    }

    /**
     * Fonction effaçant l'ancienne liste, puis la remplace par la nouvelle
     * @param lRepas la nouvelle liste dans le cas d'une ListeRepas (contient un id)
     * @param context context de la personne appelante
     */
    public static void ecrireNewListeRepasDansFichier(List<Object> lRepas, Context context){
        // The file is emptied first and then refilled one meal at a time. A meal appearing twice
        // in lRepas is written once because each append checks the ids already present.
        cleanListeRepasDansFichier(context);
        for(Object r : lRepas){
            ajouterNewRepasDansFichier(r,context);
        }
    }
}
