// Stand-in for Firebase Crashlytics' settings classes (com.google.firebase.crashlytics.internal
// .settings, not served here): the session event limit that events.EventStore reads.
package com.google.firebase.crashlytics.internal.settings;

/** The settings SettingsController hands out; only the session data is kept. */
public final class Settings {
    public final SessionData sessionData;

    Settings(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    public static final class SessionData {
        public final int maxCustomExceptionEvents;

        SessionData(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }
}
