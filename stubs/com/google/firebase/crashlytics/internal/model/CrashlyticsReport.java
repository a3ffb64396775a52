// Stand-in for Firebase Crashlytics' crash report model (com.google.firebase.crashlytics.internal
// .model, not served here): the event that events.EventStore writes.
package com.google.firebase.crashlytics.internal.model;

/** Crash report model: CrashlyticsReport the report, Session its session, Session.Event one event. */
public final class CrashlyticsReport {
    public static final class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
