/*
 * Keeps one in-memory list of money lent and borrowed per person, together with a running net
 * total, and saves it to a text file. lireAllEmpruntOuPretFromFile must run before the list is
 * read or changed, because it creates the list and rebuilds the total from the file.
 * addEmpruntOuPret then updates the total, merges or adds the entry and saves it, either by
 * appending one line or by rewriting the whole file. Callers get the live list, and after changing
 * it themselves they call reecrireFichierEmprunt to save it.
 */
package com.lanrivex.david.etreetudiant.GestionArgent;

import android.content.Context;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;

import java.util.LinkedList;
import java.util.List;

class ListeEmpruntOuPret extends GlobalUtilitaire{
    private static ListeEmpruntOuPret ourInstance = null;

    /**
     * Null until lireAllEmpruntOuPretFromFile runs; it holds EmpruntOuPret entries typed as
     * Object.
     */
    private List<Object> lEmpruntOuPret ;

    /**
     * Net balance where loans add and borrowings subtract; it is not stored on its own but rebuilt
     * from the file amounts on each read.
     */
    private float argentTotalAct;
    private final String fileNameEmpruntArgent="InfoEmpruntArgent.txt";


    static ListeEmpruntOuPret getInstance() {
        if(ourInstance==null)
            ourInstance= new ListeEmpruntOuPret();
        return ourInstance;
    }

    private ListeEmpruntOuPret() {
    }


    /**
     * Rounds to cents, e.g. 7.126 gives 712.6, then 713, then 7.13; the context argument is not
     * used.
     */
    public float getArgentTotalAct(Context context) {
        return Math.round(argentTotalAct * 100) / 100f;
    }


    private void resetlEmpruntOuPret(){
        lEmpruntOuPret.clear();
    }



    /**
     * Each line holds a name, a signed amount, a choix code and at least one memo token, separated
     * by single spaces, with spaces inside a name or memo stored as "__".
     */
    public void lireAllEmpruntOuPretFromFile(Context context)  {
        argentTotalAct =0;
        lEmpruntOuPret = new LinkedList<>();

        String total = lireContenuFichier(fileNameEmpruntArgent, context);
        if (total==null || total.equals("")){
            resetlEmpruntOuPret();
        }
        else {
            System.out.println(total);
            String[] s = total.split("\n");
            // Reused and cleared for every line, so each entry below is given its own copy of the
            // memo list.
            List<String> listeMemo = new LinkedList<>();
            for (String category : s) {
                listeMemo.clear();
                String[] info = category.split(" ");
                int sizeInfo = info.length;
                // A line with three tokens or fewer has no memo and is skipped without touching
                // the total.
                if (sizeInfo <= 3) {
                    System.out.println("ERREUR : sizeInfo<=3 ListeEmpruntOuPret::lireAllEmpruntOuPretFromFile");
                } else {

                    try {
                        //Un espace est remplacé dans le fichier par deux "_"
                        String nomCategory = info[0].replace("__", " ");
                        double euros = Double.parseDouble(info[1]);
                        int choix=Integer.parseInt(info[2]);

                        // Le montant du fichier est déjà signé (prêts moins emprunts)
                        argentTotalAct+=euros;

                        System.out.println(euros);

                        for (int i = 3; i < sizeInfo; i++)
                            listeMemo.add(info[i].replace("__", " "));

                        // The stored amount keeps its sign and is rounded to cents, e.g. 12.3456 ->
                        // 1234.56 -> 1235 -> 12.35. The constructor negates it when choix is not PRET,
                        // so in that case it is negated here first.
                        lEmpruntOuPret.add(
                                new EmpruntOuPret((choix==EmpruntOuPret.PRET ? 1 : -1) * Math.round(100 * euros) / 100.0, nomCategory,choix, new LinkedList<String>(listeMemo)));
                    } catch (Exception e) {
                        // A failure drops only this line and earlier entries stay; if the failure
                        // comes from the constructor, the amount has already been added to the
                        // total.
                        e.printStackTrace();
                        System.out.println("Erreur Parse (ListeCategoryArgent::lireAllCategoryArgentFromFile)");
                    }
                }
            }

            if (lEmpruntOuPret.isEmpty())
                resetlEmpruntOuPret();

        }
    }

    /**
     * Appends one line for a new entry with an empty memo; the in-memory list and the total are
     * left unchanged.
     */
    public void ajouterDepenseDansFichierEmprunt(Context context, Double euros,int choix,String name){
        ecrireALaFinDuFichier(fileNameEmpruntArgent,new EmpruntOuPret(euros,name,choix,"").getStringEncodedForFile()+"\n",context);
    }


    public void ajouterDepenseDansFichierEmprunt(Context context, EmpruntOuPret e){
        ecrireALaFinDuFichier(fileNameEmpruntArgent,e.getStringEncodedForFile()+"\n",context);
    }

    /**
     * Truncates the file, then writes every entry in list order, one per line; use it after an
     * entry is merged into or removed from the list.
     */
    public void reecrireFichierEmprunt(Context context){
        cleanFichier(fileNameEmpruntArgent,context);
        String s="";
        for (Object o : lEmpruntOuPret){
            EmpruntOuPret e=(EmpruntOuPret)o;
            s+=e.getStringEncodedForFile()+"\n";
        }
        ecrireDansFichier(fileNameEmpruntArgent,s,context);
    }



    /**
     * Returns the live list, so a caller's removals show up here and are saved by
     * reecrireFichierEmprunt.
     */
    public List<Object> getListeEmpruntOuPret() {
        return lEmpruntOuPret;
    }



    /**
     * The amount is rounded to cents first (3.456 gives 345.6, then 346, then 3.46) and added to
     * the total. A name that matches an existing entry, ignoring case, is merged into that entry
     * and the whole file is rewritten. Otherwise a new entry is added and only its line is
     * appended.
     */
    public void addEmpruntOuPret(double euros, String name,String memo,int choix,Context context){
        EmpruntOuPret e;
        euros=Math.round(euros*100)/100.0;
        addSommeArgentTotal(euros,choix,context);
        for (Object o : lEmpruntOuPret){
            if (((EmpruntOuPret)o).getName().equalsIgnoreCase(name)){
                ((EmpruntOuPret)o).addArgent(euros,memo,choix);
                reecrireFichierEmprunt(context);
                return;
            }
        }
        e=new EmpruntOuPret(euros,name,choix,memo);
        lEmpruntOuPret.add(e);
        ajouterDepenseDansFichierEmprunt(context,e);


    }

    /**
     * PRET adds to the total and EMPRUNT subtracts from it; any other code only prints an error
     * and leaves the total as it was.
     */
    private void addSommeArgentTotal(double euros,int choix,Context context){
        if (choix==EmpruntOuPret.PRET)
            argentTotalAct+=euros;
        else if (choix==EmpruntOuPret.EMPRUNT)
            argentTotalAct-=euros;
        else
            System.out.println("ERROR LISTEEMPRUNTOUPRET addSommeArgentTotal");
    }




}
