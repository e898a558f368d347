// Stand-in for com.daimajia.slider.library.Animations.BaseAnimationInterface (AndroidImageSlider):
// the type of a slide animation; the stand-in slider does not animate.
package com.daimajia.slider.library.Animations;

public interface BaseAnimationInterface {
}
