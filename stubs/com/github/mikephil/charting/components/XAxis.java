// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    /**
     * Only two of the library's five positions.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }
}
