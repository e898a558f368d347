// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart): a chart
// with a left and a right y axis; the left axis starts a tenth of the data's range below its
// lowest value, as the library's does.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(T data) {
        super.setData(data);
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Object set : data.getDataSets()) {
            for (Object entry : ((DataSet<?>) set).getValues()) {
                min = Math.min(min, ((Entry) entry).getY());
                max = Math.max(max, ((Entry) entry).getY());
            }
        }
        float range = Math.abs(max - min);
        axisLeft.mAxisMinimum = min == Float.MAX_VALUE ? 0f : min - (range == 0f ? 1f : range) * 0.1f;
        // The right axis copies the left one even when data sets depend on the right axis, unlike
        // the library, which scales each axis from its own sets.
        axisRight.mAxisMinimum = axisLeft.mAxisMinimum;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }
}
