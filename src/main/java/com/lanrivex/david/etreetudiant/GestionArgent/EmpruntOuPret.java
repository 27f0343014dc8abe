package com.lanrivex.david.etreetudiant.GestionArgent;

import java.util.ArrayList;
import java.util.List;

/**
 * |en|Lend, or borrow money|/en|
 * |fr|Emprunt, prêt d'argent|/fr|
 */
public class EmpruntOuPret {
    // |en|Historique of all money events|/en|
    private List<String> lHistorique;
    /**
     * Signed net balance: positive for money lent, negative for money borrowed.
     */
    private double argent;
    private String name;
    // |en|Choice|/en|
    private int choix;
    // Show detailed historique, details, or not
    private boolean showDetail = false;

    // Choices
    static final int EMPRUNT = 0;
    static final int PRET = 1;

    /**
     * |en|Constructor|/en|
     *
     * @param argent                argent pretté ou emprunté
     * @param name                  nom de la personne
     * @param choix                 prêt / emprunt ?
     * @param firstElemOfHistorique first element of historique
     */
    public EmpruntOuPret(double argent, String name, int choix, String firstElemOfHistorique) {
        this.name = name;
        this.choix = choix;
        // Création historique
        lHistorique = new ArrayList<>();
        // Process
        if (choix == PRET) {
            this.argent = argent;
            // Only the history text is rounded to the cent (12.3456 gives 12.35); argent keeps the
            // exact value.
            lHistorique.add(firstElemOfHistorique + " : Prêt(" + Math.round(argent * 100) / 100.0 + "€)");
        } else {
            // A borrowing is stored negative, so isPositive is true only when lent money is at
            // least equal to borrowed money.
            this.argent = -argent;
            lHistorique.add(firstElemOfHistorique + " : Emprunt(" + Math.round(argent * 100) / 100.0 + "€)");
        }
    }

    /**
     * |en|Constructor quand on récupère depuis un fichier|/en|
     *
     * @param argent      argent pretté ou emprunté
     * @param name        nom de la personne
     * @param choix       prêt / emprunt ?
     * @param lHistorique historique
     */
    public EmpruntOuPret(double argent, String name, int choix, List<String> lHistorique) {
        // Process
        if (choix == PRET) {
            // Same sign rule as the other constructor: any choix other than PRET is treated as a
            // borrowing.
            this.argent = argent;
        } else {
            this.argent = -argent;
        }
        this.name = name;
        this.choix = choix;
        // The list is kept by reference, so addArgent appends to the caller's list.
        this.lHistorique = lHistorique;
    }

    // modifie la valeur de visibilité de la chaine de caractère montrant l'historique
    public void showDetailOrNot() {
        showDetail = !showDetail;
    }

    // vrai si l'argent est positif ou nul
    public boolean isPositive() {
        // Zero counts as positive.
        return argent >= 0;
    }

    /**
     * @return a description of the object
     */
    public String toString() {
        if (!showDetail) {
            return name + " : " + Double.toString(argent) + "€";
        } else {
            String s = name + " : " + Double.toString(argent) + "€\n\n";
            for (String strHisto : lHistorique) {
                s += "- " + strHisto + "\n\n";
            }
            return s;
        }
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @return total euros current value
     */
    public double getEuros() {
        return argent;
    }

    /**
     * @return choice
     */
    public int getChoix() {
        return choix;
    }

    /**
     * |en|ADD depense in euro|/en|
     * |fr|ajoute une dépenses|/fr|
     *
     * @param argent > 0
     */
    public void addArgent(double argent, String memo, int choix) {
        // Amounts add to or subtract from one balance: lending 20 then borrowing 30 leaves -10.
        if (choix == PRET) {
            this.argent += argent;
            lHistorique.add(memo + " : Prêt(" + argent + "€)");
        } else {
            this.argent -= argent;
            System.out.println(argent);
            lHistorique.add(memo + " : Emprunt(" + argent + "€)");
        }
        this.argent = Math.round(this.argent * 100) / 100.0;
    }

    public String getStringEncodedForFile() {
        // Fields are separated by single spaces, so spaces inside the name and history entries
        // become "__". argent is written with its sign, followed by choix.
        String s = name.replace(" ", "__") + " " + String.valueOf(argent) + " " + String.valueOf(choix);
        for (String strHisto : lHistorique) {
            s += " " + strHisto.replace(" ", "__");
        }
        return s;
    }
}
