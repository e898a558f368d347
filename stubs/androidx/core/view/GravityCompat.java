// Stand-in for androidx.core.view.GravityCompat (AndroidX Core): the framework Gravity value.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
