/*
 * Stand-in for AChartEngine's GraphicalView (not served by a registry here): a View that draws the
 * pie of the series it was given, one slice per entry in its renderer's colour from the start
 * angle, with a legend of the labels under it. It reports no slice under a touch.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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

    @Override
    protected void onDraw(Canvas canvas) {
        int n = series.getItemCount();
        if (n == 0) {
            return;
        }
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        double total = 0;
        for (int i = 0; i < n; i++) {
            total += series.getValue(i);
        }
        float ligne = renderer.getLegendTextSize() * 1.5f;
        float diametre = Math.max(0, Math.min(getWidth(), getHeight() - n * ligne) - 20);
        RectF cercle = new RectF((getWidth() - diametre) / 2, 10, (getWidth() + diametre) / 2, 10 + diametre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(renderer.getLegendTextSize());
        float angle = renderer.getStartAngle();
        for (int i = 0; i < n; i++) {
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            float balayage = (float) (series.getValue(i) / total * 360);
            canvas.drawArc(cercle, angle, balayage, true, paint);
            angle += balayage;
            canvas.drawText(series.getCategory(i), 10, 20 + diametre + (i + 1) * ligne, paint);
        }
    }
}
