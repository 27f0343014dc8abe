/*
 * Stand-in for AChartEngine's SimpleSeriesRenderer (not served by a registry here): the colour of
 * one slice and of its legend line.
 */
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
