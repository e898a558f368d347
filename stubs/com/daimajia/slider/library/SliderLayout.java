// Stand-in for com.daimajia.slider.library.SliderLayout (AndroidImageSlider): shows one slide at a
// time, in the order they were added; while cycling it moves to the next slide after each
// duration. Transformers and animations are accepted and not drawn.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage, Foreground2Background, RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut }

    public enum PresetIndicators { Center_Bottom, Right_Bottom, Left_Bottom, Center_Top, Right_Top, Left_Top }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final Runnable next = this::showNext;
    private long duration = 4000;
    private int current = -1;
    private boolean cycling;

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        slides.add(slider);
        if (current < 0) {
            show(0);
        }
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setCustomIndicator(PagerIndicator indicator) {
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    private void show(int position) {
        removeAllViews();
        current = position;
        addView(slides.get(position).getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
