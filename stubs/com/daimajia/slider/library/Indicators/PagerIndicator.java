// Stand-in for com.daimajia.slider.library.Indicators.PagerIndicator (AndroidImageSlider): the
// indicator strip; the stand-in slider draws no indicator dots, so it stays empty.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
