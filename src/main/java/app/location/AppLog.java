/*
 * Writes debug and verbose messages to Android's Log under one shared tag.
 */
package app.location;

import android.util.Log;

public class AppLog {

    private static final String TAG = "EXAMPLEPOWER";

    public static void debug(String text) {
        Log.d(TAG, text);
    }

    public static void verbose(String text) {
        Log.v(TAG, text);
    }

}
