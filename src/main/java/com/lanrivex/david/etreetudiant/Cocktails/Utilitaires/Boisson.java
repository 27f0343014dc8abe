/*
 * A named drink, the base type that ingredient lines are formatted from.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

public class Boisson {
    final String name;

    public Boisson(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
