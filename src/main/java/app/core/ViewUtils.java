package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * Shows, hides, collapses and expands views for the screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideViews(View... views) {
        hide(views);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** A value with nothing to show gets a dash beside its label. */
    public static void setEmptyPlaceholder(TextView valueView, TextView labelView) {
        valueView.setText("-");
        show(valueView, labelView);
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
