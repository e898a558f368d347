// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX): sends the
// intent as an ordinary broadcast limited to this app's package.
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a package-limited system broadcast and always returns true, whereas AndroidX delivers
 * in-process and reports whether any receiver matched.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }
}
