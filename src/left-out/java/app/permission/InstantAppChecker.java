/*
 * Answers whether the running app is an instant app and caches the answer together with the
 * application context it was computed for. The state is static and the method is synchronized, and
 * a different application context forces a fresh lookup.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import s2.l_2;

public class InstantAppChecker {
    private static Context appContext;
    private static Boolean isInstantAppCache;

    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
        Boolean valueOf;
        Context applicationContext = context.getApplicationContext();
        Context context2 = appContext;
        // The cache is used only when both statics are set and the application context is the same
        // object as last time.
        if (!(context2 == null || isInstantAppCache == null || context2 != applicationContext)) {
            return isInstantAppCache.booleanValue();
        }
        isInstantAppCache = null;
        if (l_2.h()) {
            valueOf = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Without the l_2.h() path, the answer is whether the class loader can find the named
            // runtime class.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                valueOf = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                valueOf = Boolean.FALSE;
            }
        }
        isInstantAppCache = valueOf;
        appContext = applicationContext;
        return isInstantAppCache.booleanValue();
    }
}
