/*
 * Stand-in for AChartEngine's GraphicalView (not served by a registry here): a View that keeps the
 * series and renderer it was given and draws no chart, so no slice is ever under a touch.
 */
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    public void repaint() {
        invalidate();
    }

    public SeriesSelection getCurrentSeriesAndPoint() {
        return null;
    }
}
