/*
 * Wraps the input text in a new SpannableString with no spans attached; the result holds the same
 * characters as the input.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;

public final class SpannableHelper {
    public static final SpannableHelper instance = new SpannableHelper();

    private SpannableHelper() {
    }

    public static SpannableString toSpannable(Context context, String input) {
        SpannableString spannableText = new SpannableString(input);
        return spannableText;
    }
}
