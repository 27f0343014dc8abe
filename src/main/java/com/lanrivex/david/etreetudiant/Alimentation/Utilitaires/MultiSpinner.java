package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

/**
 * Spinner à choix multiples : un appui ouvre une liste de cases à cocher, et à la fermeture le
 * listener reçoit une case par item, dans l'ordre des items. Il affiche les items choisis, ou le
 * texte par défaut quand aucun ou tous le sont.
 */
public class MultiSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnDismissListener {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private List<String> items;
    private boolean[] selected;
    private String defaultText;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items, String defaultText, MultiSpinnerListener listener) {
        this.items = items;
        this.defaultText = defaultText;
        this.listener = listener;
        selected = new boolean[items.size()];
        afficherChoix();
    }

    //Coche exactement les items de la liste, sans prévenir le listener
    public void forceListeItemsSelected(List<String> listeChoix) {
        for (int i = 0; i < items.size(); i++) {
            selected[i] = listeChoix.contains(items.get(i));
        }
        afficherChoix();
    }

    public void selectAllItem() {
        Arrays.fill(selected, true);
        afficherChoix();
        listener.onItemsSelected(selected);
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new CharSequence[0]), selected, this)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(this)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        afficherChoix();
        listener.onItemsSelected(selected);
    }

    private void afficherChoix() {
        StringBuilder texte = new StringBuilder();
        int nombreChoisis = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                if (nombreChoisis++ > 0) texte.append(", ");
                texte.append(items.get(i));
            }
        }
        String affiche = (nombreChoisis == 0 || nombreChoisis == items.size()) ? defaultText : texte.toString();
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{affiche}));
    }
}
