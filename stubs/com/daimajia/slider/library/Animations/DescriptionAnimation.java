// Stand-in for com.daimajia.slider.library.Animations.DescriptionAnimation (AndroidImageSlider): the
// library's description fade; a plain stand-in that animates nothing.
package com.daimajia.slider.library.Animations;

public class DescriptionAnimation implements BaseAnimationInterface {
}
