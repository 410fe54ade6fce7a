// Stand-in for MPAndroidChart's LineDataSet (no registry serves MPAndroidChart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private List<Integer> circleColors = new ArrayList<>();
    private boolean dashed;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }
    public List<Integer> getCircleColors() { return circleColors; }
    public void setCircleColors(List<Integer> colors) { circleColors = colors; }
    public boolean isDashedLineEnabled() { return dashed; }
    /**
     * This only sets the flag, while MPAndroidChart builds a dash effect from the three lengths.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dashed = true; }
}
