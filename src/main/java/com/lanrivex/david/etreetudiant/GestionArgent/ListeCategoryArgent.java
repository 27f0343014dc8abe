/*
 * Keeps per-category totals for one month and the month's grand total, built by asking
 * HistoriqueDepenseArgent for each color of a fixed palette. It also adds user categories, records
 * expenses and removes user categories, writing through HistoriqueDepenseArgent and updating its
 * own list. Indexes given by callers refer to positions in HistoriqueDepenseArgent's lAllCategory,
 * and colors link the two lists. loadDataFromDate loads the categories first, then the totals.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import android.content.Context;
import android.graphics.Color;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ListeCategoryArgent extends GlobalUtilitaire{
    private static ListeCategoryArgent ourInstance = null;
    private List<CategoryArgent> lCategoryArgent;
    private final String fileNameCategoryArgent = "InfoCategoryArgent.txt";
    private double sommeTotalEuros = 0;
    private final int nombreCategoriesOfficiels = 11;


    /**
     * The first eleven colors equal the built-in categories of HistoriqueDepenseArgent in the same
     * order. The remaining seven are the only colors available to user categories, so at most
     * seven can exist at once.
     */
    private static int[] colors = new int[] {
            Color.rgb(255, 255, 255),
            Color.rgb(0, 255, 0),
            Color.rgb(0, 0, 255),
            Color.rgb(124, 68, 0),
            Color.rgb(128, 128, 128),
            Color.rgb(0, 0, 0),
            Color.rgb(255, 0, 255),
            Color.rgb(255, 0, 0),
            Color.rgb(64, 128, 128),
            Color.rgb(255, 0, 128),
            Color.rgb(255, 255, 0),
            Color.rgb(0, 128, 64),
            Color.rgb(255, 128, 0),
            Color.rgb(64, 0, 128),
            Color.rgb(128, 128, 0),
            Color.rgb(128, 255, 255),
            Color.rgb(215, 215, 215),
            Color.rgb(176, 255, 176)
    };

    private ListeCategoryArgent(){
        lCategoryArgent = new ArrayList<>();
    }


    public static ListeCategoryArgent getInstance(){
        if(ourInstance == null)
        {
            ourInstance = new ListeCategoryArgent();
        }
        return ourInstance;
    }

    /**
     * i is a position in HistoriqueDepenseArgent's full category list. It is turned into a color,
     * and the matching total is looked up by that color. Returns null if that category has no
     * loaded total.
     */
    public CategoryArgent get(int i) {
        int color = ((CategoryArgent)HistoriqueDepenseArgent.getInstance().getlAllCategory().get(i)).getColor();
        for(CategoryArgent c : lCategoryArgent){
            if(c.getColor() == color){
                System.out.println(c);
                return c;
            }
        }
        System.out.println("Error : " + i);
        return null;
    }

    public CategoryArgent get(String nomCategory) {
        for(CategoryArgent c : lCategoryArgent){
            if(c.getName().equals(nomCategory))
                return c;
        }
        return null;
    }

    public double getTotalEuros(){
        // Rounds to cents, for example 10.0 / 3 gives 333.33…, which rounds to 333 and returns
        // 3.33.
        return Math.round(sommeTotalEuros * 100) / 100.0;
    }

    public int getSizeListe(){
        System.out.println(lCategoryArgent.size());
        return lCategoryArgent.size();
    }

    @Override
    public String toString() {
        String toReturn = "";
        for(CategoryArgent c : lCategoryArgent)
            toReturn += c.toString() + "\n";

        return toReturn;
    }

    /**
     * Returns a position in this class's own list, which follows palette order, or -1 when no name
     * matches.
     */
    public int getIdWithNameCategory(String nomCategory){
        int taille = lCategoryArgent.size();
        for (int i = 0; i < taille; ++i) {
            if(lCategoryArgent.get(i).getName().equals(nomCategory))
                return i;
        }
        return -1;
    }

    public List<String> getStringList(){
        List<String> lToReturn = new ArrayList<>(20);
        for (Object c : HistoriqueDepenseArgent.getInstance().getlAllCategory())
            lToReturn.add(c.toString());

        return lToReturn;
    }

    /**
     * Rebuilds the list in palette order, skipping colors with no category that month. The total
     * is the sum of the amounts found.
     */
    public void lireAllCategoryArgentFromFile(Context context, String datePrefixe)
    {
        lCategoryArgent.clear();
        sommeTotalEuros = 0;
        Calendar c = Calendar.getInstance();
        String dateAccurate = String.valueOf(c.get(Calendar.MONTH) +  1) + String.valueOf(c.get(Calendar.YEAR));
        if(datePrefixe.equals(dateAccurate)) {}
        CategoryArgent catTemp;
        for(int i = 0; i < colors.length; ++i)
        {
            catTemp = HistoriqueDepenseArgent.getInstance().getCategoryArgentOfColor(context, colors[i], datePrefixe);
            if(catTemp != null) {
                sommeTotalEuros += catTemp.getEuros();
                lCategoryArgent.add(catTemp);
            }
        }
    }


    public List<Object> getListAllCategory() {
            return HistoriqueDepenseArgent.getInstance().getlAllCategory();
    }

    /**
     * The prefix is the month number from 1 to 12 followed by the year, always for the current
     * calendar month. The first free color from index 11 on is used; if all seven are taken,
     * nothing is added.
     */
    public void ajouterCategoryDansFichier(Context context, String name){
        String datePrefixe = "";
        Calendar c = Calendar.getInstance();
        datePrefixe = String.valueOf(c.get(Calendar.MONTH) +  1) + String.valueOf(c.get(Calendar.YEAR));
        // Prend la première couleur non officielle encore libre
        int tailleColors = colors.length;
        for (int i = nombreCategoriesOfficiels; i < tailleColors; ++i)
            {
                if(HistoriqueDepenseArgent.getInstance().couleurNonOffiEstLibre(colors[i])) {
                    System.out.println("Cat ajouté !!!");
                    HistoriqueDepenseArgent.getInstance().addNewCategoryCouleur(context, datePrefixe, colors[i], name);
                    lCategoryArgent.add(new CategoryArgent(colors[i], 0, name));
                    break;
                }
            }
    }

    /**
     * id indexes HistoriqueDepenseArgent's full category list. The expense goes to the current
     * calendar month's file, and is added to the running total and to the matching in-memory
     * category.
     */
    public void ajouterDepenseAndSetInFile(Context context, double euros, int id){
        String datePrefixe = "";
        Calendar c = Calendar.getInstance();
        datePrefixe = String.valueOf(c.get(Calendar.MONTH) +  1) + String.valueOf(c.get(Calendar.YEAR));
        int color = ((CategoryArgent)HistoriqueDepenseArgent.getInstance().getlAllCategory().get(id)).getColor();
        sommeTotalEuros += euros;
        HistoriqueDepenseArgent.getInstance().ajouterDepense(context, color, euros, datePrefixe);
        for(CategoryArgent categoryArgent : lCategoryArgent)
        {
            if(categoryArgent.getColor() == color)
                categoryArgent.addDepense(euros);
        }
    }

    public List<Object> getListeNameCategoryNonOffi(){
        return HistoriqueDepenseArgent.getInstance().getlCategoryNonOffi();
    }

    /**
     * id counts user-added categories only, so it is offset by the 11 predefined entries. This
     * assumes those entries occupy the first positions of lAllCategory, which keeps the file's
     * order, the order of the list shown. Files are updated before the entry is removed here.
     */
    public void supprimerCategorieNonOffi(int id, Context context, String prefixeDate){
        //Supprimer cat dans le fichier
        if(id + nombreCategoriesOfficiels < lCategoryArgent.size()) {
            // get resolves this position through the full category list, so it depends on that
            // list's order.
            CategoryArgent c = get(id + nombreCategoriesOfficiels);
            HistoriqueDepenseArgent.getInstance().supprimerCategoryCouleurInFiles(context,prefixeDate,c.getColor());
            // Ses dépenses quittent aussi le total du mois
            sommeTotalEuros -= c.getEuros();
            lCategoryArgent.remove(c);
        }
        else
            System.out.println("ERROR supprimerCategorieNonOffi: " + String.valueOf(id + nombreCategoriesOfficiels) + " " + lCategoryArgent.size());

    }

    /**
     * Categories load first because getCategoryArgentOfColor relies on lAllCategory for names and
     * for its fallback.
     */
    public void loadDataFromDate(String newDate, Context context){
        HistoriqueDepenseArgent.getInstance().loadAndGetCategories(context, newDate);
        lireAllCategoryArgentFromFile(context, newDate);
    }

}
