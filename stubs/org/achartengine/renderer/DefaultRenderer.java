/*
 * Stand-in for AChartEngine's DefaultRenderer (not served by a registry here): keeps one
 * SimpleSeriesRenderer per slice and the settings the stand-in GraphicalView draws with
 * (background, start angle, legend text size); the other settings are not kept.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private boolean applyBackgroundColor;
    private int backgroundColor;
    private float legendTextSize;
    private float startAngle;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeAllRenderers() {
        renderers.clear();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * This setter ignores its argument in this stub, as do setLabelsTextSize, setMargins,
     * setShowLabels, setZoomButtonsVisible, setClickEnabled and setSelectableBuffer, unlike
     * AChartEngine, which keeps each value for drawing.
     */
    public void setChartTitleTextSize(float textSize) {
    }

    public void setLabelsTextSize(float textSize) {
    }

    public void setLegendTextSize(float textSize) {
        legendTextSize = textSize;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    public void setMargins(int[] margins) {
    }

    public void setShowLabels(boolean showLabels) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setSelectableBuffer(int buffer) {
    }
}
