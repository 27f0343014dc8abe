/*
 * Builds a single in-memory catalogue of cocktail recipes, plus the sorted label lists that the
 * filter selectors show, and answers filter and collapse requests against it. getInstance creates
 * the one instance on first use. The private constructor first fills the three label lists from
 * the private enums, then fills the alcoholic recipe list, then the alcohol-free one. Each
 * recipe's last two constructor arguments are label lists built from those same enums. The two
 * Cloned methods compare the caller's selections against each recipe through Cocktail.hasAlcool
 * and hasSoft. The getters hand back the stored lists themselves, so every caller shares and can
 * change the same state.
 */
package com.lanrivex.david.etreetudiant.Cocktails.Utilitaires;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * All state sits in instance fields of one lazily created object. Nothing is rebuilt after the
 * constructor runs, so the catalogue only changes if a caller mutates a list returned by a getter.
 */
public class listeCocktail {

    /**
     * Placeholder shown at the top of the alcohol selector. getListeCocktailAlcoolCloned skips any
     * condition equal to this exact text. It compares against an identical literal rather than
     * this constant, so editing one without the other would send the placeholder to hasAlcool as
     * if it were a real label.
     */
    public static final String defaultAlcool = "Alcools ▼";
    /**
     * Placeholder for the soft selectors. Both Cloned methods skip conditions equal to this text
     * through an identical literal, so the constant and those literals have to stay the same
     * string.
     */
    public static final String defaultSoft = "Softs ▼";

    /**
     * Null until the first getInstance call, then the one shared instance for every later call.
     */
    private static listeCocktail ourInstance = null;
    /**
     * Sorted labels from EnumerationAlcool with "Tous" inserted at index 0, 25 entries in all. Set
     * once by setlAlcools and returned unchanged by getlAlcools.
     */
    private List<String> lAlcools;
    /**
     * Sorted EnumerationSoft labels with "Tous" at index 0. That is 20 entries, including the
     * label "Jus d'ananas" twice.
     */
    private List<String> lSofts;
    /**
     * Sorted EnumerationPourCocktailSoft labels with "Tous" at index 0, 30 entries. It is the
     * label source for the alcohol-free selector.
     */
    private List<String> lSoftsPourCocktailSoft;
    /**
     * Alcohol-free recipes, typed as Object like listeCocktails. Every element added is a
     * Cocktail, and the readers cast each one back before use.
     */
    private List<Object> lCocktailSoft;
    /**
     * Alcoholic recipes plus the one entry that initListeCocktailSoft appends. The readers cast
     * every element to Cocktail, so only Cocktail objects may be stored here.
     */
    private List<Object> listeCocktails;

    /**
     * Creates the instance on the first call and returns that same object on every call after it.
     * All callers therefore read, filter and collapse one shared set of lists.
     */
    public static listeCocktail getInstance() {
        if (ourInstance == null) {
            ourInstance = new listeCocktail();
        }
        return ourInstance;
    }

    /**
     * Private, so an instance can only come from getInstance. Every initialiser runs exactly once,
     * so the catalogue is complete before getInstance hands it out.
     */
    private listeCocktail() {
        setlAlcools();
        setlSofts();
        setlSoftPourCocktailSoft();
        // Must run before initListeCocktailSoft, which also appends one recipe to listeCocktails.
        // With the two calls swapped, that add would find the field still null and throw
        // NullPointerException.
        initListeCocktailAlcool();
        initListeCocktailSoft();

    }

    /**
     * Pairs each alcohol constant with the display label returned by toString. Only the label ever
     * reaches a list, so renaming a constant changes nothing visible. Editing a label changes both
     * lAlcools and every recipe label list that refers to that constant.
     */
    private enum EnumerationAlcool {
        Baileys ("Baileys"),
        Whisky ("Whisky"),
        Vodka ("Vodka"),
        VodkaNoire ("Vodka Noire"),
        RhumBlanc ("Rhum blanc"),
        Tequila ("Tequila"),
        RhumBrun ("Rhum brun"),
        VinBlanc ("Vin blanc"),
        CuracaoBleu ("Curaçao bleu"),
        Gin ("Gin"),
        /**
         * The label keeps its parenthesised examples. That whole string is what lands in lAlcools
         * and in Goudron's alcohol label list.
         */
        SpiritueuxAnisé ("Spiritueux anisé (Pastis, Ricard...)"),
        /**
         * This label reads "Triple sec (ex: cointreau...)", while the Side-car and
         * Cointreaupolitain ingredients are named "Triple sec (cointreau...)". Only the label form
         * comes from here.
         */
        TripleSec ("Triple sec (ex: cointreau...)"),
        Cognac ("Cognac"),
        Amaretto ("Amaretto"),
        Jagermeister ("Jägermeister"),
        Pisang ("Pisang"),
        Campari ("Campari"),
        Cachaca ("Cachaça"),
        LiqueurDeCafe ("Liqueur de café"),
        LiqueurDePeche ("Liqueur de pêche"),
        CremeDeCassis ("Crème de Cassis"),
        LiqueurDeMure ("Liqueur de mûre"),
        Picon ("Picon"),
        Biere ("Bière");

        /**
         * Overwritten by the constructor for every constant, since each one passes a label. The
         * empty initial value is never what toString returns.
         */
        private String name = "";

        EnumerationAlcool(String name) {
            this.name = name;
        }

        /**
         * Returns the label rather than the constant name. The set* methods and all recipe label
         * lists depend on this.
         */
        public String toString() {
            return this.name;
        }
    }

    /**
     * Labels offered in the soft selector for alcoholic recipes, 19 constants in all. JusDAnanas
     * and JusDeAnanas carry the same label, so either constant produces the string "Jus d'ananas".
     */
    private enum EnumerationSoft {
        JusDOrange ("Jus d'orange"),
        Cafe ("Café"),
        Coca ("Coca cola"),
        JusDAnanas ("Jus d'ananas"),
        EauGazeuse ("Eau gazeuse"),
        JusDeCitron ("Jus de citron"),
        JusDePomme ("Jus de pomme"),
        Limonade ("Limonade"),
        LaitConcentreSucre ("Lait concentré sucré"),
        SiropDeChocolat ("Sirop de chocolat"),
        CremeFraicheLiquide ("Crème fraîche liquide"),
        EnergyDrink ("Energy drink"),
        JusDeCranberry ("Jus de cranberry"),
        /**
         * Same label as JusDAnanas. The recipes use both: Deep Valley uses JusDAnanas, while
         * Acapulco Golden and Mary Pickford use JusDeAnanas. Since toString returns the label,
         * either gives an equal string.
         */
        JusDeAnanas ("Jus d'ananas"),
        Grenadine ("Sirop de grenadine"),
        SiropDeSucreDeCanne ("Sirop de sucre de canne"),
        SiropDeVanille ("Sirop de vanille"),
        IndianTonic ("Indian Tonic"),
        JusDePamplemousse ("Jus de pamplemousse");

        /**
         * Holds the label passed by the constant's declaration; it is never reassigned after
         * construction.
         */
        private String name = "";

        EnumerationSoft(String name) {
            this.name = name;
        }

        /**
         * Display label, used by setlSofts and by the soft label lists of the alcoholic recipes.
         */
        public String toString() {
            return this.name;
        }
    }

    /**
     * Labels for the alcohol-free selector, 29 constants with no label shared by two of them. It
     * is a different set from EnumerationSoft: it adds labels such as "Lait", "Jus de mangue" and
     * "Sirop de menthe", and lacks "Café", "Energy drink" and "Sirop de chocolat".
     */
    private enum EnumerationPourCocktailSoft {
        JusDOrange ("Jus d'orange"),
        JusDePomme ("Jus de pomme"),
        JusDeMangue ("Jus de mangue"),
        JusDeBanane ("Jus de banane"),
        JusDePeche ("Jus de pêche"),
        JusDeAbricot ("Jus d'abricot"),
        JusDePoire ("Jus de poire"),
        JusDeFruitDeLaPassion("Jus de fruit de la passion"),
        Coca ("Coca cola"),
        EauGazeuse ("Eau gazeuse"),
        JusDeLitchi ("Jus de litchi"),
        SiropDeFraise ("Sirop de fraise"),
        JusDeGoyave ("Jus de goyave"),
        JusDeAnanas ("Jus d'ananas"),
        JusDeCitron ("Jus de citron"),
        JusDeFramboise ("Jus de framboise"),
        Limonade ("Limonade"),
        ChocolatChaud ("Chocolat chaud"),
        LaitDeCoco ("Lait de coco"),
        Lait ("Lait"),
        CremeFraicheLiquide ("Crème fraîche liquide"),
        JusDeCranberry ("Jus de cranberry"),
        Grenadine ("Sirop de grenadine"),
        SiropDeMenthe ("Sirop de menthe"),
        SiropDeOrgeat ("Sirop d'orgeat"),
        SiropDeVanille ("Sirop de vanille"),
        SiropDeSucreDeCanne ("Sirop de sucre de canne"),
        IndianTonic ("Indian Tonic"),
        JusDePamplemousse ("Jus de pamplemousse");

        /**
         * Set once from the constructor argument; every constant passes a label, so the empty
         * default never shows.
         */
        private String name = "";

        EnumerationPourCocktailSoft(String name) {
            this.name = name;
        }

        /**
         * Display label, used by setlSoftPourCocktailSoft and by the label lists of the
         * alcohol-free recipes.
         */
        public String toString() {
            return this.name;
        }
    }

    /**
     * Fills a fresh LinkedList with the 24 labels in declaration order, sorts it, then inserts
     * "Tous" so that option heads the list wherever it would have sorted. Collections.sort uses
     * String.compareTo, which compares char values one at a time. For example, "Cachaça" comes
     * before "Campari" because 'c' is below 'm', and both come before "Cognac" because 'a' is
     * below 'o'.
     */
    private void setlAlcools() {
        this.lAlcools = new LinkedList<>();
        for (EnumerationAlcool item : EnumerationAlcool.values()) {
            lAlcools.add(item.toString());
        }
        // The order is case-sensitive and accent-sensitive. "Rhum blanc" comes before "Rhum brun"
        // ('l' is below 'r'). "Vodka" comes before "Vodka Noire" because a string sorts ahead of
        // any longer string it is a prefix of.
        Collections.sort(lAlcools);
        // Inserted after sorting so the sort cannot move it. Index 0 is the selector's first
        // option.
        lAlcools.add(0, "Tous");
    }

    /**
     * Same build as setlAlcools over the 19 soft labels, giving 20 entries. No duplicates are
     * removed, so both constants labelled "Jus d'ananas" end up side by side after sorting.
     */
    private void setlSofts() {
        this.lSofts = new LinkedList<>();
        for (EnumerationSoft item : EnumerationSoft.values()) {
            lSofts.add(item.toString());
        }
        // Labels beginning "Jus d'" sort ahead of those beginning "Jus de", because the apostrophe
        // (39) is below 'e' (101). So "Jus d'ananas" and "Jus d'orange" come before "Jus de
        // citron".
        Collections.sort(lSofts);
        lSofts.add(0, "Tous");
    }

    /**
     * Same build over the 29 alcohol-free labels, giving 30 entries. Accented letters have char
     * values above every unaccented lowercase letter. The p-juices therefore sort as "Jus de
     * pamplemousse", "Jus de poire", "Jus de pomme", then "Jus de pêche".
     */
    private void setlSoftPourCocktailSoft() {
        this.lSoftsPourCocktailSoft = new LinkedList<>();
        for (EnumerationPourCocktailSoft item : EnumerationPourCocktailSoft.values()) {
            lSoftsPourCocktailSoft.add(item.toString());
        }
        // Sorting happens before "Tous" is inserted, for the same reason as in setlAlcools.
        Collections.sort(lSoftsPourCocktailSoft);
        lSoftsPourCocktailSoft.add(0, "Tous");
    }

    /**
     * Returns the stored list itself, not a copy. Anything a caller adds or removes is seen by
     * every later caller of this getter.
     */
    public List<String> getlSoftsPourCocktailSoft() {
        return lSoftsPourCocktailSoft;
    }

    //*****************/
    /*LISTE COCKTAIL*/
    //**************/

    public void reduireDescriptionSauf(Cocktail cocktail) {
        // Walks every entry of listeCocktails and calls reduireDescription on each one that
        // Cocktail.equals says differs from the argument, so only the matching entry is left as it
        // was. The size is read once before the loop, and the list is not changed inside it. An
        // argument equal to no entry, including null under the equals contract, means every entry
        // gets reduireDescription.
        int size = this.listeCocktails.size();
        Cocktail c;
        for (int i=0; i<size; i++) {
            // The cast assumes every element is a Cocktail. Any other object in the list would
            // throw ClassCastException here.
            c = (Cocktail) this.listeCocktails.get(i);
            // c is the receiver of equals, so a null argument does not throw here.
            if (!c.equals(cocktail)) {
                c.reduireDescription();
            }
        }
    }

    /**
     * Same walk as reduireDescriptionSauf, over lCocktailSoft only. "Strawberry and vanilla
     * rainbow" sits in listeCocktails, so reduireDescriptionSauf reaches it and this method does
     * not.
     */
    public void reduireDescriptionSoftSauf(Cocktail cocktail) {
        int size = this.lCocktailSoft.size();
        Cocktail c;
        for (int i=0; i<size; i++) {
            c = (Cocktail) this.lCocktailSoft.get(i);
            // Same cast rule as in reduireDescriptionSauf: every element of lCocktailSoft must be
            // a Cocktail.
            if (!c.equals(cocktail)) {
                c.reduireDescription();
            }
        }
    }

    /**
     * Returns the stored alcohol label list itself; caller changes are shared by everyone who
     * calls this later.
     */
    public List<String> getlAlcools() {
        return this.lAlcools;
    }

    /**
     * Returns the stored soft label list itself, duplicate "Jus d'ananas" included.
     */
    public List<String> getlSofts() {
        return this.lSofts;
    }

    /**
     * Creates listeCocktails and appends the alcoholic recipes in list order, which is also the
     * order the Cloned filter returns them. Each entry passes, in order: a name, alcohol
     * ingredients, soft ingredients, other items, recipe text with bullets separated by blank
     * lines, and two label lists. The ingredient names are free text, while the labels come from
     * enum toString values. The two can differ in spelling, as in Tequila Sunrise.
     */
    private void initListeCocktailAlcool(){

        // A new ArrayList each time, so calling this again would drop any entry added since. That
        // includes the one initListeCocktailSoft appends.
        this.listeCocktails = new ArrayList<>();

        // Caipirinha puts its whole amount, 100, on its single alcohol and has an empty soft list.
        // The lime and sugar go in the third list with amount 0, which is the value every
        // other-item entry in this file uses.
        listeCocktails.add(new Cocktail(
                "Caipirinha",                                                   //Nom
                new LinkedList<Ingredient>(){{
                    // Each {{ }} block is an anonymous LinkedList subclass whose instance
                    // initializer runs the add calls. Because it is created inside an instance
                    // method, each such list also holds a reference to this listeCocktail.
                    add(new Ingredient(new Alcool("Cachaça", 40), 100.D));
                }},               //Liste alcools
                new LinkedList<Ingredient>(){},                                 //Liste softs
                new LinkedList<Ingredient>(){{                                  //Liste autres
                    // Other items carry amount 0 and have no entry in either label list.
                    add(new Ingredient("1 citron vert", 0.D));
                    add(new Ingredient("1 cuillère à soupe de sucre", 0.D));
                }},
                "• Laver le citron vert et couper les deux extrémités. Couper le citron" +
                        " en 8-9 morceaux et retirer la partie blanche centrale (provoque l'amertume)" +
                        "\n\n• Verser une cuillère à soupe de sucre sur les citrons dans le verre puis piler fermement le tout pour extraire le maximum de jus" +
                        "\n\n• Recouvrir d'une bonne couche de glace pilée" +
                        "\n\n• Compléter le niveau cachaça",                   //Recette
                new ArrayList<String>(){{
                    // The label comes from the enum, so it is exactly the string that appears in
                    // lAlcools.
                    add(EnumerationAlcool.Cachaca.toString());
                }}, //Liste des alcools
                new ArrayList<String>(){}));                               //Liste des softs

        // The amounts add up to 100 (30 + 60 + 10). The ingredient is named "Jus d'oranges", while
        // its label, EnumerationSoft.JusDOrange, is "Jus d'orange". Only the label form is tied to
        // the selector.
        listeCocktails.add(new Cocktail(
                "Tequila Sunrise",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Tequila", 40), 30.D));
                }},                                                                                              //Alcools
                new LinkedList<Ingredient>(){{
                    // A free-text Boisson name; nothing here checks it against the EnumerationSoft
                    // labels.
                    add(new Ingredient(new Boisson("Jus d'oranges"), 60.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},                                                                                              //Softs
                new LinkedList<Ingredient>(){},                                 //Liste Autres
                "• Directement dans le verre, verser la tequila sur des glaçons" +
                        "\n\n• Compléter avec le jus d'oranges et remuer" +
                        "\n\n• Verser doucement le sirop de grenadine pour qu'il tombe au fond et remuer légèrement" +
                        "\n\n• Le verre peut être décoré avec une rondelle d'orange",     //Recette
                new ArrayList<String>(){{                                       //Liste d'alcools
                    // One alcohol label, matching the single alcohol ingredient.
                    add(EnumerationAlcool.Tequila.toString());
                }},
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationSoft.JusDOrange.toString());
                    add(EnumerationSoft.Grenadine.toString());
                }}));

        // Monaco adds up to 100 (70 + 5 + 25). Its soft labels are listed in a different order
        // from its soft ingredients, and nothing here ties the two orders together.
        listeCocktails.add(new Cocktail(
                "Monaco",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Bière", 6), 70.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 5.D));
                    add(new Ingredient(new Boisson("Limonade"), 25.D));
                }},
                new LinkedList<Ingredient>(){},                                 //Liste Autres
                "• Servir le sirop et la limonade sur des glaçons puis allonger avec la bière" +
                        "\n\n• Consommer très frais",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Biere.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Limonade.toString());
                    add(EnumerationSoft.Grenadine.toString());
                }}
        ));

        // Jacqueline adds up to 100 (70 + 20 + 10). VinBlanc is its only alcohol label and "Vin
        // blanc" its only alcohol ingredient, so both lists name the same spirit.
        listeCocktails.add(new Cocktail(
                "Jacqueline",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vin blanc", 12), 70.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Limonade"), 20.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le sirop de grenadine, le vin blanc et la limonade" +
                        "\n\n• Placer quelques glaçons et remuer légèrement",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.VinBlanc.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Grenadine.toString());
                    add(EnumerationSoft.Limonade.toString());
                }}
        ));

        // Spritz has two alcohols and one soft, 30 + 40 + 30 = 100. Its alcohol labels list
        // VinBlanc before Campari, the reverse of the ingredient order.
        listeCocktails.add(new Cocktail(
                "Spritz",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Campari", 25), 30.D));
                    add(new Ingredient(new Alcool("Vin blanc", 12), 40.D));

                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Eau gazeuse"), 30.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser dans le verre sur des glaçons" +
                        "\n\n• Mélanger" +
                        "\n\n• Peut être décoré avec une demi tranche d'orange",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.VinBlanc.toString());
                    add(EnumerationAlcool.Campari.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EauGazeuse.toString());
                }}
        ));

        // Kir has two alcohols only, 80 + 20 = 100, and an empty soft label list. With no soft
        // chosen (only "Softs ▼" or an empty condition list), the soft loop never calls hasSoft,
        // so Kir passes on its alcohol labels alone.
        listeCocktails.add(new Cocktail(
                "Kir",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vin blanc", 12), 80.D));
                    add(new Ingredient(new Alcool("Crème de Cassis", 16), 20.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Verser la crème puis le vin banc qui doit être frais et déguster",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.VinBlanc.toString());
                    add(EnumerationAlcool.CremeDeCassis.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Vodka Red Bull adds up to 100 (25 + 75). Its soft label EnergyDrink, "Energy drink", is
        // also the exact ingredient name here.
        listeCocktails.add(new Cocktail(
                "Vodka Red Bull",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Energy drink"), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser les deux ingrédients dans un verre contenant des glaçons",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EnergyDrink.toString());
                }}
        ));

        // Jäger Bomb uses the same 25 + 75 split and the same soft label as Vodka Red Bull. Its
        // alcohol label comes from Jagermeister, whose string keeps the umlaut: "Jägermeister".
        listeCocktails.add(new Cocktail(
                "Jäger Bomb",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Jägermeister", 35), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Energy drink"), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser l'energy drink frais dans un grand verre" +
                        "\n\n• Verser le Jägermeister dans un verre à shot" +
                        "\n\n• Placer le verre à shot dans le grand verre et boire cul sec",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Jagermeister.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EnergyDrink.toString());
                }}
        ));

        // Screwdriver adds up to 100 (25 + 75). Its recipe text is one bullet whose two halves are
        // joined with a leading space, so no blank line separates them.
        listeCocktails.add(new Cocktail(
                "Screwdriver (Vodka orange)",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus d'orange"), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser directement les ingrédients dans un verre et décorer d'une demi tranche d'orange" +
                        " ou bien verser les ingrédients dans le shaker, frapper et servir",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDOrange.toString());
                }}

        ));

        // Amaretto Soul adds up to 100 (70 + 20 + 10). The ingredient reads "Jus de citrons" in
        // the plural while the label is "Jus de citron". Pink Lady, Side-car, Cointreaupolitain
        // and Deep Valley pair them the same way.
        listeCocktails.add(new Cocktail(
                "Amaretto Soul",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Amaretto", 28), 70.D));
                }},
                new LinkedList<Ingredient>(){{
                    // Plural ingredient name; the matching label at JusDeCitron is singular.
                    add(new Ingredient(new Boisson("Jus de citrons"), 20.D));
                    add(new Ingredient(new Boisson("Sirop de sucre de canne"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mettre des glaçons dans un verre, verser les ingrédients et mélanger" +
                        " ou frapper au shaker avec des glaçons et verser dans le verre en retenant ces glaçons",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Amaretto.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.SiropDeSucreDeCanne.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Pink Lady adds up to 100 (60 + 30 + 10), plus two other items at amount 0. Only the two
        // soft ingredients get labels; the egg white and the cream have none.
        listeCocktails.add(new Cocktail(
                "Pink Lady",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Gin", 37.5), 60.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de citrons"), 30.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 blanc d'oeuf", 0.D));
                    add(new Ingredient("1 cuillère à café de crème fraîche liquide", 0.D));
                }},
                "• Mettre tous les ingrédients dans le shaker avec de la glace, frapper énergétiquement et servir dans un verre à cocktail",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Gin.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Grenadine.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Side-car adds up to 100 (30 + 50 + 20). Its triple sec ingredient is named differently
        // from the TripleSec label.
        listeCocktails.add(new Cocktail(
                "Side-car",
                new LinkedList<Ingredient>(){{
                    // "Triple sec (cointreau...)" is free text and is not the
                    // EnumerationAlcool.TripleSec label.
                    add(new Ingredient(new Alcool("Triple sec (cointreau...)", 40), 30.D));
                    add(new Ingredient(new Alcool("Cognac", 40), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de citrons"), 20.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Servir tous les ingrédients dans un verre contenant des glaçons et mélanger ou bien" +
                        " réaliser la préparation dans un shaker",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.TripleSec.toString());
                    add(EnumerationAlcool.Cognac.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Cointreaupolitain adds up to 100 (50 + 30 + 20). Its triple sec ingredient uses the same
        // spelling as Side-car's, not the enum label.
        listeCocktails.add(new Cocktail(
                "Cointreaupolitain",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Triple sec (cointreau...)", 40), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de cranberry"), 30.D));
                    add(new Ingredient(new Boisson("Jus de citrons"), 20.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser dans un verre sur des glaçons et mélanger" +
                        " ou réaliser la préparation dans un shaker",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.TripleSec.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDeCranberry.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Picon Bière has two alcohols, 20 + 80 = 100, and an empty soft label list. Like Kir, it
        // needs only its alcohol labels to pass when no soft is chosen.
        listeCocktails.add(new Cocktail(
                "Picon Bière",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Picon", 21), 20.D));
                    add(new Ingredient(new Alcool("Bière", 6), 80.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Verser le Picon directement dans le verre puis la bière" +
                        "\n\n• Agiter légèrement si nécessaire",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Picon.toString());
                    add(EnumerationAlcool.Biere.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Crème de Baileys adds up to 100 (35 + 35 + 25 + 5). It lists a whisky under the
        // ingredient name "Whisky (bourbon, whiskey)" with the Whisky label. The Baileys label is
        // not attached to it.
        listeCocktails.add(new Cocktail(
                "Crème de Baileys",
                new LinkedList<Ingredient>(){{
                    // The ingredient name has a parenthesised suffix that the Whisky label
                    // "Whisky" lacks.
                    add(new Ingredient(new Alcool("Whisky (bourbon, whiskey)", 40), 35.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Lait concentré sucré"), 35.D));
                    add(new Ingredient(new Boisson("Crème fraîche liquide"), 25.D));
                    add(new Ingredient(new Boisson("Sirop de chocolat"), 5.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 jaune d'oeuf", 0.D));
                }},
                "• Réaliser la recette dans une bouteille" +
                        "\n\n• Mélanger tous les ingrédients au mixer pour que la préparation soit bien lisse, mettre en bouteille et placer au réfrigérateur" +
                        "\n\n• Consommer frais",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Whisky.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.CremeFraicheLiquide.toString());
                    add(EnumerationSoft.LaitConcentreSucre.toString());
                    add(EnumerationSoft.SiropDeChocolat.toString());
                }}
        ));

        // Godfather adds up to 100 (65 + 35). Its third list is a plain new LinkedList with no
        // anonymous braces; it is just as empty, so both spellings behave the same here.
        listeCocktails.add(new Cocktail(
                "Godfather",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Whisky", 40), 65.D));
                    add(new Ingredient(new Alcool("Amaretto", 28), 35.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(),
                "• Verser les ingrédients dans un verre avec quelques glaçons et remuer légèrement avec une cuillère",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Amaretto.toString());
                    add(EnumerationAlcool.Whisky.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Dark Angel adds up to 100 (15 + 15 + 70). The ingredient "Vodka noire" has a lowercase
        // n, while the VodkaNoire label is "Vodka Noire".
        listeCocktails.add(new Cocktail(
                "Dark Angel",
                new LinkedList<Ingredient>(){{
                    // The second Alcool argument is 20 here; each Alcool is built on its own with
                    // whatever value its entry passes.
                    add(new Ingredient(new Alcool("Vodka noire", 20), 15.D));
                    add(new Ingredient(new Alcool("Jägermeister", 35), 15.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Energy drink"), 70.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Ajouter directement dans le verre l'Energy drink en premier" +
                        "\n\n• Ajouter ensuite doucement la Vodka et le Jägermeister pour obtenir un dégradé avec une couche noire au-dessus" +
                        "\n\n• Remuer légèrement avant de boire pour éviter d'avoir un choc amer au début",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.VodkaNoire.toString());
                    add(EnumerationAlcool.Jagermeister.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EnergyDrink.toString());
                }}
        ));

        // Picon Club adds up to 100 (25 + 75). It has no softs, so its soft label list is empty.
        listeCocktails.add(new Cocktail(
                "Picon Club",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Picon", 21), 25.D));
                    add(new Ingredient(new Alcool("Vin blanc", 12), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Verser les ingrédients dans un verre contenant des glaçons",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Picon.toString());
                    add(EnumerationAlcool.VinBlanc.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Batida de coco adds up to 100 (25 + 25 + 50). "Lait de coco" has no EnumerationSoft
        // constant, so only "Lait concentré sucré" appears in its soft labels.
        listeCocktails.add(new Cocktail(
                "Batida de coco",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Cachaça", 40), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Lait de coco"), 25.D));
                    add(new Ingredient(new Boisson("Lait concentré sucré"), 50.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Préparer le cocktail la veille et laisser au réfrigérateur" +
                        "\n\n• Verser tous les ingrédients dans un mixer pour un mélange bien homogène" +
                        "\n\n• Servir dans un grand verre, éventuellement à consommer avec une paille",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Cachaca.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.LaitConcentreSucre.toString());
                }}
        ));

        // Octobre Rouge adds up to 100 (30 + 10 + 60). The ingredient "Indian Tonic (Schweppes)"
        // is labelled with IndianTonic, "Indian Tonic".
        listeCocktails.add(new Cocktail(
                "Octobre Rouge",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 30.D));
                    add(new Ingredient(new Alcool("Crème de Cassis", 16), 10.D));
                }},
                new LinkedList<Ingredient>(){{
                    // The brand in parentheses is part of the ingredient name only, not of the
                    // label.
                    add(new Ingredient(new Boisson("Indian Tonic (Schweppes)"), 60.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Frapper les ingrédients alcoolisés avec des glaçons" +
                        "\n\n• Servir et allonger avec le Schweppes",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                    add(EnumerationAlcool.CremeDeCassis.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.IndianTonic.toString());
                }}
        ));

        // Blue Lagoon adds up to 100 (40 + 35 + 25). Curaçao bleu gets 30 as its second Alcool
        // argument here but 25 in Deep Valley. Each entry builds its own Alcool, so nothing keeps
        // these values in step.
        listeCocktails.add(new Cocktail(
                "Blue Lagoon",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 40.D));
                    // The value passed here differs from Deep Valley's for the same ingredient
                    // name.
                    add(new Ingredient(new Alcool("Curaçao bleu", 30), 35.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de citron"), 25.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Presser des citrons/verser le jus de citron jusqu'au quart du verre." +
                        "\n\n• Ajouter 1/3 de curaçao bleue" +
                        "\n\n• Ajouter le reste de vodka" +
                        "\n\n• Frapper le tout avec des glaçons et servir.",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                    add(EnumerationAlcool.CuracaoBleu.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Ti' punch adds up to 100 (75 + 25). "Rhum blanc" gets 40 as its second Alcool argument
        // here and 37.5 in Le Cuba Libre and Acapulco Golden.
        listeCocktails.add(new Cocktail(
                "Ti' punch",
                new LinkedList<Ingredient>(){{
                    // Same ingredient name as in Le Cuba Libre, with a different second argument.
                    add(new Ingredient(new Alcool("Rhum blanc", 40), 75.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Sirop de sucre de canne"), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 tranche de citron verts", 0.D));
                }},
                "• Ecrasez le citron vert dans le sirop de sucre de canne" +
                        "\n\n• Versez les 3/4 restants de rhum blanc" +
                        "\n\n• Traditionnellement, on sert ce cocktail sans glaçons",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.RhumBlanc.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.SiropDeSucreDeCanne.toString());
                }}
        ));

        // Goudron adds up to 100 (25 + 75). Its alcohol label is the full SpiritueuxAnisé string,
        // parenthesised examples included, which matches the ingredient name exactly.
        listeCocktails.add(new Cocktail(
                "Goudron",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Spiritueux anisé (Pastis, Ricard...)", 45), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    // "Coca-Cola" with a hyphen is free text. The Coca label it is paired with is
                    // "Coca cola".
                    add(new Ingredient(new Boisson("Coca-Cola"), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le spiritueux dans le verre avec des glaçons et compléter avec du Coca bien frais",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.SpiritueuxAnisé.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Coca.toString());
                }}
        ));

        // P.L.S has all four lists empty, so its amounts sum to 0. When every condition is a
        // placeholder, the filter never calls hasAlcool or hasSoft, and P.L.S is returned. For a
        // real selection, the result depends on what those methods answer for empty label lists.
        listeCocktails.add(new Cocktail(
                "P.L.S",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les alcools qui vous tombent sous la main" +
                        "\n\n•  « Déguster » en cul sec!",
                new ArrayList<String>(){},
                new ArrayList<String>(){}
        ));

        // Jäger Club adds up to 100 (20 + 80). Its labels, "Jägermeister" and "Eau gazeuse", match
        // its ingredient names exactly.
        listeCocktails.add(new Cocktail(
                "Jäger Club",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Jägermeister", 35), 20.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Eau gazeuse"), 80.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser directement le Jäger dans le verre et compléter avec l'eau pétillante",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Jagermeister.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EauGazeuse.toString());
                }}
        ));

        // Deep Valley adds up to 100 (15 + 5 + 20 + 5 + 55). Its soft labels use JusDAnanas, one
        // of the two constants whose label is "Jus d'ananas".
        listeCocktails.add(new Cocktail(
                "Deep Valley",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Gin", 37.5), 15.D));
                    add(new Ingredient(new Alcool("Curaçao bleu", 25), 5.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus d'ananas"), 20.D));
                    add(new Ingredient(new Boisson("Jus de citrons"), 5.D));
                    add(new Ingredient(new Boisson("Limonade"), 55.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Placer quelques glaçons dans un verre, y verser tous les ingrédients en complétant en dernier avec la limonade" +
                        "\n\n• Remuer légèrement avec une cuillère et servir",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Gin.toString());
                    add(EnumerationAlcool.CuracaoBleu.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Limonade.toString());
                    add(EnumerationSoft.JusDAnanas.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Godmother adds up to 100 (60 + 40), with vodka where Godfather has whisky. Both list
        // Amaretto first in their alcohol labels.
        listeCocktails.add(new Cocktail(
                "Godmother",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 60.D));
                    add(new Ingredient(new Alcool("Amaretto", 28), 40.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Verser les ingrédients dans un verre rempli de glaçons" +
                        "\n\n• Remuer à l'aide d'une cuillère",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Amaretto.toString());
                    add(EnumerationAlcool.Vodka.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Vodka salty dog adds up to 100 (25 + 75), plus salt as an other item at amount 0.
        listeCocktails.add(new Cocktail(
                "Vodka salty dog",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de pamplemousse"), 75.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("Une demi cuillère à café de sel", 0.D));
                }},
                "• Tout mélanger" +
                        "\n\n• Frapper les ingrédients avec des glaçons" +
                        "\n\n• Servir dans un verre à shot et boire cul sec",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDePamplemousse.toString());
                }}
        ));

        // AppleSky adds up to 100 (30 + 70). The ingredient "Jus de pommes" is plural, against the
        // label "Jus de pomme".
        listeCocktails.add(new Cocktail(
                "AppleSky",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Whisky", 40), 30.D));
                }},
                new LinkedList<Ingredient>(){{
                    // Plural free-text name, paired with the singular JusDePomme label.
                    add(new Ingredient(new Boisson("Jus de pommes"), 70.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("Un sucre de canne", 0.D));
                    add(new Ingredient("Un quart de citron vert", 0.D));
                }},
                "• Mettre un morceau de sucre dans le vert" +
                        "\n\n• Presser un quart de citron vert au-dessus pour en extraire le jus" +
                        "\n\n• Ecraser le sucre" +
                        "\n\n• Verser le whisky puis compléter avec le jus de pommes",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Whisky.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDePomme.toString());
                }}
        ));

        // Jungle Pisang Mojito adds up to 100 (50 + 40 + 10). The mint leaves are an other item
        // with amount 0 and no label.
        listeCocktails.add(new Cocktail(
                "Jungle Pisang Mojito",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Pisang", 17), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Eau gazeuse"), 40.D));
                    add(new Ingredient(new Boisson("Jus de citron"), 10.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("5 feuilles de menthe", 0.D));
                }},
                "• Au fond d'un verre, pilonner les feuilles de menthe avec le jus de citron" +
                        "\n\n• Ajouter le Pisang et de la glace pilée" +
                        "\n\n• Allonger avec de l'eau gazeuse",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Pisang.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.EauGazeuse.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Pisang-Bière has two alcohols, 10 + 90 = 100, and no softs. Its label list names Biere
        // before Pisang.
        listeCocktails.add(new Cocktail(
                "Pisang-Bière",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Pisang", 17), 10.D));
                    add(new Ingredient(new Alcool("Bière", 6), 90.D));
                }},
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){},
                "• Directement dans le verre, verser le Pisang puis la bière",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Biere.toString());
                    add(EnumerationAlcool.Pisang.toString());
                }},
                new ArrayList<String>(){}
        ));

        // Emeraude adds up to 100 (25 + 75), one alcohol and one soft, each with a matching label.
        listeCocktails.add(new Cocktail(
                "Emeraude",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Pisang", 17), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Limonade"), 75.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le Pisang dans un verre puis la limonade" +
                        "\n\n• Ajouter de la glace",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Pisang.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Limonade.toString());
                }}
        ));

        // Le Cuba Libre adds up to 100 (25 + 60 + 15). "Jus de citron vert" is labelled with
        // JusDeCitron, because EnumerationSoft has no separate lime constant.
        listeCocktails.add(new Cocktail(
                "Le Cuba Libre",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Rhum blanc", 37.5), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Coca-Cola"), 60.D));
                    add(new Ingredient(new Boisson("Jus de citron vert"), 15.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le jus de citron vert sur des glaçons dans un verre" +
                        "\n\n• Ajouter le Rhum blanc" +
                        "\n\n• Compéter avec le Coca",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.RhumBlanc.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Coca.toString());
                    add(EnumerationSoft.JusDeCitron.toString());
                }}
        ));

        // Bloody Tonic adds up to 100 (30 + 40 + 30). The ingredient "Jus de Cranberry" has a
        // capital C, while the label is "Jus de cranberry".
        listeCocktails.add(new Cocktail(
                "Bloody Tonic",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Vodka", 37.5), 30.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Indian Tonic"), 40.D));
                    // Capitalised differently from the JusDeCranberry label.
                    add(new Ingredient(new Boisson("Jus de Cranberry"), 30.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Tout mélanger dans un verre sur des glaçons",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Vodka.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.IndianTonic.toString());
                    add(EnumerationSoft.JusDeCranberry.toString());
                }}
        ));

        // Acapulco Golden adds up to 100 (15 + 15 + 35 + 35). Its soft labels use JusDeAnanas, the
        // second constant labelled "Jus d'ananas".
        listeCocktails.add(new Cocktail(
                "Acapulco Golden",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Tequila", 37.5), 15.D));
                    // "Rhum Blanc" with a capital B differs from the RhumBlanc label "Rhum blanc".
                    add(new Ingredient(new Alcool("Rhum Blanc", 37.5), 15.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de pamplemousse"), 35.D));
                    add(new Ingredient(new Boisson("Jus d'ananas"), 35.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients au shaker ou dans un verre avec une cuillère à mélanger" +
                        "\n\n• Déguster frais",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.RhumBlanc.toString());
                    add(EnumerationAlcool.Tequila.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDePamplemousse.toString());
                    add(EnumerationSoft.JusDeAnanas.toString());
                }}
        ));

        // Irish coffee adds up to 100 (25 + 75). The ingredient "Café pas trop fort" is labelled
        // with Cafe, "Café". The ice cream and whipped cream are other items at 0.
        listeCocktails.add(new Cocktail(
                "Irish coffee",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Whisky", 40), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Café pas trop fort"), 75.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 boule de glace à la vanille", 0.D));
                    add(new Ingredient("Chantilly", 0.D));
                }},
                "• Mettre le whisky dans un grand verre" +
                        "\n\n• Déposer une boule de glace à la vanille" +
                        "\n\n• Verser le café par-dessus (sucré si vous buvez votre café avec du sucre)" +
                        "\n\n• Recouvrir avec de la crème Chantilly",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Whisky.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Cafe.toString());
                }}
        ));

        // Bailey's coffee adds up to 100 (50 + 50). The ingredient is spelled "Bailey's" with an
        // apostrophe, and the Baileys label without one.
        listeCocktails.add(new Cocktail(
                "Bailey's coffee",
                new LinkedList<Ingredient>(){{
                    // The apostrophe spelling appears only in this ingredient name.
                    add(new Ingredient(new Alcool("Bailey's", 17), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Café"), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("Crème Chantilly", 0.D));
                }},
                "• Dans un grand verre, verser le Baileys" +
                        "\n\n• Ajouter un expresso" +
                        "\n\n• Recouvrir de Chantilly",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Baileys.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.Cafe.toString());
                }}
        ));

        // Gin Fizz adds up to 100 (25 + 25 + 50). It has one alcohol label and two soft labels,
        // one per ingredient.
        listeCocktails.add(new Cocktail(
                "Gin Fizz",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Gin", 37.5), 25.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de citron"), 25.D));
                    add(new Ingredient(new Boisson("Eau gazeuse"), 50.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Insérer tous les ingrédients dans un verre" +
                        "\n\n• Ajouter des glaçons" +
                        "\n\n• Bien agiter pendant quelques secondes",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Gin.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDeCitron.toString());
                    add(EnumerationSoft.EauGazeuse.toString());
                }}
        ));

        // Whisky Highball adds up to 100 (30 + 70), with labels Whisky and IndianTonic.
        listeCocktails.add(new Cocktail(
                "Whisky Highball",
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Alcool("Whisky", 40), 30.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Indian Tonic"), 70.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le Whisky dans un verre contenant des glaçons" +
                        "\n\n• Compléter avec le tonic" +
                        "\n\n• Agréable à consommer avec une paille",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.Whisky.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.IndianTonic.toString());
                }}
        ));

        // Mary Pickford adds up to 100 (50 + 40 + 10). Its recipe text ends with a trailing blank
        // line.
        listeCocktails.add(new Cocktail(
                "Mary Pickford",
                new LinkedList<Ingredient>(){{
                    // The ingredient is just "Rhum", but the alcohol label list names RhumBlanc.
                    add(new Ingredient(new Alcool("Rhum", 37.5), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus d'ananas"), 40.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients" +
                        "\n\n• Les frapper avec des glaçons et servir\n\n",
                new ArrayList<String>(){{
                    add(EnumerationAlcool.RhumBlanc.toString());
                }},
                new ArrayList<String>(){{
                    add(EnumerationSoft.JusDeAnanas.toString());
                    add(EnumerationSoft.Grenadine.toString());
                }}
        ));

    }

    /**
     * Creates lCocktailSoft and appends the alcohol-free recipes. Each of them passes empty
     * alcohol lists and takes its soft labels from EnumerationPourCocktailSoft. One entry,
     * "Strawberry and vanilla rainbow", goes into listeCocktails instead and uses EnumerationSoft
     * labels. That is why this method needs listeCocktails to exist already.
     */
    private void initListeCocktailSoft(){

        // A new ArrayList, filled in the order below; getListeCocktailSoftCloned returns matches
        // in that order.
        this.lCocktailSoft = new ArrayList<>();

        // Grenadine Shake adds up to 100 (50 + 20 + 20 + 10). Its alcohol label list is a plain
        // new ArrayList, which is empty like the anonymous ones.
        lCocktailSoft.add(new Cocktail("Grenadine Shake",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Limonade"),50.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"),20.D));
                    add(new Ingredient(new Boisson("Jus d'ananas"),20.D));
                    add(new Ingredient(new Boisson("Jus de citron"),10.D));
                }},
                new LinkedList<Ingredient>(){},                                 //Liste autres
                "• Tout mélanger et consommer frais!",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                    add(EnumerationPourCocktailSoft.Limonade.toString());
                }}));                               //Liste des softs
        // Afterglow adds up to 100 (45 + 45 + 10). It has three soft labels, one per ingredient.
        lCocktailSoft.add(new Cocktail(
                "Afterglow",
                new LinkedList<Ingredient>(){},                                                                                              //Alcools
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus d'orange"), 45.D));
                    add(new Ingredient(new Boisson("Jus d'ananas"), 45.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},                                                                                              //Softs
                new LinkedList<Ingredient>(){},                                 //Liste Autres
                "• Mettre la grenadine au fond d'un verre" +
                        "\n\n• Ajouter le jus d'ananas et celui d'orange" +
                        "\n\n• Ajouter des glaçons si les boissons ne sont pas fraîches",     //Recette
                new ArrayList<String>(){},       //Liste d'alcools
                new ArrayList<String>(){{       //Liste de softs
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                }}
        ));

        // Honeymoon's three amounts add up to 90 (35 + 35 + 20); the honey is an other item at 0.
        // "Jus de citron vert" is labelled with JusDeCitron.
        lCocktailSoft.add(new Cocktail(
                "Honeymoon",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus d'orange"), 35.D));
                    add(new Ingredient(new Boisson("Jus de pomme"), 35.D));
                    add(new Ingredient(new Boisson("Jus de citron vert"), 20.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 cuillère à café de miel", 0.D));
                }},
                "• Insérer dans un shaker et secouer énergiquement, sinon, bien remuer avec une cuillère",
                new ArrayList<String>(){},
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.JusDePomme.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                }}
        ));

        // Fleur d'amour adds up to 100 (20 + 40 + 40). this.lCocktailSoft here is the same field
        // the other entries reach by bare name.
        this.lCocktailSoft.add(new Cocktail(
                "Fleur d'amour",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'ananas"), 20.D));
                    add(new Ingredient(new Boisson("Jus de mangue"), 40.D));
                    add(new Ingredient(new Boisson("Jus de banane"), 40.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients" +
                        "\n\n• Frapper avec des glaçons",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.JusDeMangue.toString());
                    add(EnumerationPourCocktailSoft.JusDeBanane.toString());
                }}));

        // Banana sprint adds up to 100 (80 + 20), with the egg as an other item at 0.
        lCocktailSoft.add(new Cocktail(
                "Banana sprint",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Jus de banane"),80.D));
                    add(new Ingredient(new Boisson("Jus de citron"),20.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 oeuf",0.D));
                }},
                "• Si possible, réaliser la préparation au mixer: bien mélanger tous les ingrédients jusqu'à obtenir une consistance onctueuse",
                new ArrayList<String>(),
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.JusDeBanane.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                }}
        ));

        // Tropical Spritzer adds up to 100 (40 + 30 + 30), labelled with mango, peach and
        // lemonade.
        lCocktailSoft.add(new Cocktail(
                "Tropical Spritzer",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Limonade"), 40.D));
                    add(new Ingredient(new Boisson("Jus de mangue"), 30.D));
                    add(new Ingredient(new Boisson("Jus de pêche"), 30.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Insérer tous les ingrédients dans un verre" +
                        "\n\n• Mélanger à la cuillère",
                new ArrayList<String>(),
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.JusDeMangue.toString());
                    add(EnumerationPourCocktailSoft.JusDePeche.toString());
                    add(EnumerationPourCocktailSoft.Limonade.toString());
                }}
        ));

        // Parisette adds up to 100 (80 + 20). "Lait" exists only in EnumerationPourCocktailSoft,
        // so only the alcohol-free selector offers it.
        lCocktailSoft.add(new Cocktail(
                "Parisette",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Lait"), 80.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 20.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger les ingrédients dans un verre" +
                        "\n\n• Servir avec des glaçons et consommer à la paille",
                new ArrayList<String>(),
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                    add(EnumerationPourCocktailSoft.Lait.toString());
                }}
        ));

        // Lotus bleu adds up to 100 (60 + 30 + 10). Its recipe string ends with a trailing blank
        // line.
        lCocktailSoft.add(new Cocktail(
                "Lotus bleu",
                new LinkedList<Ingredient>(){},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient(new Boisson("Indian Tonic"), 60.D));
                    add(new Ingredient(new Boisson("Jus de pamplemousse"), 30.D));
                    add(new Ingredient(new Boisson("Sirop de menthe"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Tout mélanger directement dans le verre\n\n",
                new ArrayList<String>(),
                new ArrayList<String>(){{
                    add(EnumerationPourCocktailSoft.JusDePamplemousse.toString());
                    add(EnumerationPourCocktailSoft.IndianTonic.toString());
                    add(EnumerationPourCocktailSoft.SiropDeMenthe.toString());
                }}
        ));

        // Adam's Rib adds up to 100 (50 + 50), with the strawberries as an other item at 0.
        lCocktailSoft.add(new Cocktail(
                "Adam's Rib",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de pomme"), 50.D));
                    add(new Ingredient(new Boisson("Lait"), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("5 fraises", 0.D));
                }},
                "• Mixer tous les ingrédients avec de la glace jusqu'à obtenir une consistance onctueuse" +
                        "\n\n• Servir de suite ou conserver au frigo",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDePomme.toString());
                    add(EnumerationPourCocktailSoft.Lait.toString());
                }}));

        // Ours brun adds up to 100 (50 + 50). The ingredient "Coca-cola" is labelled with Coca,
        // "Coca cola".
        lCocktailSoft.add(new Cocktail(
                "Ours brun",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'orange"), 50.D));
                    add(new Ingredient(new Boisson("Coca-cola"), 50.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mettre de la glace dans un verre" +
                        "\n\n• Ajouter le jus et le cola",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.Coca.toString());
                }}));

        // Grenada adds up to 100 (85 + 15) and has two labels.
        lCocktailSoft.add(new Cocktail(
                "Grenada",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'orange"), 85.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 15.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser La grenadine au fond d'un verre" +
                        "\n\n• Compléter avec du Jus d'orange",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                }}));

        // Apricot Chill adds up to 100 (60 + 30 + 10), with the sorbet as an other item. Its label
        // list names all three softs.
        lCocktailSoft.add(new Cocktail(
                "Apricot Chill",
                new LinkedList<Ingredient>(){},                                                                                              //Alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'abricot"), 60.D));
                    add(new Ingredient(new Boisson("Lait"), 30.D));
                    add(new Ingredient(new Boisson("Lait de coco"), 10.D));
                }},
                new LinkedList<Ingredient>(){{                                 //Liste autres
                    add(new Ingredient("1 boule de sorbet à la vanille", 0.D));
                }},
                "• Mixer tous les ingrédients au mixer jusqu'à obtenir une consistance crémeuse" +
                        "\n\n• Servir dans un verre contenant de a glace",     //Recette
                new ArrayList<String>(){},       //Liste d'alcools
                new ArrayList<String>(){{       //Liste de softs
                    add(EnumerationPourCocktailSoft.LaitDeCoco.toString());
                    add(EnumerationPourCocktailSoft.Lait.toString());
                    add(EnumerationPourCocktailSoft.JusDeAbricot.toString());
                }}
        ));

        // Orange dream adds up to 100 (40 + 40 + 20).
        lCocktailSoft.add(new Cocktail(
                "Orange dream",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Crème fraîche liquide"), 40.D));
                    add(new Ingredient(new Boisson("Jus d'orange"), 40.D));
                    // Listed among the softs, but it has no label, so the label list holds only
                    // orange juice and cream.
                    add(new Ingredient(new Boisson("liqueur de cacao"), 20.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mettre des glaçons au fond du verre et y verser les ingrédients" +
                        "\n\n• Bien remuer" +
                        "\n\n• Décorer avec une rondelle d'orange",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.CremeFraicheLiquide.toString());
                }}));

        // Sérénité adds up to 100 (60 + 30 + 10), and each soft has a label.
        lCocktailSoft.add(new Cocktail(
                "Sérénité",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Lait"), 60.D));
                    add(new Ingredient(new Boisson("Jus de poire"), 30.D));
                    add(new Ingredient(new Boisson("Sirop de menthe"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Servir tous les ingrédients directement dans un verre" +
                        "\n\n• Mélanger et déguster !",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.Lait.toString());
                    add(EnumerationPourCocktailSoft.SiropDeMenthe.toString());
                    add(EnumerationPourCocktailSoft.JusDePoire.toString());
                }}));

        // Lisa Simpson adds up to 100 (45 + 45 + 10). Its "Coca-Cola" ingredient is paired with
        // the Coca label.
        lCocktailSoft.add(new Cocktail(
                "Lisa Simpson",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Eau gazeuse"), 45.D));
                    add(new Ingredient(new Boisson("Coca-Cola"), 45.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser la grenadine au fond d'un verre contenant des glaçons" +
                        "\n\n• Compléter avec le coca et l'eau",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                    add(EnumerationPourCocktailSoft.EauGazeuse.toString());
                    add(EnumerationPourCocktailSoft.Coca.toString());
                }}));

        // Capitole adds up to 100 (10 + 60 + 30), with labels for all three softs.
        lCocktailSoft.add(new Cocktail(
                "Capitole",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Sirop de menthe"), 10.D));
                    add(new Ingredient(new Boisson("Jus d'orange"), 60.D));
                    add(new Ingredient(new Boisson("Limonade"), 30.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Directement dans le verre, verser le sirop de menthe dans un verre sans glaçon" +
                        "\n\n• Mettre le jus d'orange puis la menthe pour créer un dégradé" +
                        "\n\n• Compléter avec la limonade" +
                        "\n\n• On peut également ajouter une boule de sorbet de citron vert",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.SiropDeMenthe.toString());
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.Limonade.toString());
                }}));

        // Abricot beach adds up to 100 (70 + 15 + 15), with an egg yolk as an other item.
        lCocktailSoft.add(new Cocktail(
                "Abricot beach",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'abricot"), 70.D));
                    add(new Ingredient(new Boisson("Crème fraîche liquide"), 15.D));
                    // EnumerationPourCocktailSoft has no constant for this syrup, so only cream
                    // and apricot appear in the labels.
                    add(new Ingredient(new Boisson("Sirop d'orange"), 15.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("1 jaune d'oeuf", 0.D));
                }},
                "• Si possible, réaliser la préparation au mixer" +
                        "\n\n• Mixer avec de la glace pilée jusqu'à obtenir une consistance onctueuse un peu mousseuse et servir",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.CremeFraicheLiquide.toString());
                    add(EnumerationPourCocktailSoft.JusDeAbricot.toString());
                }}));

        // Orange passion adds up to 100 (25 + 25 + 25 + 20 + 5). Its five soft labels cover every
        // soft ingredient.
        lCocktailSoft.add(new Cocktail(
                "Orange passion",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de fruit de la passion"), 25.D));
                    add(new Ingredient(new Boisson("Jus d'orange"), 25.D));
                    add(new Ingredient(new Boisson("Lait"), 25.D));
                    // This name uses a typographic apostrophe, unlike the straight one in the
                    // JusDeAnanas label.
                    add(new Ingredient(new Boisson("Jus d’ananas"), 20.D));
                    add(new Ingredient(new Boisson("Sirop d'orgeat"), 5.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Servir tous les ingrédients dans un verre" +
                        "\n\n• Bien mélanger et déguster !",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.SiropDeOrgeat.toString());
                    add(EnumerationPourCocktailSoft.JusDeFruitDeLaPassion.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.Lait.toString());
                }}));

        // Banana kiss adds up to 100 (45 + 45 + 10), with labels for all three softs.
        lCocktailSoft.add(new Cocktail(
                "Banana kiss",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de banane"), 45.D));
                    add(new Ingredient(new Boisson("Jus de mangue"), 45.D));
                    add(new Ingredient(new Boisson("Sirop de sucre de canne"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients \n\n" +
                        "• Servir dans un verre rempli de glaçons",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDeMangue.toString());
                    add(EnumerationPourCocktailSoft.JusDeBanane.toString());
                    add(EnumerationPourCocktailSoft.SiropDeSucreDeCanne.toString());
                }}));

        // Hot Caribbean adds up to 100 (30 + 60 + 10), with whipped cream as an other item at 0.
        lCocktailSoft.add(new Cocktail(
                "Hot Caribbean",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de banane"), 30.D));
                    add(new Ingredient(new Boisson("Chocolat chaud"), 60.D));
                    add(new Ingredient(new Boisson("Sirop de vanille"), 10.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("Un peu de chantilly", 0.D));
                }},
                "• Préparer un chocolat chaud" +
                        "\n\n• Dans un mug, verser le sirop de vanille, le chocolat chaud et le jus de banane" +
                        "\n\n• Ajouter un peu de chantilly sur le dessus",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.SiropDeVanille.toString());
                    add(EnumerationPourCocktailSoft.JusDeBanane.toString());
                    add(EnumerationPourCocktailSoft.ChocolatChaud.toString());
                }}));

        // Coucher de soleil adds up to 100 (25 + 25 + 40 + 10), and all four softs have labels.
        lCocktailSoft.add(new Cocktail(
                "Coucher de soleil",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'ananas"), 25.D));
                    add(new Ingredient(new Boisson("Jus de framboise"), 25.D));
                    add(new Ingredient(new Boisson("Jus de mangue"), 40.D));
                    add(new Ingredient(new Boisson("Sirop de sucre de canne"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Frapper le jus de mangue, celui d'ananas et le sirop de canne avec de la glace" +
                        "\n\n• Verser dans un verre" +
                        "\n\n• Ajouter délicatement le jus de framboise pour créer un cocktail hétérogène",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDeMangue.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.JusDeFramboise.toString());
                    add(EnumerationPourCocktailSoft.SiropDeSucreDeCanne.toString());
                }}));

        // Boost adds up to 100 (40 + 10 + 50).
        lCocktailSoft.add(new Cocktail(
                "Boost",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de cranberry"), 40.D));
                    add(new Ingredient(new Boisson("Jus de citron"), 10.D));
                    add(new Ingredient(new Boisson("Jus de framboise"), 50.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mettre tous les ingrédients dans un verre" +
                        "\n\n• Mélanger et déguster!",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDeFramboise.toString());
                    add(EnumerationPourCocktailSoft.JusDeCranberry.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                }}));
        // Appended to listeCocktails, not lCocktailSoft, with labels from EnumerationSoft and
        // empty alcohol lists; its amounts add up to 100 (80 + 20). getListeCocktailAlcoolCloned
        // can return it, and reduireDescriptionSauf reaches it.
        listeCocktails.add(new Cocktail(
                "Strawberry and vanilla rainbow",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de pomme"), 80.D));
                    add(new Ingredient(new Boisson("Sirop de vanille"), 20.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("2 fraises", 0.D));
                }},
                "• Mettre les fraises et le sirop de vanille au fond d'une verre" +
                        "\n\n• Piler le tout" +
                        "\n\n• Ajouter le jus de pomme" +
                        "\n\n• Compléter de glace pilée \n\n" +
                        "• Remuer avec une petite cuillère",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    // These labels come from EnumerationSoft, so they are strings that lSofts
                    // offers, which fits the list this entry is added to.
                    add(EnumerationSoft.JusDePomme.toString());
                    add(EnumerationSoft.SiropDeVanille.toString());
                }}));
        // Blanc bec menthe adds up to 100 (50 + 25 + 25).
        lCocktailSoft.add(new Cocktail(
                "Blanc bec menthe",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Sirop de menthe"), 50.D));
                    add(new Ingredient(new Boisson("Jus de citron"), 25.D));
                    // The ingredient name ends in a space that the SiropDeSucreDeCanne label does
                    // not have.
                    add(new Ingredient(new Boisson("Sirop de sucre de canne "), 25.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients" +
                        "\n\n• Frapper avec des glaçons" +
                        "\n\n• Selon les goûts, ajouter de la limonade",
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.SiropDeMenthe.toString());
                    add(EnumerationPourCocktailSoft.SiropDeSucreDeCanne.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                }}));
        // Real one adds up to 100 (50 + 50), with the mint leaves as an other item at 0.
        lCocktailSoft.add(new Cocktail(
                "Real one",                                                   //Nom
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de cranberry"), 50.D));
                    add(new Ingredient(new Boisson("Eau gazeuse"), 50.D));
                }},
                new LinkedList<Ingredient>(){{
                    add(new Ingredient("3 feuilles de menthe", 0.D));
                }},
                "• Ecraser les feuilles de menthe au fond du verre \n\n" +
                        "• Ajouter des glaçons" +
                        "\n\n• Ajouter le jus de cranberry" +
                        "\n\n• Compléter avec de l'eau gazeuse",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDeCranberry.toString());
                    add(EnumerationPourCocktailSoft.EauGazeuse.toString());
                }}));
        // Soleil levant adds up to 100 (45 + 45 + 10), with labels for syrup, cranberry and
        // lychee.
        lCocktailSoft.add(new Cocktail(
                "Soleil levant",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de litchi"), 45.D));
                    add(new Ingredient(new Boisson("Jus de cranberry"), 45.D));
                    add(new Ingredient(new Boisson("Sirop de fraise"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Verser le sirop au fond d'un verre" +
                        "\n\n• Ajouter de la glace pilée" +
                        "\n\n• Verser les deux jus",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.SiropDeFraise.toString());
                    add(EnumerationPourCocktailSoft.JusDeCranberry.toString());
                    add(EnumerationPourCocktailSoft.JusDeLitchi.toString());
                }}));
        // Tropical breeze adds up to 100 (60 + 30 + 10).
        lCocktailSoft.add(new Cocktail(
                "Tropical breeze",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de goyave"), 60.D));
                    add(new Ingredient(new Boisson("Jus d'orange"), 30.D));
                    add(new Ingredient(new Boisson("Jus de banane"), 10.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les jus" +
                        "\n\n• Décorer avec un quartier d'orange",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.JusDeBanane.toString());
                    add(EnumerationPourCocktailSoft.JusDeGoyave.toString());
                }}));
        // Virgin Colada adds up to 100 (40 + 30 + 30).
        lCocktailSoft.add(new Cocktail(
                "Virgin Colada",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus d'orange"), 40.D));
                    add(new Ingredient(new Boisson("Jus d'ananas"), 30.D));
                    add(new Ingredient(new Boisson("Lait de coco"), 30.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Frapper tous les ingrédients avec des glaçons directement dans le verre ou au shaker",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.LaitDeCoco.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                }}));
        // Cocktails Multi-fruits adds up to 100 (30 + 10 + 15 + 15 + 15 + 15). It has six soft
        // labels, one per ingredient.
        lCocktailSoft.add(new Cocktail(
                "Cocktails Multi-fruits",
                new LinkedList<Ingredient>(){},               //Liste alcools
                new LinkedList<Ingredient>(){{                                  //Liste softs
                    add(new Ingredient(new Boisson("Limonade"), 30.D));
                    add(new Ingredient(new Boisson("Sirop de grenadine"), 10.D));
                    add(new Ingredient(new Boisson("Jus de pamplemousse"), 15.D));
                    add(new Ingredient(new Boisson("Jus d'orange"), 15.D));
                    add(new Ingredient(new Boisson("Jus de citron"), 15.D));
                    add(new Ingredient(new Boisson("Jus d'ananas"), 15.D));
                }},
                new LinkedList<Ingredient>(){},
                "• Mélanger tous les ingrédients" +
                        "\n\n• Servir avec des glaçons" +
                        "\n\n",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>(){{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.JusDOrange.toString());
                    add(EnumerationPourCocktailSoft.JusDeAnanas.toString());
                    add(EnumerationPourCocktailSoft.JusDeCitron.toString());
                    add(EnumerationPourCocktailSoft.Limonade.toString());
                    add(EnumerationPourCocktailSoft.JusDePamplemousse.toString());
                    add(EnumerationPourCocktailSoft.Grenadine.toString());
                }}));
        // Blue lagoon sans alcool adds up to 100 (45 + 45 + 10). As the last entry, it is the last
        // one the soft filter walks.
        lCocktailSoft.add(new Cocktail(
                "Blue lagoon sans alcool",
                new LinkedList<Ingredient>() {},               //Liste alcools
                new LinkedList<Ingredient>() {{                                  //Liste softs
                    add(new Ingredient(new Boisson("Jus de pamplemousse"), 45.D));
                    add(new Ingredient(new Boisson("Indian Tonic"), 45.D));
                    add(new Ingredient(new Boisson("Sirop de menthe"), 10.D));
                }},
                new LinkedList<Ingredient>(),
                "• Mélanger les trois ingrédients" +
                        "\n\n• Servir avec des glaçons",                   //Recette
                new ArrayList<String>(),  //Liste des alcools
                new ArrayList<String>() {{                                       //Liste de softs
                    add(EnumerationPourCocktailSoft.IndianTonic.toString());
                    add(EnumerationPourCocktailSoft.JusDePamplemousse.toString());
                    add(EnumerationPourCocktailSoft.SiropDeMenthe.toString());
                }}));
    }

    /**
     * Returns a new list of the recipes from listeCocktails that pass every chosen alcohol and
     * every chosen soft. The Cocktail objects are shared, not copied. Placeholder entries are
     * skipped, so an empty or all-placeholder selection returns every recipe in stored order. A
     * null lConditionsAlcool throws NullPointerException on the first recipe, and a null
     * lConditionsSoft throws once any recipe passes the alcohol checks.
     */
    public List<Object> getListeCocktailAlcoolCloned(ArrayList<String> lConditionsAlcool, ArrayList<String> lConditionsSoft ) {

        // Only this outer list is new. Changing a Cocktail taken from it changes the catalogue
        // entry as well.
        List<Object> clonedListe = new ArrayList<>();
        boolean valide;

        // Example: with alcohols ["Alcools ▼", "Gin"] and softs ["Softs ▼"], both placeholders are
        // skipped. A recipe is then kept exactly when hasAlcool("Gin") is true for it.
        for (Object c: this.listeCocktails) {
            valide = true;
            for (String alcool: lConditionsAlcool) {
                // Same text as defaultAlcool. "Tous" is not skipped here; it reaches hasAlcool
                // like any other label.
                if (alcool.equals("Alcools ▼"))
                    continue;
                // Stops at the first label the recipe fails. The remaining alcohol labels and all
                // soft checks are skipped for that recipe.
                if (!((Cocktail)c).hasAlcool(alcool)) {
                    valide = false;
                    break;
                }
            }
            // The soft checks run only for recipes that passed every alcohol check, so hasSoft is
            // never called on a recipe already rejected.
            if (valide) {
                for (String soft: lConditionsSoft) {
                    if (soft.equals("Softs ▼"))
                        continue;
                    if (!((Cocktail) c).hasSoft(soft)) {
                        valide = false;
                        break;
                    }
                }
                // The result keeps listeCocktails order. A label repeated in the conditions only
                // repeats a check and changes nothing.
                if (valide)
                    clonedListe.add(c);
            }
        }
        return clonedListe;
    }

    /**
     * Applies only the soft half of getListeCocktailAlcoolCloned, over lCocktailSoft: a recipe is
     * kept when hasSoft is true for every non-placeholder label. An empty list, or one holding
     * only "Softs ▼", returns all alcohol-free recipes. A null argument throws
     * NullPointerException as soon as the first recipe is checked.
     */
    public List<Object> getListeCocktailSoftCloned(ArrayList<String> lConditionsSoft) {

        // A new list, but its Cocktail objects are the same ones the catalogue holds.
        List<Object> clonedListe = new ArrayList<>();
        boolean valide;

        for(Object c: this.lCocktailSoft) {
            valide = true;
            for (String soft: lConditionsSoft) {
                // Same text as defaultSoft. "Tous" is passed on to hasSoft like any other label.
                if (soft.equals("Softs ▼"))
                    continue;
                // Stops checking this recipe at the first label it fails.
                if (!((Cocktail)c).hasSoft(soft)) {
                    valide = false;
                    break;
                }
            }
            // Example: with ["Lait", "Sirop de menthe"], a recipe is kept only if hasSoft is true
            // for both. A false on "Lait" ends the inner loop before "Sirop de menthe" is checked.
            if (valide)
                clonedListe.add(c);
        }
        // Matches come back in lCocktailSoft order.
        return clonedListe;
    }
}
