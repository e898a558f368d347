// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
    /**
     * Only this varargs constructor is defined, while the library also takes a list.
     */
    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }
}
