// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart): a type only.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
