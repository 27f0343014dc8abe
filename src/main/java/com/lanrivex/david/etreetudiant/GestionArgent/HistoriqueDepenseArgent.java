/*
 * Stores one month's spending and its category list as text files named by a month prefix, and
 * keeps the loaded categories in memory as a single shared instance. The history file holds one
 * "color euros" line per expense, and the category file holds one "color name" line per category.
 * CurrentDate.txt remembers the last prefix loaded. loadAndGetCategories must run before the
 * history readers, because they take names from lAllCategory. Deletions read the whole history,
 * empty the file, then append back every line that is kept.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import android.content.Context;
import android.graphics.Color;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HistoriqueDepenseArgent extends GlobalUtilitaire{
    private static HistoriqueDepenseArgent ourInstance = new HistoriqueDepenseArgent();
    private LinkedList<CategoryArgent> listePretsEtEmprunt;
    /**
     * Count of built-in categories, which are the first eleven lines of a category file: the
     * default plus ten others.
     */
    private static int NUMBER_CATEGORY_PREDEFINED = 11;
    private final String nameDefaultCategory = "Hors catégorie";
    private final String fileNameCurrentDate = "CurrentDate.txt";
    private final String fileNameSuffixeHistorique = "HistoriqueDepenseArgent.txt";
    private final String fileNameSuffixeColorCategorie = "ColorCategorie.txt";
    public final int PRET = 0;
    public final int EMPRUNT = 1;
    /**
     * User-added categories only, those beyond the first eleven lines of the category file.
     */
    private List<Object> lCategoryNonOffi = new LinkedList<>();
    /**
     * Every category of the loaded month in file order. loadAndGetCategories replaces the list and
     * the add and delete methods update it.
     */
    private List<Object> lAllCategory = new LinkedList<>();
    /**
     * Prefix of the month in use. It is kept equal to the content of CurrentDate.txt whenever this
     * class writes that file.
     */
    private String currentDate = "";

    String[] colorAndCategoryLine;


    private HistoriqueDepenseArgent()
    {

    }

    public static HistoriqueDepenseArgent getInstance(){
        return ourInstance;
    }

    private void initHistoriqueDate(Context context){

    }


    /**
     * Only user categories are checked, so a color used by a built-in category still counts as
     * free here.
     */
    public boolean couleurNonOffiEstLibre(int color){

        boolean libre = true;
        if(!lCategoryNonOffi.isEmpty()){
            for(Object categorie : lCategoryNonOffi){
                if(((CategoryArgent)categorie).getColor() == color){
                    libre = false;
                    break;
                }
            }
        }
        return libre;
    }

    /**
     * The category goes into both in-memory lists and is appended to the file. The leading newline
     * can leave blank lines; readers skip them because a blank line has no second field or fails
     * to parse.
     */
    public void addNewCategoryCouleur(Context context, String datePrefixe, int color, String name){
        CategoryArgent c =new CategoryArgent(color, 0, name);
        this.lCategoryNonOffi.add(c);
        this.lAllCategory.add(c);
        ecrireALaFinDuFichier(datePrefixe + fileNameSuffixeColorCategorie, "\n" + color + " " + name + "\n", context);
    }

    public void supprimerCategoryCouleurInFiles(Context context, String datePrefixe, int color){
        // The history must be read before cleanFichier empties it, and while the category is still
        // in lAllCategory, which supplies the names.
        List<Object> listeHistoriqueDepense = lireListeHistoriqueDepense(context, datePrefixe);
        cleanFichier(datePrefixe + fileNameSuffixeHistorique, context);

        // Réécrit l'historique sans les dépenses de la couleur supprimée
        if(!listeHistoriqueDepense.isEmpty()){
            for(int i = 0; i < listeHistoriqueDepense.size(); ++i)
            {
                CategoryArgent c = ((CategoryArgent)listeHistoriqueDepense.get(i));

                if(c.getColor() != color)
                    ajouterDepenseAvecColorDansFichierHistorique(context, c.getColor(), c.getEuros(), datePrefixe);
            }

        }
        String contenuFichier;
        String strToRewrite = "";
        String nameCategoryToDelete = "";
        System.out.println("a_1");
        // The category file is rebuilt line by line, keeping every line whose color differs. The
        // name of the removed line is kept so the in-memory entry can be found by name.
        contenuFichier = lireContenuFichier(datePrefixe + fileNameSuffixeColorCategorie,context);
        if(contenuFichier != null  && !contenuFichier.isEmpty()){
            String[] listeColorAndName = contenuFichier.split("\n");
            for(String colorAndName : listeColorAndName){
                String[] infos = colorAndName.split(" ", 2);
                // Lines without a space-separated name, such as blank ones, are left out of the
                // rewrite.
                if(infos.length >= 2){
                    try {
                        int c = Integer.parseInt(infos[0]);
                        if(c != color)
                        {
                            strToRewrite += colorAndName + "\n";
                        }else{
                            nameCategoryToDelete = infos[1];
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        System.out.println("a_2");
        // Removing from the list inside this for-each is followed by break, so the iterator is not
        // used again after the change.
        for (Object o : lCategoryNonOffi){
            if(((CategoryArgent)o).getName().equals(nameCategoryToDelete))
            {
                lCategoryNonOffi.remove(o);
                lAllCategory.remove(o);
                break;
            }
        }
        ecrireDansFichier(datePrefixe + fileNameSuffixeColorCategorie, strToRewrite, context);
        System.out.println("a_3");
    }

    /**
     * Works on currentDate's file. position counts from the first line of that file, oldest first,
     * and the lines before and after it keep their order.
     */
    public void supprimerRowHistorique(Context context, int position){
        List<Object> listeHistoriqueDepense = lireListeHistoriqueDepense(context, currentDate);
        cleanFichier(currentDate + fileNameSuffixeHistorique, context);

        // Réécrit l'historique sans la ligne à la position donnée
        if(!listeHistoriqueDepense.isEmpty()){
            for(int i = 0; i < listeHistoriqueDepense.size(); ++i)
            {
                CategoryArgent c = ((CategoryArgent)listeHistoriqueDepense.get(i));

                if(i != position)
                    ajouterDepenseAvecColorDansFichierHistorique(context, c.getColor(), c.getEuros(), currentDate);
            }

        }
    }

    private void setContenuFileColorCategorie(List<Object> lCategoriesArgents, String datePrefixe, Context context){
        String sToWrite = "";
        int couleur;
        List<Integer> colorAlreadyAdd = new LinkedList<>();
        for(Object c : lCategoriesArgents){
            couleur = ((CategoryArgent) c).getColor();
            // A color is written only when the list of colors already seen is non-empty and lacks
            // it.
            if(!colorAlreadyAdd.isEmpty() && !colorAlreadyAdd.contains(couleur)){
                colorAlreadyAdd.add(couleur);
                sToWrite += couleur + " " + c.toString() + "\n";
            }
        }
        System.out.println(datePrefixe);
        ecrireDansFichier(datePrefixe + fileNameSuffixeColorCategorie, sToWrite, context);

        // A new prefix here also becomes the stored current month.
        if (!datePrefixe.equals(currentDate)){
            ecrireDansFichier(fileNameCurrentDate, datePrefixe, context);
            currentDate = datePrefixe;
        }
    }

    /**
     * Chooses one of three paths from CurrentDate.txt. With nothing stored, it starts fresh with
     * the built-in categories. With the same month stored, it reads that month's category file.
     * With another month stored, it copies that month's category file to the new prefix and reads
     * it. The result becomes lAllCategory and is returned.
     */
    public List<Object> loadAndGetCategories(Context context, String datePrefixe){
        String date = lireContenuFichier(fileNameCurrentDate, context);
        List<Object> lCategoriesTemp = new ArrayList<>();
        String s;
        if(date == null || date.isEmpty())
        {
            currentDate = datePrefixe;
            ecrireDansFichier(fileNameCurrentDate, datePrefixe, context);
            // First run: the month's history is emptied so it starts with no expenses.
            cleanFichier(datePrefixe + fileNameSuffixeHistorique, context);
            // The default entry plus the ten below give eleven lines, matching
            // NUMBER_CATEGORY_PREDEFINED.
            lCategoriesTemp.add(getDefaultCategory());
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(0, 255, 0), 0, "Alimentation"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(0, 0, 255), 0, "Soirées/Sorties"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(124, 68, 0), 0, "Transport"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(128, 128, 128), 0, "Logement"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(0, 0, 0), 0, "Sport"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(255, 0, 255), 0, "Habillement"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(255, 0, 0), 0, "Études/Travail"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(64, 128, 128), 0, "Santé/Bien-être"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(255, 0, 128), 0, "Téléphone/Internet"));
            lCategoriesTemp.add(new CategoryArgent(Color.rgb(255, 255, 0), 0, "Assurances"));
            setContenuFileColorCategorie(lCategoriesTemp, datePrefixe, context);
            if(!lCategoryNonOffi.isEmpty())
                lCategoryNonOffi.clear();
            s = "";
            for(Object categoryArgent : lCategoriesTemp)
            {
                s += ((CategoryArgent)categoryArgent).getColor() + " " + ((CategoryArgent) categoryArgent).getName() + "\n";
            }
            // Rewrites the category file with all eleven "color name" lines, replacing whatever
            // setContenuFileColorCategorie wrote just before.
            ecrireDansFichier(datePrefixe + fileNameSuffixeColorCategorie, s, context);
        }
        else{
            if(date.equals(datePrefixe))
            {
                currentDate = datePrefixe;
                int couleur;
                String nomCategories;
                CategoryArgent c;
                s = lireContenuFichier(datePrefixe + fileNameSuffixeColorCategorie, context);
                lCategoryNonOffi.clear();
                // Counts parsed lines from 1. A line that fails to parse is caught before ++i, so
                // a blank line does not shift which entries count as user categories.
                int i = 1;
                if(s != null && !s.isEmpty())
                {
                    String[] listeCategorieAndColor = s.split("\n");
                    for(String ligneCategorieAndColor : listeCategorieAndColor){
                        // Splitting on the first space only keeps names that contain spaces, for
                        // example "0 Mon loyer" gives color 0 and name "Mon loyer".
                        String[] infos = ligneCategorieAndColor.split(" ", 2);
                        try{
                            couleur = Integer.parseInt(infos[0]);
                            nomCategories = infos[1];
                            c =new CategoryArgent(couleur, 0, nomCategories);
                            lCategoriesTemp.add(c);
                            // Les catégories au-delà des prédéfinies sont non officielles
                            if(i > this.NUMBER_CATEGORY_PREDEFINED)
                                this.lCategoryNonOffi.add(c);
                            ++i;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    System.out.println("Erreur grave 1 historiqueDepenseArgent::loadAndGetCategories! ");
                }
            }
            else // Recopie des catégories de la date enregistrée vers la nouvelle date
            {
                System.out.println(date + " not equal to " + datePrefixe);
                int couleur;
                String nomCategories;
                CategoryArgent c;
                // Only the category list carries over to the new month; its history file is not
                // written here.
                s = lireContenuFichier(date + fileNameSuffixeColorCategorie,context);
                ecrireDansFichier(datePrefixe + fileNameSuffixeColorCategorie,s,context);
                currentDate = datePrefixe;
                ecrireDansFichier(fileNameCurrentDate,currentDate,context);
                lCategoryNonOffi.clear();
                int i = 1;
                if(s != null && !s.isEmpty())
                {
                    String[] listeCategorieAndColor = s.split("\n");
                    for(String ligneCategorieAndColor : listeCategorieAndColor){
                        String[] infos = ligneCategorieAndColor.split(" ", 2);
                        try{
                            couleur = Integer.parseInt(infos[0]);
                            nomCategories = infos[1];
                            c =new CategoryArgent(couleur, 0, nomCategories);
                            lCategoriesTemp.add(c);
                            if(i > this.NUMBER_CATEGORY_PREDEFINED)
                                this.lCategoryNonOffi.add(c);
                            ++i;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    System.out.println("Erreur grave 2 historiqueDepenseArgent::loadAndGetCategories! ");
                }
            }
        }

        System.out.println("Aucun pb !");
        lAllCategory = lCategoriesTemp;
        return lCategoriesTemp;
    }

    public List<Object> getlCategoryNonOffi() {
        return lCategoryNonOffi;
    }

    public List<Object> getlAllCategory() {
        return lAllCategory;
    }

    /**
     * Returns a new object on each call, so callers cannot change a shared default.
     */
    public CategoryArgent getDefaultCategory() {
        return new CategoryArgent(Color.rgb(255, 255, 255), 0, nameDefaultCategory);
    }

    /**
     * Sums every history amount of this color for the given month and takes the name from the
     * first match. For example, lines "255 4.5" and "255 3.0" give 7.5. With no expense of that
     * color, it returns the category from lAllCategory with 0 euros. It returns null if the color
     * is in neither.
     */
    public CategoryArgent getCategoryArgentOfColor(Context context,int color, String date){
        List<Object> lHistorique = lireListeHistoriqueDepense(context, date);
        String nameCategory = "";
        double nbEuros = 0;
        for(Object c : lHistorique){
            CategoryArgent cat =((CategoryArgent) c);
            System.out.println("Color 1 : " + cat.getColor() + " Color 2: " + color);
            if(cat.getColor() == color){
                nbEuros += cat.getEuros();
                if(nameCategory.isEmpty())
                    nameCategory = cat.getName();
            }

        }
        if(!nameCategory.isEmpty())
            return new CategoryArgent(color, nbEuros, nameCategory);
        else {
            System.out.println(lAllCategory.size());
            for (Object c : lAllCategory) {
                if (((CategoryArgent) c).getColor() == color)
                    return new CategoryArgent(color, 0, ((CategoryArgent) c).getName());
            }
            return null;
        }
    }

    /**
     * Each line splits on spaces into color and euros, and a line with fewer than two fields is
     * skipped. The name comes from the last category in lAllCategory with that color, or stays
     * empty if none matches.
     */
    private List<Object> lireListeHistoriqueDepense(Context context, String strMoisEtAnnees) {
        List<Object> listeHistoriqueDepense = new ArrayList<>();
        String contenuFichier = lireContenuFichier(strMoisEtAnnees + fileNameSuffixeHistorique,context);
        if(contenuFichier != null && !contenuFichier.equals("")){
            String[] listeContenu = contenuFichier.split("\n");
            for(String s : listeContenu){
                String name = "";
                String[] info = s.split(" ");
                if(info.length >= 2) {
                    int color = Integer.parseInt(info[0]);
                    for(Object c : lAllCategory)
                    {
                        if(((CategoryArgent)c).getColor() == color)
                            name = ((CategoryArgent)c).getName();
                    }
                    listeHistoriqueDepense.add(new CategoryArgent(color, Double.parseDouble(info[1]), name));
                }
            }
        }else{
            System.out.println("Historique vide");
            listeHistoriqueDepense = new ArrayList<>();
        }
        return listeHistoriqueDepense;
    }

    /**
     * Appends one "color euros" line, so expenses stay in the order they were added.
     */
    public void ajouterDepenseAvecColorDansFichierHistorique(Context context, int color, double euros, String strMoisEtAnnees){
        ecrireALaFinDuFichier(strMoisEtAnnees + fileNameSuffixeHistorique, String.valueOf(color) + " " + String.valueOf(euros) + "\n", context);
    }

    public void ajouterDepense(Context context, int color, double euros, String strMoisEtAnnees){
        ajouterDepenseAvecColorDansFichierHistorique(context, color, euros, strMoisEtAnnees);
    }

    public void supprimerToutesLesDepenses(){

    }

    /**
     * Replaces the whole history file of that month with the given list, in list order.
     */
    public void reecrireToutesLesDepensesDansFichier(Context context, String strMoisEtAnnees, List<Object> listeHistoriqueDepense){
        String s = "";
        for( Object c : listeHistoriqueDepense){
            s += String.valueOf(((CategoryArgent) c).getColor()) + " " + ((CategoryArgent) c).getEuros() + "\n";
        }
        ecrireDansFichier(strMoisEtAnnees + fileNameSuffixeHistorique, s, context);
    }

    /**
     * Reads the current month's history from the last line to the first, so the newest expense
     * comes first. Each name becomes a display label such as "Transport : 12.5€". Colors not found
     * in lAllCategory keep an empty label.
     */
    public List<Object> getlHistoriqueInGreatFormat(Context context){
        List<Object> listeHistoriqueDepense = new ArrayList<>();
        String contenuFichier = lireContenuFichier(this.currentDate + fileNameSuffixeHistorique,context);
        if(contenuFichier != null && !contenuFichier.equals("")){
            String[] listeContenu = contenuFichier.split("\n");
            double euros;
            int color;
            for(int i = listeContenu.length - 1; i >= 0 ; --i){
                String name = "";
                String[] info = listeContenu[i].split(" ");
                if(info.length >= 2) {
                    euros = Double.parseDouble(info[1]);
                    color = Integer.parseInt(info[0]);
                    for (Object c : lAllCategory) {
                        if (((CategoryArgent) c).getColor() == color) {
                            name = ((CategoryArgent) c).getName() + " : " + String.valueOf(euros) + "€";
                            break;
                        }
                    }
                    listeHistoriqueDepense.add(new CategoryArgent(color, euros, name));
                }
            }
        }else{
            System.out.println("Historique vide");
            listeHistoriqueDepense = new ArrayList<>();
        }
        return listeHistoriqueDepense;
    }

    public String getCurrentDate() {
        return currentDate;
    }
}
