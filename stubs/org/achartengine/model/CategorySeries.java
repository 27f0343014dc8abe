/*
 * Stand-in for AChartEngine's CategorySeries (not served by a registry here): the named values of
 * a pie chart, one per slice.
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
}
