// Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart): the entries of one
// data set, its label and the drawing settings common to all kinds (kept only).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> entries;
    private final String label;
    /**
     * Starts empty, so getColor throws until a colour is set; the library starts with one default
     * colour.
     */
    protected List<Integer> colors = new ArrayList<>();
    protected boolean drawIcons = true;
    protected MPPointF iconsOffset = new MPPointF(0f, 0f);
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected int highLightColor = 0xFFBBBBBB;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<T> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
