// Stand-in for Firebase Crashlytics' settings classes (c8.*, not served here): the session
// event limit that events.EventStore reads.
package c8;

/** Settings provider of the crash-event store; its settings are read through d_2. */
public interface f_2 {
}
