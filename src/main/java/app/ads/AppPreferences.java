/*
 * Wraps the app's default SharedPreferences, built from the given context, and reads integers from
 * it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    /**
     * Shared instance, filled the first time PrefsDefinition runs.
     */
    public static AppPreferences instance;
    public final SharedPreferences prefs;

    public AppPreferences(Context appContext) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }
}
