package ads.internal;

import android.content.SharedPreferences;

// Implementation of FlagReader backed by the SharedPreferences of a FlagsManager.
//
// Each method:
// 1. Tries to read the key as the expected type.
// 2. If the stored type doesn't match (ClassCastException), falls back to another
//    stored type and converts it to the requested type.
// 3. If the key doesn't exist at all, returns the provided defaultValue.
public final class FlagValueReader implements FlagReader {

    // The FlagsManager that holds the SharedPreferences
    public final FlagsManager flags;

    @Override
    public final Double getDouble(String key, double defaultValue) {
        // The float read narrows defaultValue: a missing key with default 0.1 returns
        // 0.10000000149011612.
        try {
            // Try reading as Float first
            return (double) this.flags.preferences.getFloat(key,
                    (float) defaultValue);
        } catch (ClassCastException e) {
            // If it was stored as a String, read it as String and parse to Double
            SharedPreferences prefs = this.flags.preferences;
            // Reached only when the key holds a non-float. A non-numeric stored string throws
            // NumberFormatException.
            String defaultStr = String.valueOf(defaultValue);
            String stored = prefs.getString(key, defaultStr);
            return Double.valueOf(stored);
        }
    }

    @Override
    public final String getString(String key, String defaultValue) {
        SharedPreferences prefs = this.flags.preferences;
        // A key holding a non-string value throws ClassCastException here; there is no fallback.
        return prefs.getString(key, defaultValue);
    }

    @Override
    public final Long getLong(String key, long defaultValue) {
        try {
            // Try reading as Long first
            return this.flags.preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            // If it was stored as an Int, read it as Int and upcast to Long
            SharedPreferences prefs = this.flags.preferences;
            // Reached only when the key holds a non-long value, so the narrowed default is
            // normally unused.
            return (long) prefs.getInt(key, (int) defaultValue);
        }
    }

    @Override
    public final Boolean getBoolean(String key, boolean defaultValue) {
        try {
            // Try reading as Boolean first
            return this.flags.preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // If it was stored as a String ("true"/"false"), read as String and parse
            SharedPreferences prefs = this.flags.preferences;
            String defaultStr = String.valueOf(defaultValue);
            String stored = prefs.getString(key, defaultStr);
            // Boolean.valueOf yields true only for "true" in any letter case; any other string
            // gives false.
            return Boolean.valueOf(stored);
        }
    }

    public FlagValueReader(FlagsManager manager) {
        this.flags = manager;
    }
}
