/*
 * Hands out a single PermissionChecker that is created lazily and shared across the process.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class PermissionCheckers {
    private static PermissionCheckers instance = new PermissionCheckers();
    private PermissionChecker permissionChecker = null;

    @RecentlyNonNull
    public static PermissionChecker getInstance(@RecentlyNonNull Context context) {
        return instance.getOrCreate(context);
    }
    private final synchronized PermissionChecker getOrCreate(Context context) {
        if (this.permissionChecker == null) {
            // Only the first caller's context matters. The checker keeps that context's
            // application context, or the given context when that is null, and later contexts are
            // ignored.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            this.permissionChecker = new PermissionChecker(applicationContext);
        }
        return this.permissionChecker;
    }
}
