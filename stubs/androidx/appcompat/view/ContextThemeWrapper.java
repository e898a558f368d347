// Stand-in for androidx.appcompat.view.ContextThemeWrapper (AppCompat): the framework's
// ContextThemeWrapper does the work. Glide wraps its context in one to load placeholder and error
// drawables with the request's theme.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
