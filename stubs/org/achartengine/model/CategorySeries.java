/*
 * Stand-in for AChartEngine's CategorySeries (not served by a registry here): the named values of
 * a pie chart, one per slice, read by the stand-in GraphicalView to draw it.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
    private final List<String> categories = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();

    public CategorySeries(String title) {
    }

    public void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public void clear() {
        categories.clear();
        values.clear();
    }

    public int getItemCount() {
        return values.size();
    }

    public String getCategory(int index) {
        return categories.get(index);
    }

    public double getValue(int index) {
        return values.get(index);
    }
}
