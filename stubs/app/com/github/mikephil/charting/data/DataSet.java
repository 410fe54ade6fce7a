// Stand-in for MPAndroidChart's data sets (no registry serves MPAndroidChart): hold the entries,
// label, colours and drawing flags they are given. Java, so Kotlin callers may use both
// `colors = ...` and `setColors(...)`.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet<E extends Entry> implements IDataSet<E> {
    private final List<E> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public DataSet(List<E> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public List<E> getEntries() { return values; }
    public String getLabel() { return label; }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
