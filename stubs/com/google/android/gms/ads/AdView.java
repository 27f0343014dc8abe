/*
 * Stand-in for Google Mobile Ads' AdView (not served by a registry here): a View declared in the
 * layouts that loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sans annonce, la bannière ne prend aucune hauteur
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
