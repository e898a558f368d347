// Stand-in for com.daimajia.slider.library.SliderTypes.BaseSliderView (AndroidImageSlider): one
// slide, its image, scale type and extra data.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseSliderView {
    protected final Context mContext;
    private int imageRes;
    private ScaleType scaleType = ScaleType.Fit;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(int res) {
        imageRes = res;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        scaleType = type;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public abstract View getView();

    /** Shows this slide's image in the given view. */
    protected void bindEventAndShow(View view, ImageView target) {
        // Set straight from the resource, and no click listener is attached, unlike the library's
        // slide.
        target.setImageResource(imageRes);
        switch (scaleType) {
            case Fit:
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case CenterCrop:
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // FitCenterCrop also lands here, though the library crops it to fill, as with
            // CenterCrop.
            default:
                target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
        }
    }

    public enum ScaleType {
        CenterCrop,
        CenterInside,
        Fit,
        FitCenterCrop
    }
}
