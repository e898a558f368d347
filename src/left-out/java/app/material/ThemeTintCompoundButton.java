/*
 * Builds a compound button whose tint can come from a four-state color list computed from theme
 * colors. The constructor reads style attributes and applies an optional tint attribute right
 * away, but it only records the boolean flag. That flag takes effect later, in onAttachedToWindow
 * or through setUseMaterialThemeColors, and both paths use the lazily built, cached tintList.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.f_2;
import androidx.core.widget.d_2;

import com.google.android.material.internal.q_2;

import e4.c_2;

import app.material.theme.b_2;
import app.material.theme.k_2;
import app.material.theme.l_2;

public class ThemeTintCompoundButton extends f_2 {

    private static final int defaultStyle = k_2.w;

    /**
     * Order matters: row i here pairs with colors[i] in getMaterialThemeColorsTintList, so
     * enabled-checked takes colors[0] and the two disabled rows take colors[2] and colors[3].
     */
    private static final int[][] stateList =
        new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
        };

    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public ThemeTintCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.h);
    }

    public ThemeTintCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(j4.a_2.c(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);
        // The context was passed through j4.a_2.c before super. Reassigning it from getContext()
        // makes the attribute lookups below use the same context the view holds.
        context = getContext();

        TypedArray buttonAttrs =
            q_2.h(
                context,
                attrs,
                l_2.a4,
                defStyleAttr,
                defaultStyle);

        if (buttonAttrs.hasValue(l_2.b4)) {
            d_2.c(
                this,
                c_2.a(
                    context, buttonAttrs, l_2.b4));
        }

        useMaterialThemeColors =
            buttonAttrs.getBoolean(l_2.c4, false);

        // TypedArray instances must be recycled once read, and nothing reads buttonAttrs after
        // this.
        buttonAttrs.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and reused, so the colors are fixed at the first call and a later
        // theme change does not refresh them.
        if (tintList == null) {
            int[][] tintStateList = stateList;

            int[] colors = new int[tintStateList.length];
            int accentColor = x3.a_2.c(this, b_2.l);
            int primaryColor = x3.a_2.c(this, b_2.q);
            int surfaceColor  = x3.a_2.c(this, b_2.n);

            // Each entry comes from x3.a_2.g with primaryColor, a second color and a fraction:
            // accent at 1 for enabled-checked, surface at 0.54 for enabled-unchecked, and surface
            // at 0.38 for both disabled states.
            colors[0] = x3.a_2.g(primaryColor, accentColor, 1f);

            colors[1] = x3.a_2.g(primaryColor, surfaceColor, 0.54f);

            colors[2] = x3.a_2.g(primaryColor, surfaceColor, 0.38f);

            colors[3] = x3.a_2.g(primaryColor, surfaceColor, 0.38f);

            tintList = new ColorStateList(tintStateList, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The computed tint is re-applied on attach only when the flag is set and d_2.b(this)
        // returns null.
        if (useMaterialThemeColors && d_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useCompoundButtonTint) {
        this.useMaterialThemeColors = useCompoundButtonTint;
        ColorStateList tint = useCompoundButtonTint ? getMaterialThemeColorsTintList() : null;
        d_2.c(this, tint);
    }
}
