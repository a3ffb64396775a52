// Stand-in for Firebase Crashlytics' settings classes (com.google.firebase.crashlytics.internal
// .settings, not served here): the session event limit that events.EventStore reads.
package com.google.firebase.crashlytics.internal.settings;

/** Settings provider of the crash-event store. */
public interface SettingsProvider {
    Settings getSettingsSync();
}
