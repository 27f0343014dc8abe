/*
 * Pairs a drink or other item with its share of the total volume, and formats the pair as one
 * recipe line.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

public class Ingredient {
    Object object;
    double pourcentage;

    public Ingredient(Object object, double pourcentage) {
        this.object = object;
        this.pourcentage = pourcentage;
    }

    public Object getObject() {
        return object;
    }

    public double getPourcentage() {
        return pourcentage;
    }

    @Override
    public String toString() {
        String strIngredient;

        // Alcool is tested before Boisson because Alcool extends Boisson; the reverse order would
        // drop the degrees. For example, a 40.0° spirit at 25.0% prints "- name 40.0° (25.0% du
        // volume total)".
        if (object instanceof Alcool) {
            Alcool alcool = (Alcool) object;
            strIngredient = "- " + alcool.getName() + " " + alcool.getDegres() + "° (" + pourcentage + "% du volume total)";
        }
        else if (object instanceof Boisson) {
            strIngredient = "- " + ((Boisson) object).getName() + " (" + pourcentage + "% du volume total)";
        }
        else {
            // Any other object prints only its own toString, without the percentage.
            strIngredient = "- " + object.toString();
        }
        return strIngredient;
    }
}
