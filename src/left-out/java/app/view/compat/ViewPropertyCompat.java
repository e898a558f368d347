/*
 * Sets and reads a View's transform properties (alpha, pivot, rotation, scale, translation, and Y)
 * through one static entry point. Each public method reads AnimationCompat.useAnimator on every
 * call and picks a path for that call only. Changing the flag at runtime therefore reroutes later
 * calls, and no other state is kept. The nested LegacyViewProperty class holds the direct path and
 * forwards each call unchanged to the matching View method.
 */
package app.view.compat;

import android.view.View;

import app.animation.AnimationCompat;

// Goes through the animation proxy while AnimationCompat.useAnimator is set, otherwise straight to the View.
public final class ViewPropertyCompat {
    /**
     * The only getter in the class. Like the setters, it checks the flag at call time, so Y comes
     * from the proxy or from the View depending on the flag at that moment.
     */
    public static float getY(View view) {
        return AnimationCompat.useAnimator
                ? AnimationCompat.animator(view).getY()
                : LegacyViewProperty.getY(view);
    }

    public static void setAlpha(View view, float value) {
        // Every setter below has this branch shape: true sends the value to the object that
        // AnimationCompat.animator returns for this view, and false calls the View directly. The
        // value is passed unchanged, e.g. 0.5f reaches setAlpha as 0.5f.
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setAlpha(value);
        } else {
            LegacyViewProperty.setAlpha(view, value);
        }
    }

    public static void setPivotX(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setPivotX(value);
        } else {
            LegacyViewProperty.setPivotX(view, value);
        }
    }

    public static void setPivotY(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setPivotY(value);
        } else {
            LegacyViewProperty.setPivotY(view, value);
        }
    }

    public static void setRotation(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setRotation(value);
        } else {
            LegacyViewProperty.setRotation(view, value);
        }
    }

    public static void setRotationX(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setRotationX(value);
        } else {
            LegacyViewProperty.setRotationX(view, value);
        }
    }

    public static void setRotationY(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setRotationY(value);
        } else {
            LegacyViewProperty.setRotationY(view, value);
        }
    }

    public static void setScaleX(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setScaleX(value);
        } else {
            LegacyViewProperty.setScaleX(view, value);
        }
    }

    public static void setScaleY(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setScaleY(value);
        } else {
            LegacyViewProperty.setScaleY(view, value);
        }
    }

    public static void setTranslationX(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setTranslationX(value);
        } else {
            LegacyViewProperty.setTranslationX(view, value);
        }
    }

    public static void setTranslationY(View view, float value) {
        if (AnimationCompat.useAnimator) {
            AnimationCompat.animator(view).setTranslationY(value);
        } else {
            LegacyViewProperty.setTranslationY(view, value);
        }
    }

    /**
     * This class is private and has only static methods, so only the public methods above can
     * reach it. Each method is a one-line call to the View getter or setter of the same name, with
     * no checks or conversions. Ranges and units are those of View itself, e.g. rotation in
     * degrees and alpha from 0 to 1.
     */
    private static final class LegacyViewProperty {
        static float getY(View view) {
            return view.getY();
        }

        static void setAlpha(View view, float value) {
            view.setAlpha(value);
        }

        static void setPivotX(View view, float value) {
            view.setPivotX(value);
        }

        static void setPivotY(View view, float value) {
            view.setPivotY(value);
        }

        static void setRotation(View view, float value) {
            view.setRotation(value);
        }

        static void setRotationX(View view, float value) {
            view.setRotationX(value);
        }

        static void setRotationY(View view, float value) {
            view.setRotationY(value);
        }

        static void setScaleX(View view, float value) {
            view.setScaleX(value);
        }

        static void setScaleY(View view, float value) {
            view.setScaleY(value);
        }

        static void setTranslationX(View view, float value) {
            view.setTranslationX(value);
        }

        static void setTranslationY(View view, float value) {
            view.setTranslationY(value);
        }
    }
}
