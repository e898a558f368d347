// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components):
// a FrameLayout that neither collapses nor draws scrims; the scrim colours are only kept.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private int contentScrimColor;
    private int statusBarScrimColor;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentScrimColor(int color) {
        contentScrimColor = color;
    }

    public void setStatusBarScrimColor(int color) {
        statusBarScrimColor = color;
    }
}
