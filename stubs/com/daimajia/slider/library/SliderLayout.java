// Stand-in for com.daimajia.slider.library.SliderLayout (AndroidImageSlider): shows one slide at a
// time and, while auto cycling, moves to the next slide each duration; no transition animation.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    private final List<BaseSliderView> slides = new ArrayList<>();
    private final Runnable next = this::showNext;
    private View shown;
    private int current;
    private long duration = 4000;
    private boolean cycling;
    private Transformer transformer = Transformer.Default;
    /**
     * Kept only: no built-in indicator is placed, while the library positions its own indicator by
     * this preset.
     */
    private PresetIndicators presetIndicator = PresetIndicators.Center_Bottom;
    private PagerIndicator indicator;
    private BaseAnimationInterface animation;

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <T extends BaseSliderView> void addSlider(T slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        } else {
            showIndicator();
        }
    }

    public void setPresetTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        showIndicator();
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        this.presetIndicator = presetIndicator;
    }

    /**
     * Stored and never applied to slides, unlike the library, which runs it on each slide change.
     */
    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) {
            startAutoCycle();
        }
    }

    public void startAutoCycle() {
        cycling = true;
        removeCallbacks(next);
        postDelayed(next, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    private void showNext() {
        if (!slides.isEmpty()) {
            show((current + 1) % slides.size());
        }
        if (cycling) {
            postDelayed(next, duration);
        }
    }

    private void show(int index) {
        if (shown != null) {
            removeView(shown);
        }
        current = index;
        shown = slides.get(index).getView();
        addView(shown, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showIndicator();
    }

    private void showIndicator() {
        if (indicator != null) {
            indicator.showDots(slides.size(), current);
        }
    }

    /**
     * Only two of the library's many transformers are defined here.
     */
    public enum Transformer {
        Default,
        Accordion
    }

    public enum PresetIndicators {
        Center_Bottom
    }
}
