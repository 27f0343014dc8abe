/*
 * Stand-in for AChartEngine's ChartFactory (not served by a registry here): hands out a
 * GraphicalView holding the series and renderer.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        return new GraphicalView(context, dataset, renderer);
    }
}
