// Stand-in for com.github.mikephil.charting.formatter.IValueFormatter (MPAndroidChart), without the
// view port handler parameter, as nothing is drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
