/*
 * Holds an ingredient as a gram quantity and a name; addQteGrammes adds to the quantity, and
 * toString leaves the quantity out when it is zero.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

//todo : devrait être sur un autre paquet ?
public class Ingredient{
    private int qteGrammes;
    private String nom;
    public Ingredient(int qteGrammes, String nom){this.qteGrammes = qteGrammes; this.nom = nom;}
    public String toString(){
        // For example, (0, "sel") prints "sel" and (200, "riz") prints "200 riz"; a negative
        // quantity is still printed.
        return (qteGrammes != 0 ? qteGrammes + " " + nom : nom);
    }
    public int getQteGrammes() {
        return qteGrammes;
    }

    public String getNom() {
        return nom;
    }

    public void addQteGrammes(int qteGrammes) {
        this.qteGrammes += qteGrammes;
    }
}
