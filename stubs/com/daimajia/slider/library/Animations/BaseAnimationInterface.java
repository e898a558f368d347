// Stand-in for com.daimajia.slider.library.Animations.BaseAnimationInterface (AndroidImageSlider):
// a slide's animation; slides here change without animation, so it is only kept.
package com.daimajia.slider.library.Animations;

public interface BaseAnimationInterface {
}
