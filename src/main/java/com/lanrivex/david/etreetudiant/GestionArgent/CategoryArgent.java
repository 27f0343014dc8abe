package com.lanrivex.david.etreetudiant.GestionArgent;

/**
 * Une catégorie représente réellement 1 poste de dépense.
 *      par |ex|'Loisir' ou encore 'Courses'|/ex|.
 */

public class CategoryArgent {

    // 0 par défaut quand aucune couleur n'est donnée
    private int color;
    // La valeur en euros des depenses totales |en|de cette categorie|/en|
    private double euros;
    // |en|Used to search category|/en|
    private String name;

    /**
     * |en|Constructor|/en|
     * @param color couleur de la catégorie
     * @param euros dépenses totales en €
     * @param name name of category
     */
    public CategoryArgent(int color, double euros, String name)
    {
        // euros is the running total for this category; addDepense and annuleDepense keep it
        // rounded to the cent.
        this.color = color;
        this.euros = euros;
        this.name = name;
    }

    public CategoryArgent(double euros, String name)
    {
        this.color = 0;
        this.euros = euros;
        this.name = name;
    }

    public int getColor()
    {
        return color;
    }

    public double getEuros()
    {
        return euros;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }

    /**
     * |en|ADD depense in euro|/en|
     * |fr|ajoute une dépenses|/fr|
     * Note : euros = arrondirAuCentieme(euros)
     * @param eurosDepense > 0
     */
    public void addDepense(double eurosDepense)
    {
        this.euros += eurosDepense;
        // Rounding after each addition keeps float error from building up, e.g. 0.1 + 0.2 gives
        // 0.30000000000000004, stored as 0.3.
        this.euros = arrondirAuCentieme(this.euros);
    }

    /**
     * |en|REMOVE depense in euro|/en|
     * |fr|annule une dépenses|/fr|
     * Note : "euros = arrondirAuCentieme(euros)", bloqué à 0
     * @param eurosDepense > 0
     */
    public void annuleDepense(double eurosDepense)
    {
        this.euros -= eurosDepense;
        this.euros = arrondirAuCentieme(this.euros);
        // Cancelling more than was recorded leaves the total at 0, never negative.
        if (this.euros<0){
            this.euros=0;
            System.out.println("ERROR This.euros < 0");
        }
    }

    // arrondir
    public double arrondirAuCentieme(double nombre) {
        // The divisor is a double so the long from Math.round is not divided as an integer;
        // 3.14159 gives 3.14.
        return Math.round(nombre * 100) / (double)100;
    }
}
