// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart): an axis's
// settings and its lower end, which the chart sets from its data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int axisLineColor = 0xFF808080;
    protected float axisLineWidth = 1f;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected IAxisValueFormatter valueFormatter;
    /**
     * Set only by the chart from its data; this stub has no setAxisMinimum, unlike the library.
     */
    public float mAxisMinimum;
    protected float granularity;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
