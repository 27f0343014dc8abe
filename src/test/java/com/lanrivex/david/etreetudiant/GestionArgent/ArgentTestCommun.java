package com.lanrivex.david.etreetudiant.GestionArgent;

import static com.lanrivex.david.etreetudiant.MainActivityTest.toucher;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrivex.david.etreetudiant.GlobalUtilitaire;
import com.lanrivex.david.etreetudiant.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/** Outils communs aux tests de la gestion d'argent (pas un test). */
abstract class ArgentTestCommun {

    final Context ctx = RuntimeEnvironment.getApplication();

    // Les singletons survivent d'un test à l'autre, les fichiers non : on repart de zéro.
    @Before
    public void remettreAZero() throws Exception {
        champ(ListeCategoryArgent.class, "ourInstance").set(null, null);
        champ(ListeEmpruntOuPret.class, "ourInstance").set(null, null);
        Constructor<HistoriqueDepenseArgent> c = HistoriqueDepenseArgent.class.getDeclaredConstructor();
        c.setAccessible(true);
        champ(HistoriqueDepenseArgent.class, "ourInstance").set(null, c.newInstance());
    }

    static Field champ(Class<?> classe, String nom) throws Exception {
        Field f = classe.getDeclaredField(nom);
        f.setAccessible(true);
        return f;
    }

    static Object lire(Object objet, String nom) throws Exception {
        return champ(objet.getClass(), nom).get(objet);
    }

    /** Clé du mois courant : numéro du mois (1 à 12, sans zéro) suivi de l'année. */
    static String moisCourant() {
        Calendar c = Calendar.getInstance();
        return String.valueOf(c.get(Calendar.MONTH) + 1) + c.get(Calendar.YEAR);
    }

    String fichier(String nom) {
        return GlobalUtilitaire.lireContenuFichier(nom, ctx);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clic(AlertDialog dialog, int bouton) {
        dialog.getButton(bouton).performClick();
        idle();
    }

    /** Première vue du type donné dans l'arbre, en profondeur. */
    static <T extends View> T trouver(View racine, Class<T> type) {
        if (type.isInstance(racine)) return type.cast(racine);
        if (racine instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) racine;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = trouver(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Textes des lignes d'une liste (toString des éléments de son adaptateur). */
    static String lignes(ListView lv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) s.append(lv.getAdapter().getItem(i)).append('|');
        return s.toString();
    }

    @SuppressWarnings("unchecked")
    static List<Object> liste(Object objet, String nom) throws Exception {
        return (List<Object>) lire(objet, nom);
    }

    /** Mesure et place la liste pour que ses rangées existent. */
    static ListView rangees(ListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 800, lv.getMeasuredHeight());
        return lv;
    }

    static void supprimerLigne(ListView lv, int rang) {
        lv.getChildAt(rang).findViewById(R.id.image_button_delete).performClick();
    }

}
