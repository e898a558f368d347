/*
 * Holds a context and that context's package name, both captured once at construction, plus a
 * tagged logger instance.
 */
package app.splitinstall;

import android.content.Context;

import r4.a_2;

public final class SplitInstallInfoProvider {
    private static final a_2 logger = new a_2("SplitInstallInfoProvider");
    private final Context context;
    private final String packageName;

    public SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

}
