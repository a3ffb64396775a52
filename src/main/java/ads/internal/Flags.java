/*
 * One static call fills a FlagsManager's fields under its lock, then opens its initialized signal.
 */
package ads.internal;

import android.content.Context;

/**
 * Makes a FlagsManager ready: preferences, the application's meta-data bundle and the
 * "flag_configuration" JSON.
 */
public final class Flags {

    public static void initialize(FlagsManager flags, Context context) {
        // Every field is set under flags.lock, and ready becomes true only after
        // reloadConfiguration. Code holding the lock therefore never sees the manager ready with a
        // half-loaded configuration.
        synchronized (flags.lock) {
            flags.initCalled = true;
            flags.context = context.getApplicationContext();
            flags.preferences = flags.context.getSharedPreferences("ads_flags",
                    Context.MODE_PRIVATE);
            // Registering the manager makes it hear later changes to the ads_flags file.
            flags.preferences.registerOnSharedPreferenceChangeListener(flags);
            flags.flagBundle = flags.context.getApplicationInfo().metaData;
            flags.reloadConfiguration();
            flags.ready = true;
        }
        // Opened outside the lock, after every field above is set.
        flags.initialized.open();
    }
}
