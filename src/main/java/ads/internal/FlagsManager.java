package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

// Holds the flag sources (bundle, JSON configuration and SharedPreferences)
// and reads flag values from them.
@ParametersAreNonnullByDefault
public final class FlagsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    /**
     * Guards the initCalled check and the ready re-check. ready and initCalled are volatile for
     * unlocked reads.
     */
    public final Object lock = new Object();

    // Flag reads wait up to 5 seconds for this to be opened.
    public final ConditionVariable initialized = new ConditionVariable();
    /**
     * Until ready is true and preferences is set, getFlagValue returns each flag's default.
     */
    public volatile boolean ready = false;
    public volatile boolean initCalled = false;
    public SharedPreferences preferences = null;
    public Bundle flagBundle = new Bundle();
    public JSONObject flagJson = new JSONObject();

    // getFlagValue(FlagDefinition) — reads the current value of a single flag.
    //
    // How it works step by step:
    // 1. If flags aren't ready yet, return the default value.
    // 2. Flags with source 2 are read from the bundle.
    // 3. Flags with source 1 are read from the "flag_configuration" JSON if it has their key.
    // 4. Everything else is read from SharedPreferences.
    public final Object getFlagValue(FlagDefinition flag) {
        // [BLOCK] Wait up to 5 seconds for the flags to be populated.
        // If the ConditionVariable doesn't open in 5s and init was never called,
        // throw an error.
        if (!this.initialized.block(5000L)) {
            // On timeout after initialize was called, the read continues and returns the default
            // unless ready has since been set.
            synchronized (this.lock) {
                if (!this.initCalled) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }

        // [DEFAULT] If flags aren't ready, return the default value.
        if (!this.ready || this.preferences == null) {
            synchronized (this.lock) {
                // Double-checked locking: re-check inside the synchronized block
                // because another thread may have just initialized us.
                if (!this.ready || this.preferences == null) {
                    return flag.defaultValue;
                }
            }
        }

        // [BUNDLE] source == 2: the value comes from the in-memory bundle.
        if (flag.source == 2) {
            Bundle bundle = this.flagBundle;
            if (bundle == null) {
                return flag.defaultValue;
            }
            return flag.fromBundle(bundle);
        }

        // [JSON] source == 1: use the JSON blob if it has the key.
        if (flag.source == 1) {
            JSONObject json = this.flagJson;
            String key = flag.key;
            // A JSON-sourced flag absent from the JSON falls through to SharedPreferences, not to
            // the default.
            if (json.has(key)) {
                return flag.fromJson(json);
            }
        }

        // [PREFERENCES] Otherwise read directly from SharedPreferences,
        // temporarily allowing disk access on this thread.
        SharedPreferences prefs;
        // The old policy is restored in finally, so the thread's StrictMode rules return even if
        // fromPreferences throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.ThreadPolicy allowDiskAccess = new StrictMode.ThreadPolicy.Builder(oldPolicy)
                    .permitDiskReads()
                    .permitDiskWrites()
                    .build();
            StrictMode.setThreadPolicy(allowDiskAccess);

            prefs = this.preferences;
            return flag.fromPreferences(prefs);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    // reloadConfiguration() — re-reads the "flag_configuration" JSON string from
    // SharedPreferences and parses it into the in-memory flagJson object.
    // Invalid JSON leaves the previous value in place.
    public final void reloadConfiguration() {
        // Before preferences exist there is nothing to read, and flagJson keeps its current value.
        if (this.preferences == null) {
            return;
        }
        try {
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            String jsonStr;
            try {
                StrictMode.ThreadPolicy allowDiskAccess = new StrictMode.ThreadPolicy.Builder(oldPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build();
                StrictMode.setThreadPolicy(allowDiskAccess);
                // A missing key reads as "{}", which parses to an empty object and clears earlier
                // JSON flags.
                jsonStr = this.preferences.getString("flag_configuration", "{}");
            } finally {
                StrictMode.setThreadPolicy(oldPolicy);
            }
            // The whole object is replaced, never merged, and only after parsing succeeds.
            this.flagJson = new JSONObject(jsonStr);
        } catch (JSONException e) {
        }
    }

    // onSharedPreferenceChanged — called when a SharedPreferences entry changes.
    // If the changed key is "flag_configuration", reloads the JSON so the
    // in-memory flagJson stays in sync.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Written constant-first so a null key does not throw.
        if ("flag_configuration".equals(key)) {
            reloadConfiguration();
        }
    }
}
