// Stand-in for Firebase Crashlytics' settings classes (com.google.firebase.crashlytics.internal
// .settings, not served here): the session event limit that events.EventStore reads.
package com.google.firebase.crashlytics.internal.settings;

/**
 * Settings: getSettingsSync().sessionData.maxCustomExceptionEvents is the most non-fatal events
 * kept per session.
 */
public final class SettingsController implements SettingsProvider {
    private final Settings settings;

    /**
     * The limit is fixed here, while Crashlytics loads and refreshes its settings from its server.
     */
    public SettingsController(int maxCustomExceptionEvents) {
        settings = new Settings(new Settings.SessionData(maxCustomExceptionEvents));
    }

    @Override
    public Settings getSettingsSync() {
        return settings;
    }
}
