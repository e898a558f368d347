// Stand-in for com.github.mikephil.charting.interfaces.datasets.IPieDataSet (MPAndroidChart): a type only.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet {
}
