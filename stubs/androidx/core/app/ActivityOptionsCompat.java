// Stand-in for androidx.core.app.ActivityOptionsCompat (AndroidX Core): wraps the framework
// ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    /**
     * Takes android.util.Pair here, while the AndroidX method takes androidx.core.util.Pair.
     */
    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Pair<View, String>... sharedElements) {
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
