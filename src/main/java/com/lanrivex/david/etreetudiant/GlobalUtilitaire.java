/*
 * Static helpers that read, overwrite, append to and empty files in the app's private internal
 * storage, each found by name through the given Context. Reading joins the file's lines back into
 * one string. Writing and appending send the string's bytes as they are. I/O errors are printed or
 * turned into an empty string rather than thrown.
 */
package com.lanrivex.david.etreetudiant;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.annotation.Nullable;

public class GlobalUtilitaire {

    /**
     * Returns "" when the file is missing or reading fails, and null only when openFileInput hands
     * back no stream.
     */
    @Nullable
    public static String lireContenuFichier(String fichier, Context context) {

        FileInputStream entree = null;
        String ret = "";

        try {
            System.out.println("Fichier lu : " + fichier);
            entree = context.openFileInput(fichier);
            if (entree != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(entree, "UTF-8");
                BufferedReader lecteurBuffered = new BufferedReader( inputStreamReader);

                String ligne;

                // Each line gets a "\n" after it, so the file "a\nb" becomes "a\nb\n" here before
                // the trim below.
                while ((ligne = lecteurBuffered.readLine()) != null ) {
                    ret += ligne+"\n";
                }
                // Drops the last added newline, so "a\nb\n" becomes "a\nb". An empty file stays ""
                // and is never cut.
                if(!ret.isEmpty())
                    ret = ret.substring(0, ret.length() - 1);

                System.out.println(ret);
                entree.close();
                return ret;
            }
            ret = null;
        } catch (FileNotFoundException e) {
            ret = "";
        } catch (IOException e) {
            ret = "";
        }

        return ret;
    }
    /**
     * MODE_PRIVATE replaces any earlier content, so the file holds only contenu afterwards.
     */
    public static void ecrireDansFichier(String fichier,String contenu, Context context){
        FileOutputStream sortie= null;
        try {
            sortie = context.openFileOutput(fichier,Context.MODE_PRIVATE);
            if(sortie==null) {
                System.out.println("Fichier écrit avec output==null: "+fichier);
            }
            else {
                System.out.println("Fichier écrit : "+fichier+"\nOutput add: "+sortie);
                sortie.write(contenu.getBytes());
                sortie.close();
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    public static void ecrireALaFinDuFichier(String fichier,String contenuAjoute, Context context){
        try {

            System.out.println("Fichier écrit fin : "+fichier);
            // MODE_APPEND keeps the existing bytes and creates the file if it does not exist yet.
            FileOutputStream sortie = context.openFileOutput(fichier, Context.MODE_APPEND);
            if(sortie!= null) {
                sortie.write(contenuAjoute.getBytes());
                sortie.close();

            }
        } catch (IOException e) {

            e.printStackTrace();
        }
    }


    // Opening the file in private mode truncates it, leaving it empty
    public static void cleanFichier(String fichier, Context context){
        FileOutputStream sortie = null;
        BufferedWriter bw = null;
        try {
            sortie = context.openFileOutput(fichier,Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(sortie);
            bw = new BufferedWriter(outputStreamWriter);
            if(bw == null){
                return;
            }
        } catch (IOException e) {
            System.out.println("IOException ajouterNewRepasDansFichier");
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether or not the wrappers were built, and
            // opening alone has already emptied the file.
            if(bw != null){
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
