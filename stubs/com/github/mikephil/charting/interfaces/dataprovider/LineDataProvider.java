// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider (MPAndroidChart): a type only.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
