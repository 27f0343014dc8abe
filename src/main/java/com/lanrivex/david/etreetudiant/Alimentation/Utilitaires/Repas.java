/*
 * Models a meal with a name, an ingredient list, recipe text, an ID, and lists of categories and
 * main foods used for filtering. toString gives either the name alone or a block with ingredients
 * and recipe. A showRecette flag picks between them; showRecetteOrNot toggles it and
 * reduireRecette clears it. hasIngredient and isInCategory treat the ListeRepas default value and
 * "Tous" as matching every meal.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

import java.util.ArrayList;

public class Repas {
    private boolean showRecette = false;
    private String name;
    private ArrayList<Ingredient> listeIngredient;
    private ArrayList<String> listeCategoryAssocied;
    private ArrayList<String> listeMainAliment;
    private String recette;
    private int ID;

    /**
     * The lists are stored as passed, not copied, so addIngredient also changes the caller's list.
     * Both filter lists start empty here, so only the wildcard values match.
     */
    Repas(String name, ArrayList<Ingredient> listeIngredient, String recette, int ID){
        //Gérer une vérification d'unicité : passe par un int en général
        this.name = name; this.listeIngredient = listeIngredient;
        this.listeCategoryAssocied = new ArrayList<>();
        this.listeMainAliment = new ArrayList<>();
        this.recette = recette;
        this.ID = ID;
    }
    /**
     * If either filter list is null, hasIngredient or isInCategory throws when given a
     * non-wildcard name.
     */
    Repas(String name, ArrayList<Ingredient> listeIngredient, String recette, int ID, ArrayList<String> listeCategoryAssocied, ArrayList<String> listeMainAliment){
        //Gérer une vérification d'unicité : passe par un int en général
        this.name = name; this.listeIngredient = listeIngredient;
        this.listeCategoryAssocied = listeCategoryAssocied;
        this.listeMainAliment = listeMainAliment;
        this.recette = recette;
        this.ID = ID;
    }
    public void addIngredient(Ingredient i){
        listeIngredient.add(i);
    }
    public void removeIngredient(int i){
        listeIngredient.remove(i);
    }
    /**
     * Removes the first equal element; Ingredient does not override equals, so only the same
     * object matches.
     */
    public void removeIngredient(Ingredient i){
        listeIngredient.remove(i);
    }
    public String toString(){
        return (showRecette?  name + "\n\nIngredients:\n" + getStringIngredients() + "\nRecette:\n" + getRecette() : getName());
    }
    public String getRecette(){
        return recette;
    }
    public String getNameAndIngredients(){
        return name + "\n\nIngredients:\n" + getStringIngredients();
    }
    public int getID(){
        return ID;
    }
    /**
     * One line per ingredient: (200, "riz") gives "- 200 riz\n" and (0, "sel") gives "- sel\n".
     * Negative quantities are also omitted.
     */
    private String getStringIngredients(){
        String s = "";
        int size = listeIngredient.size(),q;
        for(int i = 0; i<size; i++){
            q = listeIngredient.get(i).getQteGrammes();
            s += "- ";
            if(q>0) s += q + " ";
            s += listeIngredient.get(i).getNom() + "\n";
        }
        return s;
    }
    public ArrayList<Ingredient> getListeIngredient(){
        return listeIngredient;
    }
    public String getName(){return name;}
    /**
     * Two calls in a row bring the meal back to name-only display.
     */
    public boolean showRecetteOrNot(){
        showRecette = !showRecette;
        return showRecette;
    }
    public void reduireRecette(){
        showRecette =false;
    }
    boolean hasIngredient(String nomIngredient){
        boolean result = true;
        // Any other name is true only on an exact match in listeMainAliment.
        if(!nomIngredient.equals(ListeRepas.getInstance().getDefaultAliment()) && !nomIngredient.equals("Tous")){
            result = false;
            for(String aliment : listeMainAliment) if(aliment.equals(nomIngredient)) return true;
        }
        return result;
    }
    boolean isInCategory(String nomCategory){
        boolean result = true;
        if(!nomCategory.equals(ListeRepas.getInstance().getDefaultCategory()) && !nomCategory.equals("Tous")){
            result = false;
            for(String categorie : listeCategoryAssocied) if(categorie.equals(nomCategory)) return true;
        }
        return result;
    }
}
