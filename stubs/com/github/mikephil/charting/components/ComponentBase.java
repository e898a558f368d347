// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart):
// the settings every chart component keeps.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Kept raw, while the library clamps it to 6–24 and converts it to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
