/*
 * Describes a game with a name, a list of prerequisites and a rules text. toString shows the name
 * alone or the full text, depending on a flag toggled by showDescriptionOrNot and cleared by
 * reduireDescription. isInCategory reuses the prerequisites as categories for filtering.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

import java.util.List;

public class Jeu {
    private String name;
    private List<String> prerequis;
    private String description;
    /**
     * Starts false, so every game is first shown collapsed.
     */
    private boolean showDescription;

    public Jeu(String name, List<String> prerequis, String description) {
        this.name = name;
        this.prerequis = prerequis;
        this.description = description;
    }

    public void showDescriptionOrNot() {
        showDescription = !showDescription;
    }

    public void reduireDescription() {
        showDescription = false;
    }

    public String toString() {
        if (!showDescription) {
            return name;
        }
        else {
            String chaineRes = name + "\n\n";
            // The "Prérequis :" heading is written only when there is at least one prerequisite.
            if (!prerequis.isEmpty()) {
                chaineRes += "Prérequis :\n";
                for (String prere: prerequis) {
                    chaineRes += "- ";
                    chaineRes += prere;
                    chaineRes += "\n";
                }
            }
            chaineRes += "\n";
            chaineRes += description;
            return chaineRes;
        }
    }

    public boolean isInCategory(String cat) {
        // The ListeJeux default category and "Tous" match every game; any other value must equal
        // one prerequisite exactly.
        if (cat.equals(ListeJeux.getInstance().getDefaultCategory()) || cat.equals("Tous"))
            return true;
        else {
            for (String strPrerequis : prerequis) {
                if (strPrerequis.equals(cat)) {
                    return true;
                }
            }
            return false;
        }
    }

}
