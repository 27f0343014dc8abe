/*
 * An alcoholic drink: a Boisson name plus its alcohol degree, read when computing cocktail
 * strength.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

public class Alcool extends Boisson {
    private double degresAlcool;

    public Alcool(String name, double degresAlcool) {
        super(name);
        this.degresAlcool = degresAlcool;
    }

    public double getDegres() {
        return degresAlcool;
    }

}
