/*
 * Static wrappers over android.util.Log that fix one tag, so filtering on it shows every ad-layer
 * message.
 */
package ads.internal;

import android.util.Log;

/**
 * Log calls of the ad layer, under the tag "Ads".
 */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /**
     * The message is empty; only the throwable and its stack trace are logged.
     */
    public static void warn(Throwable t) {
        Log.w(TAG, "", t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
