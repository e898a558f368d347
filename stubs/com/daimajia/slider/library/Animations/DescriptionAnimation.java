// Stand-in for com.daimajia.slider.library.Animations.DescriptionAnimation (AndroidImageSlider).
package com.daimajia.slider.library.Animations;

/**
 * Does nothing here, unlike the library's version, which animates each slide's description.
 */
public class DescriptionAnimation implements BaseAnimationInterface {
    public DescriptionAnimation() {
    }
}
