/*
 * Models a cocktail with its alcohol, soft and other ingredients, a description, and the alcohol
 * and soft names used for filtering. The constructor computes the alcohol degree once from the
 * alcohol ingredients. hasAlcool and hasSoft answer filter queries. A showDescription flag,
 * switched by showDescriptionOrNot and reduireDescription, decides whether toString returns just
 * the name or the full recipe.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

import java.util.List;

public class Cocktail {
    private String cocktailName;
    private List<Ingredient> lAlcool;
    private List<Ingredient> lSoft;
    private List<Ingredient> lIngredientAutre;
    private String description;
    private List<String> lEnumAlcool;
    private List<String> lEnumSoft;
    private double degresAlcool;
    private boolean showDescription = false;

    public Cocktail(String cocktailName, List<Ingredient> lAlcool, List<Ingredient> lSoft, List<Ingredient> lIngredientAutre, String description, List<String> lEnumAlcool, List<String> lEnumSoft) {
        this.cocktailName = cocktailName;
        this.lAlcool = lAlcool;
        this.lSoft = lSoft;
        this.lIngredientAutre = lIngredientAutre;
        // Must run after lAlcool is assigned, since it iterates that list.
        setDegresAlcool();
        this.description = description;
        this.lEnumAlcool = lEnumAlcool;
        this.lEnumSoft = lEnumSoft;
    }

    private void setDegresAlcool() {
        double sommePondereAlcool = 0;
        // Each alcohol Ingredient must wrap an Alcool, otherwise the cast throws; percentages are
        // on a 0–100 scale.
        for (Ingredient in : lAlcool) {
            sommePondereAlcool += ((Alcool) in.getObject()).getDegres() * in.getPourcentage();
        }

        // Rounding before dividing by 100 keeps two decimals: 37.5° at 33% gives 1237.5, rounded
        // to 1238, so 12.38°. An empty list gives 0.0.
        degresAlcool = (double) Math.round(sommePondereAlcool) / 100;
    }

    public void showDescriptionOrNot() {
        showDescription = !showDescription;
    }

    public void reduireDescription() {
        showDescription = false;
    }

    public double getDegresAlcool() {
        return degresAlcool;
    }

    public boolean hasAlcool(String alcool) {
        // The spinner label and "Tous" match every cocktail, so an unfiltered selection keeps all
        // of them; any other value must equal an lEnumAlcool entry exactly.
        if (alcool.equals("Alcools \u25bc") || alcool.equals("Tous")) {
            return true;
        }

        for (String alcoolObj : lEnumAlcool) {
            if (alcoolObj.equals(alcool)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSoft(String soft) {
        if (soft.equals("Softs \u25bc") || soft.equals("Tous")) {
            return true;
        }

        for (String softObj : lEnumSoft) {
            if (softObj.equals(soft)) {
                return true;
            }
        }
        return false;
    }


    public String toString() {
        if (!showDescription) {
            return cocktailName;
        }
        else {
            String chaineRes = cocktailName + "\n\n";
            boolean isAlcool = false;
            if (!lAlcool.isEmpty()) {
                isAlcool = true;
                for (Ingredient alc: lAlcool) {
                    chaineRes += alc.toString() + "\n";
                }
            }
            if (!lSoft.isEmpty()) {
                for (Ingredient sof: lSoft) {
                    chaineRes += sof.toString() + "\n";
                }
            }
            if (!lIngredientAutre.isEmpty()) {
                for (Ingredient autre: lIngredientAutre) {
                    chaineRes += autre.toString() + "\n";
                }
            }
            chaineRes += "\n" + description;
            // The degree line is added only when there is at least one alcohol ingredient, so soft
            // cocktails do not show 0.0°.
            if (isAlcool) {
                chaineRes += "\n\nDegrès d'alcool du cocktail: " + degresAlcool + "°";
            }
            return chaineRes;
        }
    }
}
