/*
 * Holds the application's one fixed catalogue of meals and answers lookups and filters over it.
 * The first getInstance call builds the object: setlRepas creates every Repas in turn with a
 * running number equal to its list position, then the constructor caches the count and builds
 * alphabetically sorted lists of the category and food labels from two private enums. Callers then
 * find a meal by name or by number, turn a meal back into its number, list the enum labels, and
 * filter meals by one or several category and food labels. In the multi-label filter, the two
 * placeholder texts from getDefaultCategory and getDefaultAliment count as no condition.
 * reduireLesRecettesSauf is the only method here that acts on the meals themselves, calling
 * reduireRecette on all but one.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Lazily created singleton. All state lives in the one instance, and the private constructor fills
 * it once, so every public method sees the same meals in the order setlRepas added them.
 */
public class ListeRepas {

    /**
     * Stays null until the first getInstance call. After that it keeps pointing to the same
     * object, since nothing in this class resets it.
     */
    private static ListeRepas ourInstance = null; //Singleton
    /**
     * Filled once from setlRepas. The position of each meal in this list equals the number it was
     * built with, and getRepasWithNum and getNumWithRepas both depend on that match.
     */
    private List<Repas> lRepas; //Liste de tous les repas de l'application
	/**
	 * Every EnumerationCategory constant, sorted by display label rather than by declaration
	 * order. isACategory searches this list and getListeCategoryCloned copies it.
	 */
	private ArrayList<EnumerationCategory> lCategories; //Liste de toutes les catégories existantes
	/**
	 * Every EnumerationAliment constant, sorted by display label. isAnAliment searches it, and
	 * getlAliments hands out this very list.
	 */
	private ArrayList<EnumerationAliment> lAliments; // liste de tous les aliments
	/**
	 * Meal count cached right after setlRepas. Only getNumWithRepas reads it, while
	 * getSizeListeRepas asks lRepas directly. Nothing in this class adds or removes meals after
	 * construction, so both give the same value: 56 with the meals defined below.
	 */
	private int sizeListeRepas;

	/**
	 * On the first call this runs the whole constructor, including all of setlRepas. Every later
	 * call returns the stored instance without rebuilding anything.
	 */
	public static ListeRepas getInstance() {
		if(ourInstance==null){
			ourInstance = new ListeRepas();
		}
		return ourInstance;
	}

	/**
	 * Private, so instances come only from getInstance. setlRepas must run before the size is
	 * read. The category and food lists do not depend on the meals.
	 */
	private ListeRepas() {

		//Mise à jour de la liste des repas
		lRepas = setlRepas();
		// Read only after the list exists; reading the size while lRepas is still null would throw
		// NullPointerException.
		sizeListeRepas = lRepas.size();
		//Mise à jour de la liste des catégories
		setlCategories();
		//Mise à jour de la liste des aliments
		setlAliments();
	}

	/**
	 * Linear scan in list order that returns the first meal whose name equals the argument
	 * exactly. Case, accents and spacing all count, so "Rösti" matches and "Rosti" does not.
	 * Returns null when no name matches.
	 */
	public Repas findRepasWithName(String name){
		for(Repas r : lRepas){
			if (r.getName().equals(name))
				return r;
		}
		return null;
	}

	/**
	 * Finds a meal's position by comparing names, not object identity, so another Repas object
	 * with the same name gives the same index. Numbers were assigned 0, 1, 2 in insertion order,
	 * so the result is also the meal's own number; for example, "Pâtes crème et chorizo" gives 1.
	 * Returns -1 when no name matches. r must not be null, because its getName is called.
	 */
	public int getNumWithRepas(Repas r){
		for(int i = 0 ; i < sizeListeRepas; i++){
			if(lRepas.get(i).getName().equals(r.getName()))
				return i;
		}
		return -1;
	}

    /**
     * Returns a new ArrayList holding the same constants in the same sorted order. Removing or
     * reordering entries in the copy leaves lCategories untouched.
     */
    public ArrayList<EnumerationCategory> getListeCategoryCloned(){
        return new ArrayList<EnumerationCategory>(lCategories);
    }

    /**
     * Calls reduireRecette on every meal except those that Repas.equals reports equal to the
     * argument. This uses equals rather than the name comparison in getNumWithRepas, so which meal
     * is skipped depends on how Repas defines equality.
     */
    public void reduireLesRecettesSauf(Repas repas){
        // The size is read once. The loop updates meals in place and never changes the list
        // length, so the bound stays valid.
        int size = lRepas.size();
        for (int i = 0; i < size; i++) {
            Repas r = lRepas.get(i);
            if(!r.equals(repas)){
                lRepas.get(i).reduireRecette();
            }
        }
    }


	/**
	 * Returns null for a number at or past the end; with 56 meals, 56 gives null and 55 gives the
	 * last meal. A negative number goes straight to List.get, which throws
	 * IndexOutOfBoundsException.
	 */
	public Repas getRepasWithNum(int num){
		return num < lRepas.size() ? lRepas.get(num) : null;
	}

	/**
	 * Reads the live list size instead of the cached sizeListeRepas. Both agree, since the list
	 * never changes length after construction.
	 */
	public int	getSizeListeRepas(){
		return lRepas.size();
	}

    /**
     * Builds a fresh list of labels in enum declaration order, not in the sorted order of
     * lCategories. The result is "Tous", "Viande", "Légume", "Féculent", "Végétarien", "Rapide",
     * "Poisson". The caller owns the returned list.
     */
    public ArrayList<String> getCategories()
    {
        ArrayList<String> liste = new ArrayList<>();

        for(EnumerationCategory cat : EnumerationCategory.values())
            liste.add(cat.toString());

        return  liste;
    }

    /**
     * Works like getCategories but for foods: declaration order, starting with "Tous", then
     * "Pâtes", "Merguez" and so on, in a new list on each call.
     */
    public ArrayList<String> getAliments()
    {
        ArrayList<String> liste = new ArrayList<>();

        for(EnumerationAliment ali : EnumerationAliment.values())
            liste.add(ali.toString());

        return  liste;
    }

    /**
     * Private set of food tags, each paired with the text shown to users. setlRepas stores these
     * texts, not the constants, in each meal's food-tag list, so only strings reach Repas.
     */
    private enum EnumerationAliment{

        /**
         * Catch-all entry. Its label "Tous" is the same text as TouteCategorie's, so both
         * isAnAliment and isACategory accept "Tous".
         */
        ToutAliment("Tous"),
        Pates("Pâtes"),
        Merguez("Merguez"),
        Semoule("Semoule"),
        Avocat("Avocat"),
        Riz("Riz"),
        Carottes("Carottes"),
        HaricotsVerts("Haricots verts"),
        SteakHache("Steak haché"),
        PetitPois("Petit pois"),
        Lardons("Lardons"),
        Courgettes("Courgettes"),
        Chorizo("Chorizo"),
        Epinards("Epinards"),
        Quinoa("Quinoa"),
        Oeufs("Oeufs"),
        Asperges("Asperges"),
        Poulet("Poulet"),
        Saumon("Saumon"),
        Aubergines("Aubergines"),
        PommesDeTerres("Pommes de terre"),
        HaricotsRouge("Haricots rouges"),
        HacheDeBoeuf("Haché de boeuf"),
        Jambon("Jambon"),
        Cabillaud("Cabillaud"),
        Thon("Thon"),
        Lentilles("Lentilles");

        /**
         * Set once by the constructor for every constant, so the empty initial value is always
         * replaced.
         */
        private String name = "";

        EnumerationAliment(String name) {
            this.name = name;
        }

        /**
         * Returns the display label. The sort, the lookups and the meal tags all compare this
         * text.
         */
        public String toString(){
            return name;
        }

    }


    /**
     * Private set of category tags with display labels. As with EnumerationAliment, only the
     * labels leave this class, inside the tag lists handed to Repas.
     */
    private enum EnumerationCategory{

        /**
         * Its "Tous" label is an ordinary label for isACategory. The list filter treats only
         * getDefaultCategory's text, not "Tous", as an empty condition.
         */
        TouteCategorie("Tous"),
        Viande("Viande"),
        /**
         * Meals store the label "Légume", so a category string passed to the filters or to
         * isACategory must use that exact text, accent included.
         */
        Legumes("Légume"),
        Feculents("Féculent"),
        Vegetarien("Végétarien"),
		Rapide("Rapide"),
        Poisson("Poisson");

        private String name = "";

        /**
         * Stores the label for this constant; each constant above passes its own text here.
         */
        EnumerationCategory(String name) {
            this.name = name;
        }

        public String toString(){
            return name;
        }

    }

    /**
     * Scans the sorted lCategories and returns true at the first label equal to name. The match is
     * exact and case-sensitive, so "viande" gives false. The placeholder "Catégories ▼" is not a
     * label and also gives false. name must not be null, because name.equals is called on it.
     */
    public boolean isACategory(String name){
        boolean trouve = false;
        // Iterates the sorted copy of the constants, so the scan order is alphabetical by label.
        // Each label is unique, so at most one entry can match.
        for(EnumerationCategory categorie : lCategories){
            if(name.equals(categorie.toString())){
                trouve = true;
                return trouve;
            }
        }
        return  trouve;
    }

    /**
     * Single-condition filter that keeps, in list order, each meal for which Repas reports both
     * the food and the category. Unlike the list overload, this version gives placeholder labels
     * no special treatment. It returns a new LinkedList that the caller may change freely; the
     * Repas objects inside are the catalogue's own.
     */
    public List<Object> getListeRepasCloned(String conditionCategory, String conditionAliment){
        List<Object> clonedListe = new LinkedList<>();

        for(Repas r : lRepas){
            // Both checks are left to Repas. With &&, isInCategory is skipped for any meal whose
            // hasIngredient check is false.
            if(r.hasIngredient(conditionAliment) && r.isInCategory(conditionCategory)){
                clonedListe.add(r);
            }
        }

        return  clonedListe;
    }


	/**
	 * Multi-condition filter: a meal is kept only if it passes every food condition and every
	 * category condition. A condition equal to the placeholder text is skipped, so the lists may
	 * still hold the unselected values. Empty lists impose nothing: two empty lists return every
	 * meal. The result is a new ArrayList of the catalogue's own Repas objects, in catalogue
	 * order.
	 */
	public List<Object> getListeRepasCloned(ArrayList<String> lConditionsCategories, ArrayList<String> lConditionsAliments){
		List<Object> clonedListe = new ArrayList<>();

		for(Repas r : lRepas){
			// Starts true for each meal and switches to false at the first failed condition. After
			// both loops it decides whether the meal is added.
			boolean valide=true;
			for(String aliment:lConditionsAliments){
				// A food condition fails only if the meal lacks it and it is not the placeholder,
				// so a placeholder never excludes a meal. Example: foods ["Aliments ▼"] and
				// categories ["Viande"] reduce to the category check alone.
				if(!r.hasIngredient(aliment)&&!aliment.equals(ListeRepas.getInstance().getDefaultAliment())){
					valide=false;
					// One failed condition settles the meal, so the remaining food conditions are
					// skipped.
					break;
				}
			}
			// Categories are checked only for meals that passed every food condition, which spares
			// isInCategory calls for meals already rejected.
			if(valide) {
				for (String category : lConditionsCategories) {
					// getInstance returns the single instance, and the placeholder text is a
					// constant. This compares against the same "Catégories ▼" string whichever
					// instance runs the filter.
					if (!r.isInCategory(category)&&!category.equals(ListeRepas.getInstance().getDefaultCategory())) {
						valide=false;
						break;
					}
				}
				//valide -> le repas respecte toutes les conditions => ajout dans la clonedListe
				if(valide){
					// Reached only when no food or category condition rejected the meal. Meals are
					// added in catalogue order, so meal 3 always comes before meal 8 in the
					// result.
					clonedListe.add(r);
				}
			}
		}

		return  clonedListe;
	}

    /**
     * Works like isACategory over the sorted food labels. It returns true at the first exact,
     * case-sensitive match, and false for the placeholder "Aliments ▼". name must not be null.
     */
    public boolean isAnAliment(String name){
        boolean trouve = false;
        for(EnumerationAliment aliment : lAliments){
            if(name.equals(aliment.toString())){
                trouve = true;
                return trouve;
            }
        }
        return  trouve;
    }

    /**
     * Placeholder label for categories: "Catégories" followed by U+25BC, a down-pointing triangle.
     * The list filter ignores any category condition equal to this text, and isACategory rejects
     * it.
     */
    public String getDefaultCategory(){
        return "Catégories \u25bc";
    }
    /**
     * Placeholder label for foods, built the same way. The list filter skips any food condition
     * equal to it.
     */
    public String getDefaultAliment(){
        return "Aliments \u25bc";
    }

    /**
     * Returns the field itself, not a copy. Changes the caller makes alter the list that
     * isAnAliment scans, unlike getListeCategoryCloned, which hands out a copy.
     */
    public ArrayList<EnumerationAliment> getlAliments() {
        return lAliments;
    }

	//Retourne la liste de repas prédéfinis
	private ArrayList<Repas> setlRepas(){
		// One-element array used as a mutable counter. The first meal gets numero[0] as 0, and
		// each later meal is built with ++numero[0], which increments before passing the value.
		// The numbers therefore run 0, 1, 2 in the same order as the add calls, so each meal's
		// number equals its index. Inserting a meal anywhere but the end, or writing numero[0]++,
		// would break that match.
		final int[] numero = {0};

        // 50 is only the starting capacity. The 56 meals below make the ArrayList grow once. The
        // filled list is returned and becomes lRepas.
        ArrayList<Repas> listeRepas = new ArrayList<>(50);

		// Meal 0. Each Repas gets a name, an ingredient list, the preparation text, its number, a
		// list of category labels and a list of food labels, in that order. Each list is an
		// anonymous ArrayList subclass whose instance initializer runs the add calls, so the list
		// is already full when the Repas constructor receives it.
		listeRepas.add(new Repas("Courgettes fromage-lardons", new ArrayList<Ingredient>() {{
			add(new Ingredient(1, "courgette"));
			add(new Ingredient(1, "pot de crème fraîche"));
			add(new Ingredient(150, "g de lardons"));
			add(new Ingredient(30, "g de parmesan"));
			// Ingredient takes a number and a text. 0 is passed for items given without an amount,
			// as here and for salt and pepper below.
			add(new Ingredient(0, "gruyère rapé"));
			add(new Ingredient(1, "gousse d’ail"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));

		}}, "• Couper les courgettes en deux dans le sens de la\tlongueur, creuser les deux parties et garder la pulpe récupérée\n" +
				"\n• Faire revenir l’ail, les lardons et la pulpe dans une poêle" +
				"\n\n• Une fois la cuisson achevée, mettre à feu doux et ajouter crème fraîche et parmesan, poivrer et laisser mijoter jusqu’à épaississement" +
				"\n\n• Remplir les demis courgettes avec la préparation précédente, recouvrir de gruyère et mettre au four 35 minutes à 180°"

				, numero[0] ,new ArrayList<String>(){{ add(EnumerationCategory.Legumes.toString()); add(EnumerationCategory.Viande.toString());}},
				new ArrayList<String>(){{ add(EnumerationAliment.Lardons.toString()); add(EnumerationAliment.Courgettes.toString());}}));



		// Meal 1, the first built with ++numero[0]: the counter goes from 0 to 1 before the Repas
		// constructor sees it. Its tags are Féculent and Viande, with food tags Chorizo and Pâtes.
		listeRepas.add(new Repas("Pâtes crème et chorizo", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de pâtes"));
			add(new Ingredient(1, "brique de crème fraîche allégée"));
			add(new Ingredient(80, "g de chorizo"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Faire bouillir de l’eau salée et y cuire les pâtes" +
				"\n\n• Couper le chorizo en dés" +
				"\n\n• Faire revenir les dés de chorizo dans une poêle sans huile" +
				"\n\n• Une fois légèrement croustillants, ajouter la crème et poivrer puis mélanger avec les pâtes égouttées"

				, ++numero[0] , new ArrayList<String>() {{
			// Category tags are the enum labels, here "Féculent" and "Viande", not the constants
			// themselves. Repas receives plain strings.
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Viande.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Chorizo.toString());
					add(EnumerationAliment.Pates.toString());
				}}));



		// Meal 2. Its name contains "chorizo- emmental" with a space after the hyphen, and
		// findRepasWithName must be given exactly that.
		listeRepas.add(new Repas("Pommes de terre chorizo- emmental", new ArrayList<Ingredient>() {{

			add(new Ingredient(250, "g de pomme  de terre"));
			add(new Ingredient(80, "g de chorizo"));
			add(new Ingredient(1, "quart d’oignon"));
			add(new Ingredient(30, "g d’emmental râpé"));
			add(new Ingredient(1, "cuillère à soupe d’huile"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Laver, éplucher, couper en cube les pommes de terre et éplucher et couper l’oignon" +
				"\n\n• Couper le chorizo en rondelles après avoir retiré la peau" +
				"\n\n• À la poêle faire dorer les pommes de terre avec l’oignon et un peu d’huile. Une fois cuite, ajouter le chorizo et laisser cuire quelques minutes" +
				"\n\n• Saler, poivrer, ajouter l’emmental râpé"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Viande.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Chorizo.toString());
					add(EnumerationAliment.PommesDeTerres.toString());
				}}));



		// Meal 3: Féculent and Végétarien, with the single food tag Riz. As in every meal, the
		// preparation text separates steps with line breaks and starts each with a bullet.
		listeRepas.add(new Repas("Risotto végétarien", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de riz à risotto"));
			add(new Ingredient(80, "g de champignons de Paris"));
			add(new Ingredient(1, "demi d’oignon"));
			add(new Ingredient(30, "g de parmesan"));
			add(new Ingredient(2, "cuillère à soupe d’huile"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(5, "feuilles de basilic"));
		}}, "• Couper l’oignon et le faire revenir dans de l’huile d’olive pendant 5 minutes" +
				"\n\n• Ajouter le riz, saler et poivrer" +
				"\n\n• Saisir les champignons coupés en morceaux dans de l’huile d’olive et les mettre dans une sauteuse 5 min avant la cuisson. Saler et poivrer" +
				"\n\n• Verser le risotto dans une assiette, saupoudrer de parmesan et d’herbe s de Provence"

				, ++numero[0] ,new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Riz.toString());}}));



		// Meal 4. It has the same categories, Féculent and Viande, and the same food tags, Poulet
		// and Riz, as meal 7.
		listeRepas.add(new Repas("Poulet miel balsamique accompagné de riz", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "blanc de poulet"));
			add(new Ingredient(100, "g de riz"));
			add(new Ingredient(80, "g de champignons de Paris"));
			add(new Ingredient(1, "demi d’oignon"));
			add(new Ingredient(1, "cuillère à soupe de vinaigre balsamique"));
			add(new Ingredient(1, "cuillère à soupe de miel"));
			add(new Ingredient(1, "cuillère à café d’huile d’olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(10, "cl de crème fraîche"));
			add(new Ingredient(0, "poivre"));
		}}, "• Cuire le riz dans l’eau bouillante et salée" +
				"\n\n• Couper le poulet en cube et le faire dorer avec un filet d’huile d’olive" +
				"\n\n• En fin de cuisson ajouter la crème fraîche, puis le miel puis le vinaigre" +
				"\n\n• Saler et poivrer" +
				"\n\n • Remuer pendant environ 2 minutes" +
				"\n\n• Manger avant que le miel ne durcisse"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Viande.toString());
		}},

				new ArrayList<String>(){{
					add(EnumerationAliment.Poulet.toString());
					add(EnumerationAliment.Riz.toString());
				}}));



		// Meal 5: Viande and Rapide, with the single food tag Jambon, which stores the label
		// "Jambon".
		listeRepas.add(new Repas("Wrap au jambon", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tranche de jambon"));
			add(new Ingredient(50, "g de fromage frais"));
			add(new Ingredient(3, "feuilles de salade"));
			add(new Ingredient(3, "rondelles de tomate"));
			add(new Ingredient(1, "wrap"));
		}}, "• Étaler le fromage frais sur toute la surface du wrap" +
				"\n\n• Disposer le jambon, la salade et la tomate" +
				"\n\n• Plier le wrap : replier les côtés droit et gauche vers le centre. Prendre la partie du bas et la faire rouler jusqu’en haut"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Rapide.toString());
		}},

				new ArrayList<String>(){{ add(EnumerationAliment.Jambon.toString()); }}));



		// Meal 6: a single category, Féculent, and a single food tag, Pâtes.
		listeRepas.add(new Repas("Potage au vermicelle", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tablette de bouillon de volaille"));
			add(new Ingredient(80, "g de vermicelle"));
			add(new Ingredient(1, "demi oignon"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Faire fondre la tablette dans 250 g d’eau et porter à ébullition" +
				"\n\n• Éplucher l’oignon et le couper en rondelles. Ajouter aux pâtes" +
				"\n\n• Cuire pendant environ 8 minutes" +
				"\n\n• Saler et poivrer"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
		}},

				new ArrayList<String>(){{ add(EnumerationAliment.Pates.toString()); }}));



		// Meal 7. Its tags match meal 4's, so only the name tells the two apart for
		// findRepasWithName and getNumWithRepas.
		listeRepas.add(new Repas("Poulet curry coco", new ArrayList<Ingredient>() {{

			add(new Ingredient(90, "g de riz basmati"));
			add(new Ingredient(200, "g de blanc de poulet"));
			add(new Ingredient(1, "demi cuillère à souper de curry en poudre"));
			add(new Ingredient(100, "g de lait de coco"));
			add(new Ingredient(1, "demi cuillère à soupe d’huile"));
		}}, "• Couper le poulet en morceaux et le faire revenir dans l’huile jusqu’à ce qu’il soit doré" +
				"\n\n• Ajouter le curry, mélanger et ajouter le lait de coco puis laisser mijoter 20 minutes à feu doux" +
				"\n\n• Cuire le riz dans de l’eau salée portée à ébullition" +
				"\n\n• Servir les deux mélangés"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Viande.toString());
		}},

				new ArrayList<String>(){{
					add(EnumerationAliment.Poulet.toString());
					add(EnumerationAliment.Riz.toString());
				}}));



		// Meal 8. Its three food tags are stored as the labels "Haricots rouges", "Haché de boeuf"
		// and "Riz", not as constant names.
		listeRepas.add(new Repas("Chili con carne", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de viande hachée"));
			add(new Ingredient(50, "g de riz"));
			add(new Ingredient(1, "demi poivron rouge"));
			add(new Ingredient(0, "chili (épice)"));
			add(new Ingredient(20, "g de maïs"));
			add(new Ingredient(50, "g de haricots rouge"));
			add(new Ingredient(40, "g de sauce tomate"));
		}}, "• Couper le demi poivron en morceau et le cuire à feu doux dans une poêle pendant 15 minutes" +
				"\n\n• Cuire le riz dans de l’eau salée portée à ébullition dans une casserole" +
				"\n\n• Quand le poivron est cuit, ajouter la viande hachée dans la poêle puis le maïs les haricots rouges la sauce tomate et le chili" +
				"\n\n• Quand le riz est cuit : tout mélanger !"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Viande.toString());
		}},

				new ArrayList<String>(){{
					add(EnumerationAliment.HaricotsRouge.toString());
					add(EnumerationAliment.HacheDeBoeuf.toString());
					add(EnumerationAliment.Riz.toString());
				}}));




		// Meal 9: Végétarien and Rapide with the Oeufs tag, the same tags as meals 15, 34 and 39.
		listeRepas.add(new Repas("Omelette au fromage", new ArrayList<Ingredient>() {{

			add(new Ingredient(3, "oeufs"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(50, "g de gruyère râpé"));
			add(new Ingredient(0, "huile d’olive"));
		}}, "• Battre les œufs avec du sel et du poivre dans un saladier" +
				"\n\n• Faire chauffer de l’huile d’olive dans une poêle" +
				"\n\n• Y cuire l’omelette" +
				"\n\n• Saupoudrer avec le gruyère râpé"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
			add(EnumerationCategory.Rapide.toString());
		}},

				new ArrayList<String>(){{ add(EnumerationAliment.Oeufs.toString()); }}));




		// Meal 10: Poisson and Rapide, with food tag Thon, which it shares with meals 33 and 43.
		listeRepas.add(new Repas("Wrap thon-mayonnaise", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tortilla de blé souple"));
			add(new Ingredient(50, "g de thon en boite"));
			add(new Ingredient(1, "feuille de laitue"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(1, "cuillère à soupe de mayonnaise"));
		}}, "• Egoutter le thon et l’émietter" +
				"\n\n• Ajouter la mayonnaise, du sel, du poivre et bien mélanger le tout" +
				"\n\n• Laver et essorer la feuille de laitue et la disposer sur la tortilla" +
				"\n\n• Garnir avec la préparation et rouler la tortilla"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
			add(EnumerationCategory.Rapide.toString());
		}},

				new ArrayList<String>(){{ add(EnumerationAliment.Thon.toString()); }}));




		// Meal 11. Its name has two spaces after "Pomme de terre", and an exact-name lookup needs
		// both. Its first preparation line has no bullet, while the later steps do.
		listeRepas.add(new Repas("Pomme de terre  en papillote à la crème et à la ciboulette", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "pomme de terre"));
			add(new Ingredient(0, "g de crème liquide"));
			add(new Ingredient(1, "demi gousse d’ail"));
			add(new Ingredient(3, "brins de ciboulette"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "Préchauffer le four à 180°C" +
				"\n\n• Laver la pomme de terre, l’éponger et l’envelopper d’une feuille de papier alluminium" +
				"\n\n• Les déposer dans un plat au four et enfourner pendant 1h jusqu’à ce que la chair soit tendre" +
				"\n\n• Laisser refroidir. Pendant ce temps, éplucher et hacher l’ail" +
				"\n\n• Mélanger la crème liquide, l’ail et la ciboulette après l’avoir taillée en petits morceaux" +
				"\n\n• Retirez la pomme de terre de la feuille d'aluminium et incisez-la délicatement en deux, dans le sens de la longueur" +
				"\n\n• Répartir la crème dans la chair, en laissant déborder un peu et servir de suite"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},

				new ArrayList<String>(){{ add(EnumerationAliment.PommesDeTerres.toString()); }}));




		// Meal 12: Poisson and Rapide, with food tag Saumon, which it shares with meals 36 and 45.
		listeRepas.add(new Repas("Croque-Monsieur irlandais", new ArrayList<Ingredient>() {{

			add(new Ingredient(2, "tranche de pain de mie"));
			add(new Ingredient(1, "tranche de saumon fumé"));
			add(new Ingredient(2, "tranches fines de cheddar"));
			add(new Ingredient(1, "demi cuillère à soupe de crème fraiche"));
			add(new Ingredient(5, "g de beurre"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Recouvrir une tranche de pain de mie avec le cheddar, le saumon et la crème" +
				"\n\n• Refermer avec l’autre tranche de pain de mie" +
				"\n\n• Faire fondre une petite noix de beurre et cuire le croque-Monsieur 5 min de chaque côté" +
				"\n\n• Saler, poivrer et servir"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
			add(EnumerationCategory.Rapide.toString());
		}},

				new ArrayList<String>(){{
					add(EnumerationAliment.Saumon.toString());
				}}));




		// Meal 13. Its food-tag list comes from an anonymous ArrayList with an empty initializer,
		// so the meal carries the categories Féculent and Viande but no food label.
		listeRepas.add(new Repas("Brochette de Boeuf", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de viande de bœuf bien tendre"));
			add(new Ingredient(1, "quart de poivron rouge"));
			add(new Ingredient(1, "quart d’oignon"));
			add(new Ingredient(1, "cuillère à soupe d’huile d’olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(0, "herbes de provence"));
		}}, "• Préchauffer le four position grill" +
				"\n\n• Couper la pièce de bœuf en dé d’environ 4 cm" +
				"\n\n• Dans un récipients, mélanger la viande crue avec une cuillère à soupe d’huile, les herbes de Provence, le sel et le poivre" +
				"\n\n• Peler l’oignon, vider le poivron et découper les deux en quartiers grossiers" +
				"\n\n• Piquer sur une brochette alternativement les ingrédients (viande, poivron, viande, oignon)" +
				"\n\n• Cuire environ 5 min selon la caisson désirée."

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Viande.toString());
		}},

						new ArrayList<String>(){{
						}}));




		// Meal 14: Légume and Végétarien, with food tag Courgettes.
		listeRepas.add(new Repas("Velouté de courgettes au Kiri", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "Courgettes"));
			add(new Ingredient(2, "Kiri"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Peler et couper les courgettes en morceaux" +
				"\n\n• Faire cuire les morceaux dans de l'eau salée" +
				"\n\n• Oter du feu et ajouter le kiri" +
				"\n\n• Mixer jusqu'à homogéinisation" +
				"\n\n• Saler et poivrer"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Courgettes.toString()); }}));




		// Meal 15. Its seven ingredients include salt and pepper with quantity 0, and its tags are
		// Végétarien, Rapide and Oeufs.
		listeRepas.add(new Repas("Omelette mozzarella ciboulette", new ArrayList<Ingredient>() {{

			add(new Ingredient(35, "g de mozzarella en boule"));
			add(new Ingredient(2, "oeufs"));
			add(new Ingredient(1, "pincée de noix de muscade (facultatif)"));
			add(new Ingredient(1, "demi cuillère à soupe d'huile d'olive"));
			add(new Ingredient(1, "petit bouquet de ciboulette"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Coupe la mozzarella en morceaux et les faire égoutter sur du papier absorbant" +
				"\n\n• Casser les œufs et les fouetter dans un bol à la fourchette avec le sel, le poivre et la muscade" +
				"\n\n• Ciseler la ciboulette et l'ajouter dans les œufs" +
				"\n\n• Faire chauffer l'huile dans une poêle. Verser et mélanger 2 minutes, le temps que les œufs commencent à prendre" +
				"\n\n• Parsemer avec la mozzarella, couvrir et cuire environ 7 minutes à feu doux sans y toucher jusqu'à ce que l'omelette soit prise"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Oeufs.toString()); }}));





		// Meal 16. Rapide is its only category, and Jambon its only food tag.
		listeRepas.add(new Repas("Sandwich grillé au jambon-cheddar", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tiers de baguette"));
			add(new Ingredient(2, "tranches de jambon"));
			add(new Ingredient(20, "g de cheddar"));
			add(new Ingredient(10, "g de beurre"));
			add(new Ingredient(0, "oignons confits"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Ouvrir le tiers de baguette en deux" +
				"\n\n• Beurrer généreusement l'intérieur, mettre le jambon, le fromage en lamelle et un peu d'oignons confits" +
				"\n\n• Fermer, beurrer le dessus du pain et faire chauffer dans le gril 8 à 10 minutes"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Jambon.toString()); }}));




		// Meal 17: Végétarien only, with food tag Oeufs. Its last step follows a single line
		// break, while most steps use two.
		listeRepas.add(new Repas("Casserole aux oeufs", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tomate"));
			add(new Ingredient(75, "ml d'huile végétale"));
			add(new Ingredient(4, "oeufs"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Faire revenir la tomate avec l'huile sur feu doux/moyen jusqu'à la faire fondre" +
				"\n\n• Assaisonner" +
				"\n\n• Battre les œufs et les ajouter dans le poêlon" +
				"\n• Couvrir et cuire à feu très doux jusqu'à la cuisson des œufs"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Oeufs.toString()); }}));




		// Meal 18: Végétarien, with food tag Riz.
		listeRepas.add(new Repas("Galettes de riz blanc", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "oeuf"));
			add(new Ingredient(0, "un peu de farine"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(80, "g de riz"));
		}}, "• Faire cuire le riz dans une casserole d'eau chaude pendant 20 minutes. Rajouter de l'eau en cours de cuisson si nécessaire" +
				"\n\n• A la fin de la cuisson, égoutter et rincer. Mettre le riz très collant dans un saladier et écraser avec une cuillère en bois en mélangeant avec de la farine" +
				"\n\n• Casser l'œuf dans le mélange, saler, poivrer et ajouter encore un peu de farine si nécessaire" +
				"\n\n• Huiler le fond d'une poêle et former une galette dans le fond. Laisser cuire et retourner. Oter lorsque toute la préparation est bien dorée"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Riz.toString()); }}));




		// Meal 19: Végétarien, with food tags Oeufs and Pommes de terre.
		listeRepas.add(new Repas("Omeletas patatas", new ArrayList<Ingredient>() {{

			add(new Ingredient(2, "petites pommes de terre"));
			add(new Ingredient(2, "oeufs"));
			add(new Ingredient(1, "oignon"));
			add(new Ingredient(1, "tomate"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Couper les pommes de terres en rondelle et hacher l'oignon" +
				"\n\n• Faire revenir les deux dans une poêle avec de l'huile d'olive jusqu'à ce que ce soit doré" +
				"\n\n• Battre les œufs avec un peu de lait et saler" +
				"\n\n• Ajouter la tomate et faire cuire un peu" +
				"\n\n• Ajouter les œufs battus et faire cuire environ 5 minutes selon les goûts"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Oeufs.toString());
					add(EnumerationAliment.PommesDeTerres.toString());
				}}));




		// Meal 20. Its category list is empty. When the category conditions are empty or only the
		// placeholder, the list filter keeps it as soon as its Jambon tag passes the food
		// conditions.
		listeRepas.add(new Repas("Baguette fourrée", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "demi baguette"));
			add(new Ingredient(150, "g de fromage frais (ex: St Môret)"));
			add(new Ingredient(20, "g de beurre"));
			add(new Ingredient(5, "cornichons"));
			add(new Ingredient(1, "oeuf"));
			add(new Ingredient(50, "g de jambon en dés"));
			add(new Ingredient(50, "g de gruyère râpé"));
		}}, "• Couper la demi baguette, la couper dans le sens de a longueur et retirer la mie" +
				"\n\n• Mélanger tous les ingrédients ensemble sauf les cornichons. l'œuf doit être dur et écrasé" +
				"\n\n• Couper les cornichons" +
				"\n\n• Farcir le pain avec la moitié de la préparation, mettre les cornichons et ajouter le reste de la farce" +
				"\n\n• Emballer la baguette dans du papier aluminium bien serré et enfourner à 180°C pendant 15 minutes" +
				"\n\n• Après 3h au frigo, couper la baguette en rondelle et déguster froid"

				, ++numero[0] , new ArrayList<String>() {{}},

				new ArrayList<String>(){{
					add(EnumerationAliment.Jambon.toString());
				}}));




		// Meal 21: Végétarien, with an empty food-tag list.
		listeRepas.add(new Repas("Soupe à l'oignon", new ArrayList<Ingredient>() {{

			add(new Ingredient(2, "oignons"));
			add(new Ingredient(8, "g de beurre"));
			add(new Ingredient(1, "pincée de sel"));
			add(new Ingredient(5, "cl de vin blanc sec"));
			add(new Ingredient(1, "demi cuillère à café de sucre en poudre"));
			add(new Ingredient(30, "cl d'eau"));
			add(new Ingredient(1, " quart de cube de bouillon de volaille"));
			add(new Ingredient(15, "g de gruyère râpé"));
		}}, "• Eplucher les oignons et les émincer finement" +
				"\n\n• Dans une cocotte chaude, faire fondre le beurre, faire suer les oignons avec le sel et le sucre puis laisser compoter pendant 20 minutes" +
				"\n\n• Déglacer ensuite avec le vin blanc et laisser réduire de moitié puis ajouter l'eau et le cube de volaille puis laisser cuire à feu doux pendant 1h30"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ }}));




		// Meal 22: like meal 21, Végétarien with no food tag.
		listeRepas.add(new Repas("Douceur d'endive pomme et miel", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "petite endive"));
			add(new Ingredient(1, "demi cuillère à soupe de jus de citron"));
			add(new Ingredient(1, "cuillère à soupe d'huile d'olive"));
			add(new Ingredient(1, "pomme"));
			add(new Ingredient(1, "cuillère à soupe de miel"));
			add(new Ingredient(0, "persil"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Couper finement les endives et les arroser de jus de citron" +
				"\n\n• Eplucher les pommes et les couper en cubes" +
				"\n\n• Ajouter les dans le saladier avec l'endive" +
				"\n\n• Mélanger le miel, l’huile d’olive, le sel et le poivre" +
				"\n\n• Verser cette vinaigrette sur les endives et mélanger"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ }}));



		// Meal 23. Viande is added before Féculent, so tag order simply follows the add calls. Its
		// food tags are Steak haché and Pommes de terre.
		listeRepas.add(new Repas("Hachis Parmentier", new ArrayList<Ingredient>() {{

			add(new Ingredient(200, "g de steack haché de boeuf"));
			add(new Ingredient(250, "g de pommes de terre"));
			add(new Ingredient(10, "g de beurre"));
			add(new Ingredient(15, "cl de lait"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Peler, laver et couper les en morceaux les pommes de terre" +
				"\n\n•  mettre dans une casserole d'eau froide salée et porter à frémissement jusqu'à ce qu'elles soient tendres (environ 20 min)" +
				"\n\n• Pendant ce temps, malaxer le à la fourchette sur une assiette avec du sel et du poivre" +
				"\n\n• Beurrer un plat \"sabot\" avec la moitié du beurre. Faire chauffer le lait. Préchauffer le four à 220°C" +
				"\n\n• Quand les pommes de terre sont cuites, les égoutter et les réduire en purée en délayant progressivement avec le lait jusq'à ce que la préparation soit crémeuse" +
				"\n\n• Etaler la moitié de la purée en couche dans le plat, recouvrir avec le steack haché, puis avec le reste de la purée" +
				"\n\n• Parsemer du reste de beurre en noisettes" +
				"\n\n• Enfourner à mi-hauteur et laisser cuire environ 10 min"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.SteakHache.toString());
					add(EnumerationAliment.PommesDeTerres.toString());
				}}));



		// Meal 24: three food tags, Poulet, Carottes and Pâtes. Its trailing blank line inside the
		// initializer adds nothing.
		listeRepas.add(new Repas("Nouilles sautées au poulet", new ArrayList<Ingredient>() {{

			add(new Ingredient(70, "g de nouilles chinoises"));
			add(new Ingredient(1, "demi blanc de poulet"));
			add(new Ingredient(1, "demi carotte"));
			add(new Ingredient(1, "quart d'oignon"));
			add(new Ingredient(1, "demi gousse d'ail"));
			add(new Ingredient(1, "cuillère à café d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(1, "cuillère à café de sauce soja"));
		}}, "• Peler la carotte, l'oignon et l'ail et tout émincer finement" +
				"\n\n• Faire chauffer l'huile dans un wok (ou une poêle) et ajouter les légumes et la sauces soja" +
				"\n\n• Faire revenir le tout à feu vif" +
				"\n\n• Couper le blanc de poulet en lamelle" +
				"\n\n• Faire chauffer de l'huile dans une poêle et faire cuire les lamelles, saler, poivrer" +
				"\n\n• Dans le même temps, cuire les nouilles en suivant les indications du paquet puis les égoutter" +
				"\n\n• Mélanger le tout et servir"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Poulet.toString());
					add(EnumerationAliment.Carottes.toString());
					add(EnumerationAliment.Pates.toString());

				}}));



		// Meal 25. Like meal 20, its category list is empty, and its food tags are Jambon and
		// Oeufs. Its name starts with the "Œ" ligature rather than "Oe", and findRepasWithName
		// needs that exact character.
		listeRepas.add(new Repas("Œuf cocotte au jambon", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "demi tranche de jambon blanc"));
			add(new Ingredient(1, "œuf"));
			add(new Ingredient(1, "cuillère à soupe de gruyère râpé"));
			add(new Ingredient(5, "g de beurre"));
			add(new Ingredient(1, "cuillère à soupe de crème fraîche"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Couper le jambon en dés" +
				"\n\n• Beurrer un ramequin, verser la crème fraîche et ajouter les dés de jambon et casser l'œuf dessus" +
				"\n\n• Saler, poivrer, parsemer avec le gruyère râpé" +
				"\n\n• Préchauffer le four à 150°" +
				"\n\n• Enfourner le ramequin au bain marie et laisser cuire 6 à 8 minutes et servir chaud avec des mouillettes de pain grillées"

				, ++numero[0] , new ArrayList<String>() {{}},

				new ArrayList<String>(){{
					add(EnumerationAliment.Jambon.toString());
					add(EnumerationAliment.Oeufs.toString());
				}}));




		// Meal 26: Poisson and Légume, with food tags Courgettes, Carottes and Cabillaud.
		listeRepas.add(new Repas("Filet de cabillaud en papillote", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "dos de cabillaud"));
			add(new Ingredient(1, "carotte"));
			add(new Ingredient(1, "demi tomate"));
			add(new Ingredient(1, "quart de courgette"));
			add(new Ingredient(1, "quart de poivron jaune"));
			add(new Ingredient(1, "cuillère à café d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Rincer les légumes, ouvrir le poivron, y éliminer les membranes et les graines. Peler la carotte et la courgette et éliminer les graine de la tomate" +
				"\n\n• Couper tous les légumes en tout petits dés" +
				"\n\n• Mélanger les légumes, ajouter l'huile, saler et poivrer" +
				"\n\n• Préchauffer le four à 210°C" +
				"\n\n• Découper une feuille de papier sulfurisé, y déposer le ds de cabillaud et répartir les légumes dessus" +
				"\n\n• Refermer hermétiquement la papillote et enfourner 15 min et servir aussitôt"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
			add(EnumerationCategory.Legumes.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Courgettes.toString());
					add(EnumerationAliment.Carottes.toString());
					add(EnumerationAliment.Cabillaud.toString());
				}}));




		// Meal 27: Végétarien and Légume, with food tags Oeufs and Courgettes.
		listeRepas.add(new Repas("Flan de courgettes à la menthe", new ArrayList<Ingredient>() {{

			add(new Ingredient(150, "g de petites courgettes"));
			add(new Ingredient(2, "œufs"));
			add(new Ingredient(1, "petit oignon"));
			add(new Ingredient(1, "petit bouquet de menthe"));
			add(new Ingredient(1, "cuillère à soupe d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(1, "quart de gousse d'ail"));
		}}, "• Préchauffer le four à 180°C et y glisser un moule à manqué" +
				"\n\n• Peler et émincer finement les oignons et les courgettes et les faire revenir 6 min à la poêle dans 1 cuillère à soupe d'huile. Saler et poivrer" +
				"\n\n• Casser les œufs dans une terrine et y ajouter l'ail pressée, un peu d'huile d'olive et la moitié de la menthe ciselée" +
				"\n\n• Verser sur les courgettes en tournant rapidement sur feu doux afin que les œufs prennent légèrement" +
				"\n\n• Verser le tout dans le moule chaud et faire cuire 20 min au four." +
				"\n\n• Démouler et servir chaud, tiède ou froid avec une salade mélangée (roquette) avec le reste de la menthe"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
			add(EnumerationCategory.Legumes.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Oeufs.toString());
					add(EnumerationAliment.Courgettes.toString());
				}}));




		// Meal 28: Végétarien, with food tag Avocat, which it shares with meal 50.
		listeRepas.add(new Repas("Crème d'avocat", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "avocat et demi bien mûrs"));
			add(new Ingredient(1, "cuillère à café de crème fraîche"));
			add(new Ingredient(1, "quart de citron"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Presser le jus de citron" +
				"\n• Couper les avocats en 2, ôter les noyaux et prélever la chair" +
				"\n\n• Mettre la chair dans un mixeur et ajouter le jus du citron, la crème fraîche, saler et poivrer" +
				"\n\n• Mixer finement pour obtenir une crème lisse et servir bien frais"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Avocat.toString()); }}));




		// Meal 29: Viande only, with an empty food-tag list.
		listeRepas.add(new Repas("Escalope milanaise", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "escalope de veau"));
			add(new Ingredient(1, "demi œuf"));
			add(new Ingredient(1, "petite cuillère à soupe de parmesan râpé"));
			add(new Ingredient(1, "cuillère à soupe de chapelure"));
			add(new Ingredient(1, "quart de citron"));
			add(new Ingredient(10, "g de beurre"));
			add(new Ingredient(10, "g de farine"));
			add(new Ingredient(1, "demi cuillère à soupe d'huile "));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Fariner l'escalope" +
				"\n\n• Battre l'œuf à la fourchette avec une cuillère à soupe d'huile dans une assiette creuse, saler et poivrer" +
				"\n\n• Mélanger le parmesan et la chapelure dans une autre assiette" +
				"\n\n• Passer successivement l’escalope sur les deux faces dans l'œuf battu puis dans la chapelure au parmesan" +
				"\n\n• Chauffer le beurre et un peu d'huile dans une poêle et y faire cuire l'escalope 5 min sur chaque face"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
		}},
				new ArrayList<String>(){{

				}}));




		// Meal 30. Its name "Rösti" contains an umlaut, and exact lookups need it.
		listeRepas.add(new Repas("Rösti", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "grosse pomme de terre"));
			add(new Ingredient(1, "petit oignon"));
			add(new Ingredient(1, "cuillère à soupe de persil ciselé"));
			add(new Ingredient(2, "cuillère à soupe d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Peler, essuyer et râper la pomme de terre et peler et hacher l'oignon" +
				"\n\n• Mélanger la pomme de terre râpée avec le hachis d'oignon et le persil ciselé. Saler et poivrer" +
				"\n\n• Former 2 galettes et les faire dorée dans un poêle chaude huilée pendant 15 min" +
				"\n\n• Egoutter les galettes sur du papier absorbant et servir"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.PommesDeTerres.toString()); }}));




		// Meal 31: Légume and Végétarien, with food tag Aubergines.
		listeRepas.add(new Repas("Aubergines au roquefort", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "demi aubergine"));
			add(new Ingredient(30, "g de roquefort"));
			add(new Ingredient(10, "g de beurre"));
			add(new Ingredient(1, "filet d'huile"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Préchauffer le four à 200°\nC" +
				"\n• Rincer les aubergines et les couper en rondelles" +
				"\n\n• Emietter grossièrement le fromage" +
				"\n\n• Beurrer un plat à four et disposer la moitié des rondelles dans le fond du plat, ajouter du roquefort, puis des aubergines et terminer par du roquefort" +
				"\n\n• Arroser légèrement d'huile, enfourner et cuire pendant environ 15 min"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Aubergines.toString()); }}));




		// Meal 32: Légume and Végétarien, with food tag Epinards, which it shares with meal 53.
		listeRepas.add(new Repas("Lasagnes chèvre et épinards", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "quart de paquet de lasagnes"));
			add(new Ingredient(150, "g d'épinards surgelés"));
			add(new Ingredient(75, "g de fromage de chèvre frais"));
			add(new Ingredient(10, "g de gruyère râpé"));
			add(new Ingredient(5, "g de beurre"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Faire décongeler les épinards, les égoutter et les hacher grossièrement" +
				"\n\n• Mélanger les épinards avec le fromage de chèvre, saler et poivrer" +
				"\n\n• Préchauffer le four à 180°C et beurrer un plat à gratin\n" +
				"\n\n• Disposer des feuilles de lasagnes au fond puis garnir avec la préparation aux épinards et au fromage" +
				"\n\n• Renouveler l'opération et terminer par des feuilles de lasagnes" +
				"\n\n• Parsemer avec du fromage râpé et parsemer de copeaux de beurre" +
				"\n\n• Enfourner 20 min et laisser refroidir 5 min avant de servir"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Epinards.toString()); }}));




		// Meal 33: Poisson only, with food tag Thon.
		listeRepas.add(new Repas("Pizza au thon", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "quart de pâte à pizza"));
			add(new Ingredient(70, "g de coulis de tomates"));
			add(new Ingredient(1, "quart de boîte de thon en conserve"));
			add(new Ingredient(1, "quart de boule de mozzarella"));
			add(new Ingredient(1, "cuillère à soupe d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Préchauffer le four à 220°C" +
				"\n\n• Etaler la pâte à pizza et la placer sur une plaque du four recouverte avec du papier sulfurisé" +
				"\n\n• Etaler le coulis de tomates dessus" +
				"\n\n• Egoutter la mozzarella, la couper en fines rondelles et la disposer sur la pizza" +
				"\n\n• Egoutter le thon et l'émietter grossièrement par-dessus" +
				"\n\n• Saler, poivrer, ajouter l'huile d'olive" +
				"\n\n• Enfourner 15 min "

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Thon.toString()); }}));




		// Meal 34: Végétarien and Rapide, with food tag Oeufs.
		listeRepas.add(new Repas("Pâte à crêpes", new ArrayList<Ingredient>() {{

			add(new Ingredient(75, "g de farine"));
			add(new Ingredient(1, "oeuf"));
			add(new Ingredient(10, "cl de lait"));
			add(new Ingredient(1, "demi cuillère à soupe d'huile"));
			add(new Ingredient(15, "g de beurre"));
			add(new Ingredient(1, "petite pincée de sel"));
		}}, "• Réunir dans un plat: la farine, les oeufs, le sel, l'huile et un peu de lait. Mélanger au fouet afin d'obtenir une pâte lisse et épaisse puis la détendre avec le reste du lait" +
				"\n\n• Laisser reposer 30 min puis cuire les cr^pes dans une poêle légèrement beurrée"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Oeufs.toString()); }}));




		// Meal 35: Viande and Rapide, with the label "Haché de boeuf" as its only food tag.
		listeRepas.add(new Repas("Tacos à la viande hâchée", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "tacos"));
			add(new Ingredient(80, "g de boeuf hâché"));
			add(new Ingredient(1, "quart d'oignon"));
			add(new Ingredient(1, "demi tomate"));
			add(new Ingredient(1, "cuillère à café d'huile d'olive"));
			add(new Ingredient(10, "g d'emmental râpé"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Peler et couper l'oignon en petit morceaux" +
				"\n\n• Faire chauffer l'huile dans un poêle et faire suer l'oignon" +
				"\n\n• Ajouter la viande hâchée et laisser cuire 10 min en remuant puis saler et poivrer" +
				"\n\n• couper les tomates en petits dés" +
				"\n\n• Rechauffer le tacos et le garnir de la viande, des tomates, parsemer d'emmental et servir aussitôt"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.HacheDeBoeuf.toString()); }}));




		// Meal 36: Poisson and Légume, with food tags Asperges and Saumon.
		listeRepas.add(new Repas("Pavé de saumon aux asperges vertes", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "pavé de saumon surgélé"));
			add(new Ingredient(150, "g d'asperges vertes surgelées"));
			add(new Ingredient(40, "g de beurre"));
			add(new Ingredient(1, "cuillère à café d'huile"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(1, " jaune d'oeuf"));
		}}, "• Chauffer l'huile dans une poêle et y faire cuire pendant 10 min environ sans le retourner le pavé de saumon décongelé" +
				"\n\n• Pendant ce temps, cuire les asperges 8 min dans de l'eau bouillante salée" +
				"\n\n• Dans une casserole sur feu doux fouetter le jaune d'œuf avec 1 cuillère à soupe d'eau froide jusqu'à ce qu'il forme une masse crémeuse, incorporer le beurre et continuer à fouetter" +
				"\n\n• Saler et poivrer" +
				"\n\n• Parsemer le saumon de gros sel et accompagner des asperges égouttées et de la sauce précédente"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
			add(EnumerationCategory.Legumes.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Asperges.toString());
					add(EnumerationAliment.Saumon.toString());
				}}));




		// Meal 37: Féculent only, with three food tags, Pommes de terre, Lardons and Oeufs.
		listeRepas.add(new Repas("Galettes de pommes de terre aux lardons", new ArrayList<Ingredient>() {{

			add(new Ingredient(150, "g de pommes de terre"));
			add(new Ingredient(1, "quart d'oignon"));
			add(new Ingredient(1, "quart de gousse d'ail"));
			add(new Ingredient(30, "g de lardons"));
			add(new Ingredient(1, "petit œuf"));
			add(new Ingredient(1, "cuillère à café de farine"));
			add(new Ingredient(1, "cuillère à soupe d'huile"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Faire revenir les lardons dans une poêle puis les égoutter sur du papier absorbant" +
				"\n\n• Eplucher, rincer, essuyer et râper finement les pommes de terre" +
				"\n\n• Mélanger- les avec les lardons, l'oignon et l'ail hachés, l'œuf et la farine. Saler et poivrer" +
				"\n\n• Chauffer de l'huile dans une poêle à feu vif et étaler la préparation en galettes plates" +
				"\n\n• Faire cuire 10 min en retournant à mi-cuisson puis égoutter sur du papier absorbant"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.PommesDeTerres.toString());
					add(EnumerationAliment.Lardons.toString());
					add(EnumerationAliment.Oeufs.toString());
				}}));




		// Meal 38. Both tag lists are written on one line each but are built the same way, with
		// Viande and Poulet.
		listeRepas.add(new Repas("Tourte au poulet", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "demi rouleau de pâte feuilletée "));
			add(new Ingredient(1, "escalope de poulet"));
			add(new Ingredient(60, "g de champignon de Paris"));
			add(new Ingredient(5, "cl de crème fraîche"));
			add(new Ingredient(25, "g de gruyère râpé"));
		}}, "• Préchuffer le fourà 210°C" +
				"\n\n• Couper le poulet en lamelles et le déposer dans un saladier avec les champignons, le fromage et la crème et mélanger" +
				"\n\n• Dérouler 1 quart de la pâte, y déposer la garniture pour recouvrir avec l'autre quart de pâte" +
				"\n\n• Faire un trou dans le centre de la tourte et enfourner 30 à 40 min "

				, ++numero[0] , new ArrayList<String>() {{ add(EnumerationCategory.Viande.toString()); }},
				new ArrayList<String>(){{ add(EnumerationAliment.Poulet.toString()); }}));




		// Meal 39. It has a single ingredient, and the preparation text ends with an empty string
		// literal that adds nothing.
		listeRepas.add(new Repas("Oeuf à la coque", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "oeuf"));
		}}, "• Faire frémir de l'eau dans une casserole" +
				"\n\n• Plonger les oeufs qui ne doivent pas être trop froid pourne pas éclater, dans l'eau frémissante" +
				"\n\n• Laisser cuire 3 à 4min selon la cuisson désirée" +
				"\n\n• Egoutter et disposer dans un coquetier si possible pour la dégustation" +
				""

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Oeufs.toString()); }}));




		// Meal 40: Viande and Féculent, with food tags Lentilles and Lardons.
		listeRepas.add(new Repas("Saucisses aux lentilles", new ArrayList<Ingredient>() {{

			add(new Ingredient(70, "g de lentilles vertes"));
			add(new Ingredient(1, "saucisse"));
			add(new Ingredient(1, "quart d'oignon"));
			add(new Ingredient(1, "demi carotte"));
			add(new Ingredient(25, "g de lardons"));
		}}, "• Piquer la saucisse avec une fourchette, la mettre dans 0,5L d'eau froide avec la carotte coupée en rondelles et faire cuire à gros bouillon pendant 15 à 20 min" +
				"\n\n• Pendant ce temps, faire revenir les lardons dans une poêle pour qu'ils soient légèrement dorés et croquants" +
				"\n\n• Ajouter les lardons, l'oignon et les lentilles dans la casserole des saucisses, ne pas saler" +
				"\n\n• Couvrir et faire cuire à feu doux pendant 20-25 min" +
				"\n\n• Egoutter et server. Possibilité de rajouter un peu de crème fraiche selon les goûts"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Lentilles.toString());
					add(EnumerationAliment.Lardons.toString());
				}}));




		// Meal 41, the only meal tagged Merguez. It also carries Semoule, like meal 51.
		listeRepas.add(new Repas("Couscous minute", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "merguez"));
			add(new Ingredient(25, "g de semoule pour couscous précuite"));
			add(new Ingredient(70, "g de mélange de légumes à couscous surgelés"));
			add(new Ingredient(1, "cuillère à café d'huile d'olive"));
			add(new Ingredient(5, "g de beurre"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Décongeler les légumes,préparer la semoule selon les indications du paquet et aérer les grainsà la fourchette en y ajoutant le beurre" +
				"\n\n• Laisser chauffer l'huile d'olive dans un poêle et y cuire la merguez, saler et poivrer" +
				"\n\n• Ajouter les légumes et laisser cuire pendant 7-8 min à feu moyen" +
				"\n\n• Servir la semoule, répartir les légumes dessus et déguster"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Merguez.toString());
					add(EnumerationAliment.Semoule.toString());
				}}));




		// Meal 42, the only meal with food tag Quinoa.
		listeRepas.add(new Repas("Risotto de quinoa", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de quinoa"));
			add(new Ingredient(25, "g de parmesan râpé"));
			add(new Ingredient(25, "cl de bouillon de légumes"));
			add(new Ingredient(1, "demi carotte"));
			add(new Ingredient(1, "demi cuillère à soupe d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Eplucher et râper les carottes" +
				"\n• Dans une casserole, faire chauffer l'huile d'olive et ajouter le quinoa. Faire cuire 1 min" +
				"\n\n• Verser un peu de bouillon de légumes chaud et mélanger. Dès qu'il est absorbé en verser un peu plus et laisser cuire 7 min" +
				"\n\n• Ajouter les carottes râpées et encore un peu de bouillon" +
				"\n\n• Poursuivre ainsi jusqu'à ce que le quinoa soit cuit (environ 20 min au total)" +
				"\n\n• Mélanger le parmesan dans le quinoa et servir"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Quinoa.toString()); }}));




		// Meal 43: Féculent and Poisson, with food tags Riz and Thon.
		listeRepas.add(new Repas("Riz au thon", new ArrayList<Ingredient>() {{

			add(new Ingredient(50, "g de riz"));
			add(new Ingredient(70, "g de thon en boîte"));
			add(new Ingredient(5, "cl de crème fraîche"));
		}}, "• Cuire le riz selon les instructions du paquet, l'égoutter et le déposer dans un plat allant au micro-onde après l'avoir mélangé avec la crème fraîche" +
				"\n\n• Egoutter et émietter le thon sur le riz puis bien mélanger" +
				"\n\n• Possibilité d'y mélanger du fromage râpé. Passer 5 min au micro-onde, laisser reposer 2 min puis chauffer à nouveau 5 min"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Poisson.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Riz.toString());
					add(EnumerationAliment.Thon.toString());
				}}));




		// Meal 44, the only meal with three categories, and the only one tagged with the label
		// "Petit pois".
		listeRepas.add(new Repas("Macaroni à la campagnarde", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de macaroni"));
			add(new Ingredient(1, "tranche épaisse de jambon blanc"));
			add(new Ingredient(50, "g de petits pois"));
			add(new Ingredient(1, "oignon"));
			add(new Ingredient(1, "cuillère à soupe d'huile d'olive"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(20, "g de fromage râpé"));
		}}, "• Coupe le jambon en dés" +
				"\n\n• Faire revenir l'oignon avec l'huile d'olive dans une poêle puis ajouter le jambon" +
				"\n\n• Lorsque le jambon est doré, arrêter la poêle et ajouter les petits pois" +
				"\n\n• Faire ensuite cuire les macaronis al dente, égouttez-les puis versez-les dans la poêle, salez, poivrez et mélangez le tout"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Viande.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Pates.toString());
					add(EnumerationAliment.Jambon.toString());
					add(EnumerationAliment.PetitPois.toString());
				}}));




		// Meal 45: Féculent and Poisson, with food tags Pâtes and Saumon.
		listeRepas.add(new Repas("Pâtes au saumon", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de tagliatelles"));
			add(new Ingredient(50, "g de saumon fumé en tranches"));
			add(new Ingredient(1, "demi citron"));
			add(new Ingredient(15, "cl de crème fraîche"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Couper le saumon en carrés " +
				"\n\n• Faire ensuite chauffer la crème fraîche et le saumon dans une casserole" +
				"\n\n• Pendant ce temps, faire cuire les tagliatelles puis verser la crème et le saumon sur les tagliatelles" +
				"\n\n• Assaisonner le tout avec le sel et le poivre, à votre convenance"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Poisson.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Pates.toString());
					add(EnumerationAliment.Saumon.toString());
				}}));




		// Meal 46: Féculent and Végétarien, with food tag Pâtes.
		listeRepas.add(new Repas("Pâtes au pesto de noisette", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de tagliatelles"));
			add(new Ingredient(30, "g de noisettes"));
			add(new Ingredient(0, "Coriandre"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(0, "huile d'olive"));
		}}, "• Mixer les noisettes grossièrement, laver et sécher la coriandre puis la hacher à la main" +
				"\n\n• Faire cuire les tagliatelles, les égoutter et les arroser généreusement d’huile d’olive" +
				"\n\n• Saler, poivrer et parsemer de noisettes et de coriandre hachées"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Pates.toString()); }}));




		// Meal 47: Végétarien, with no food tag.
		listeRepas.add(new Repas("Salade de champignons à la turque", new ArrayList<Ingredient>() {{

			add(new Ingredient(120, "g de champignons de Paris"));
			add(new Ingredient(75, "g de concombre"));
			add(new Ingredient(1, "yaourt nature"));
			add(new Ingredient(1, "gousse d'ail"));
			add(new Ingredient(0, "moutarde"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Laver, essuyer les champignons et le concombre préalablement épluchés puis les couper en très fines lamelles" +
				"\n\n• Pour la sauce, réduire l’ail en fine purée et le mélanger à la moutarde en tournant énergiquement puis incorporez doucement le yaourt, saler, poivrer " +
				"\n\n• Enfin, incorporer les champignons et le concombre préalablement coupés"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ }}));




		// Meal 48: Poisson only, with food tag Cabillaud, which it shares with meal 26.
		listeRepas.add(new Repas("Flan de poisson", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de cabillaud"));
			add(new Ingredient(1, "oeuf"));
			add(new Ingredient(10, "g de farine"));
			add(new Ingredient(5, "cl de lait"));
			add(new Ingredient(25, "g de gruyère râpé"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
		}}, "• Pocher le poisson: porter de l'eau salé à ébullition puis réduire pour obtenir de petits frémissements. Mettre le cabillaud dedans et cuire 4 à 6 min selon l'épaisseur. Il faut que le poisson reste souple et qu'il soit légèrement nacré" +
				"\n\n• Mélanger la farine et le lait, incorporer les œufs en battant énergiquement puis le poisson émietté (préalablement poché)" +
				"\n\n• Ajouter le gruyère râpé, saler et poivrer" +
				"\n\n• Huiler le moule, le remplir du mélange puis faire cuire ½ heure à four doux au bain-marie"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Poisson.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Cabillaud.toString()); }}));




		// Meal 49: Viande and Féculent, with food tags Jambon, Oeufs and Pommes de terre.
		listeRepas.add(new Repas("Salade piémontaise", new ArrayList<Ingredient>() {{

			add(new Ingredient(100, "g de pommes de terre"));
			add(new Ingredient(1, "oeuf dur"));
			add(new Ingredient(1, "tomate"));
			add(new Ingredient(1, "tranche de jambon blanc"));
			add(new Ingredient(0, "cornichons"));
			add(new Ingredient(0, "sel"));
			add(new Ingredient(0, "poivre"));
			add(new Ingredient(0, "mayonnaise"));
		}}, "• Faire bouillir de l'eau dans une casserole et y plonger l'œuf pendant 10, puis le rincer à l'eau froide et l'écailler" +
				"\n\n• Si possible en même temps, mettre les pommes de terre dans une casserole d'eau froide avec du gros sel et porter à ébullition. Cuire 25 min." +
				"\n\n• Tout couper en petits dés et tout mélanger" +
				"\n\n• Assaisoner avec le sel, le poivre et la mayonnaise à votre convenance"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Jambon.toString());
					add(EnumerationAliment.Oeufs.toString());
					add(EnumerationAliment.PommesDeTerres.toString());
				}}));




		// Meal 50. As the 51st add, it exceeds the starting capacity of 50 and makes the ArrayList
		// grow.
		listeRepas.add(new Repas("Salade avocat-crevettes", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "avocat"));
			add(new Ingredient(80, "g de crevettes roses"));
			add(new Ingredient(1, "botte de radis"));
			add(new Ingredient(1, "portion de salade"));
		}}, "• Découper l'avocat en petits morceaux" +
				"\n\n• Laver et découper la salade et les radis" +
				"\n\n• Tout mélanger dans un saladier en ajoutant les crevettes" +
				"\n\n• Vinaigrer et mettre au frais"

				, ++numero[0] , new ArrayList<String>() {{
			// A single category, Poisson, in a list whose closing braces are indented differently
			// but are built the same way.
			add(EnumerationCategory.Poisson.toString());
			}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Avocat.toString());
				}}));




		// Meal 51: Féculent and Végétarien, with food tag Semoule.
		listeRepas.add(new Repas("Taboulé", new ArrayList<Ingredient>() {{

			add(new Ingredient(60, "g de grains de semoule"));
			add(new Ingredient(1, "tomate"));
			add(new Ingredient(1, "quart de concombre"));
			add(new Ingredient(2, "cuillères à soupe d'huile d'olive"));
			add(new Ingredient(0, "persil"));
			add(new Ingredient(0, "Menthe"));
		}}, "• Cuire la semoule selon les indications du paquet" +
				"\n\n• Couper les autres igrédients en petits morceaux " +
				"\n\n• Tout mélanger avec l'huile d'olive" +
				"\n\n• Ajouter un peu de jus de citron et mettre au frais au moins 30 minutes avant de déguster!"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Semoule.toString()); }}));




		// Meal 52: Légume and Rapide, with no food tag.
		listeRepas.add(new Repas("Soupe de légumes Express", new ArrayList<Ingredient>() {{

			add(new Ingredient(300, "g de macédoine en conserve"));
			add(new Ingredient(10, "cl de crème liquide"));
		}}, "• Mélanger les légumes avec de l'eau (quantité varie selon la consistance désirée)" +
				"\n\n• Chauffer puis mixer et ajouter la crème au dernier moment"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Legumes.toString());
			add(EnumerationCategory.Rapide.toString());
		}},
				new ArrayList<String>(){{ }}));




		// Meal 53: Végétarien, with food tag Epinards.
		listeRepas.add(new Repas("Gratin d'épinards", new ArrayList<Ingredient>() {{

			add(new Ingredient(1, "oeuf"));
			add(new Ingredient(200, "g d'épinards hachés congelés"));
			add(new Ingredient(1, "demi brique de béchamel"));
			add(new Ingredient(0, "gruyère râpé"));
			add(new Ingredient(0, "sel"));
		}}, "• Mettre les épinards dans un plat allant au four et au micro-onde et les décongeler" +
				"\n\n• Ajouter ensuite la brique de béchamel, l'œuf, le gruyère râpé et le sel " +
				"\n\n• Bien mélanger le tout" +
				"\n\n• Mettre 30 min au four à 180°C"

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Vegetarien.toString());
		}},
				new ArrayList<String>(){{ add(EnumerationAliment.Epinards.toString()); }}));




		// Meal 54: Féculent, with food tags Lardons and Lentilles.
		listeRepas.add(new Repas("Soupe de lentilles", new ArrayList<Ingredient>() {{

			add(new Ingredient(60, "g de lentilles"));
			add(new Ingredient(3, "bouillon de volaille"));
			add(new Ingredient(40, "g de lardons"));
		}}, "• Cuire les lentilles dans le bouillon pendant 15 à 20 minutes. Pendant ce temps, rissoler les lardons dans une poêle à feu doux, une dizaine de minutes." +
				"\n\n• Mettre les lentilles et le bouillon dans un grand récipient et mixer la soupe. On sert dans des assiettes creuses sur lesquelles on ajoutera les lardons."

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Feculents.toString());
		}},
				new ArrayList<String>(){{
					add(EnumerationAliment.Lardons.toString());
					add(EnumerationAliment.Lentilles.toString());
				}}));




		// Meal 55, the last. numero[0] ends at 55 and the list holds 56 meals, so the valid
		// numbers for getRepasWithNum are 0 to 55.
		listeRepas.add(new Repas("Porc au caramel", new ArrayList<Ingredient>() {{

			add(new Ingredient(200, "g d'échine de porc"));
			add(new Ingredient(1, "cuillère à soupe de sauce soja"));
			add(new Ingredient(1, "demi cube de bouillon de poule"));
			add(new Ingredient(1, "pincée de quatre épices"));
			add(new Ingredient(1, "pincée de gingembre"));
			add(new Ingredient(4, "morceaux de sucre"));
			add(new Ingredient(80, "g de riz Thaï"));
		}}, "• Découper l'échine en bouchées. Les faire revenir 5 minutes dans une cocotte avec un peu d'huile. Dès qu'elles sont colorées, les retirer, elles doivent rester saignantes" +
				"\n\n• Préparer ensuite le bouillon dans un récipient à part, délayez les cubes de bouillon de poule dans 20 cl litre d'eau chaude en les écrasant. Puis rajouter le quatre épices, le gingembre et la sauce soja. Mélanger le tout et garder le bouillon pour plus tard." +
				"\n\n• Laver la cocotte qui a servi à faire revenir la viande, afin d'y préparer le caramel avec les morceaux de sucre et 5 cl d'eau. Dès que le caramel est bien roux, jetez-y d'un seul coup le bouillon (attention aux éclaboussures). Le caramel va se durcir rapidement, vous devez continuer à tourner avec une cuillère en bois pour le diluer petit à petit dans le bouillon." +
				"\n\n• Y plonger votre viande. Le bouillon doit recouvrir environ la viande. Faites ensuite bouillir à feu vif en remuant votre viande pour ne pas qu'elle accroche. Le plat est terminé au moment où l'eau s'est évaporée pour laisser place à un sirop caramélisé épicé qui se mélangera à vos morceaux de viande."

				, ++numero[0] , new ArrayList<String>() {{
			add(EnumerationCategory.Viande.toString());
		}},
				new ArrayList<String>(){{}}));


		// Returned to the constructor, which stores it as lRepas. The local counter is discarded.
		return listeRepas;

	}

	//Met à jour la liste de catégories
	private void setlCategories(){
		// Builds the list from scratch and is called only by the constructor. It copies every
		// constant and then sorts them by label.
		lCategories = new ArrayList<>();
		lCategories.addAll(Arrays.asList(EnumerationCategory.values()));
		// String.compareTo compares UTF-16 code units, so an accented letter such as "é" sorts
		// after every plain ASCII letter. The resulting order is Féculent, Légume, Poisson,
		// Rapide, Tous, Viande, Végétarien. "Viande" comes before "Végétarien" because "i" is
		// below "é".
		Collections.sort(lCategories, new Comparator<EnumerationCategory>(){
			@Override
			public int compare(EnumerationCategory ec1, EnumerationCategory ec2) {
				// Case-sensitive comparison. Every label starts with an uppercase letter, so case
				// plays no part in the first character.
				return ec1.toString().compareTo(ec2.toString());
			}
		});
	}

	//Met à jour la liste d'aliments
	private void setlAliments(){
		// Same construction as setlCategories, applied to the food constants.
		lAliments = new ArrayList<>();
		lAliments.addAll(Arrays.asList(EnumerationAliment.values()));
		// The same code-unit ordering applies here. "Pâtes" lands after "Petit pois", "Pommes de
		// terre" and "Poulet", while "Haché de boeuf" comes before "Haricots rouges", which comes
		// before "Haricots verts".
		Collections.sort(lAliments, new Comparator<EnumerationAliment>(){
			@Override
			public int compare(EnumerationAliment ec1, EnumerationAliment ec2) {
				// Labels are unique, so no two entries compare equal.
				return ec1.toString().compareTo(ec2.toString());
			}
		});
	}
}
