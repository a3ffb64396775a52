/*
 * A flag is a plain triple with three lookups, one per storage kind, and the caller picks the
 * lookup that matches source. Each lookup first tests for the key. An absent key gives
 * defaultValue. A present key gives the stored value with its stored type, which need not match
 * the default's type.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * One ads flag: its key, where it is read from (1 = JSON configuration, 2 = bundle, else
 * preferences) and its default. Each read gives the stored value, or the default when the key is
 * absent.
 */
public final class FlagDefinition {
    public final int source;
    public final String key;
    public final Object defaultValue;

    public FlagDefinition(int source, String key, Object defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object fromBundle(Bundle bundle) {
        // A key stored with a null value counts as present and yields null, not the default. The
        // bundle must be non-null.
        return bundle.containsKey(key) ? bundle.get(key) : defaultValue;
    }

    public Object fromJson(JSONObject json) {
        return json.has(key) ? json.opt(key) : defaultValue;
    }

    public Object fromPreferences(SharedPreferences preferences) {
        return preferences.contains(key) ? preferences.getAll().get(key) : defaultValue;
    }
}
