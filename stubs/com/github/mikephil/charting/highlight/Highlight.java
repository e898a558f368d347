// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart): a type only.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
