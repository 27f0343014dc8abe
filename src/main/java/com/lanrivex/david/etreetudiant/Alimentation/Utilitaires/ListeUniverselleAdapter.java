/*
 * Fills each row of a list view with its item's toString text, inflating one layout per row view
 * and caching a holder in the view's tag. The three click listeners are given once at construction
 * and attached when a row's holder is first built. A null delete or add listener hides that
 * button, while a null row listener leaves the row without a click handler. Every row shares the
 * same listener objects, and onClick receives only the clicked view, not the row position.
 */
package com.lanrivex.david.etreetudiant.Alimentation.Utilitaires;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrivex.david.etreetudiant.R;

import java.util.List;

import javax.annotation.Nonnull;

//todo : passer en notifyListeDataChanged
public class ListeUniverselleAdapter extends ArrayAdapter<Object> {

    private View.OnClickListener onClickListener;
    private View.OnClickListener onClickButtonDeleteListener;
    private View.OnClickListener onClickButtonAddListener;

    /**
     * Passes 0 as the layout resource because getView inflates its own layout instead of relying
     * on the ArrayAdapter default.
     */
    public ListeUniverselleAdapter(Context context, List<Object> listeOfObject,
                                   View.OnClickListener onClickListener,
                                   View.OnClickListener onClickButtonDeleteListener,
                                   View.OnClickListener onClickButtonAddListener) {
        //l'adaptater récupère la liste d'objet corespondant, l'universalité vient du toString de chaque object
        super(context, 0, listeOfObject);
        this.onClickListener = onClickListener;
        this.onClickButtonDeleteListener = onClickButtonDeleteListener;
        this.onClickButtonAddListener = onClickButtonAddListener;
    }

    @Nonnull
    @Override
    public View getView(int position, View convertView, @Nonnull ViewGroup parent) {
        // Données qu'on veut afficher dans notre listview
        ListeSuggestionHolder viewHolder;
        // Only a null convertView leads to inflating; otherwise the recycled row view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.liste_universelle, parent, false);
        }
        viewHolder = (ListeSuggestionHolder) convertView.getTag();
        // A freshly inflated row has no tag, so the holder is built and listeners are bound once
        // per row view, and recycled rows keep those bindings.
        if (viewHolder == null) {
            viewHolder = new ListeSuggestionHolder();
            viewHolder.pseudo = convertView.findViewById(R.id.pseudo);
            // The listener goes on the text view's parent rather than on the text view, so a click
            // anywhere in that container fires it.
            if (onClickListener != null) ((View) viewHolder.pseudo.getParent()).setOnClickListener(onClickListener);
            viewHolder.image_button_delete = convertView.findViewById(R.id.image_button_delete);
            viewHolder.image_button_add = convertView.findViewById(R.id.image_button_add);
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            if (onClickButtonDeleteListener != null) viewHolder.image_button_delete.setOnClickListener(onClickButtonDeleteListener);
            else viewHolder.image_button_delete.setVisibility(View.INVISIBLE);
            if (onClickButtonAddListener != null) viewHolder.image_button_add.setOnClickListener(onClickButtonAddListener);
            else viewHolder.image_button_add.setVisibility(View.INVISIBLE);

            convertView.setTag(viewHolder);
        }
        Object item = getItem(position);
        // A null item leaves the recycled row's previous text in place.
        if (item != null) viewHolder.pseudo.setText(item.toString());
        return convertView;
    }

    private class ListeSuggestionHolder{
        TextView pseudo;
        ImageButton image_button_delete;
        ImageButton image_button_add;
    }

}
