/*
 * Stand-in for AChartEngine's DefaultRenderer (not served by a registry here): keeps one
 * SimpleSeriesRenderer per slice; it draws nothing, so the drawing settings are not kept.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeAllRenderers() {
        renderers.clear();
    }

    public void setApplyBackgroundColor(boolean apply) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setChartTitleTextSize(float textSize) {
    }

    public void setLabelsTextSize(float textSize) {
    }

    public void setLegendTextSize(float textSize) {
    }

    public void setMargins(int[] margins) {
    }

    public void setShowLabels(boolean showLabels) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setStartAngle(float startAngle) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setSelectableBuffer(int buffer) {
    }
}
