// Stand-in for Firebase Crashlytics' crash report model (x7.*, not served here): the event that
// events.EventStore writes.
package x7;

/** Crash report model: a0_2 the report, e_2 its session, e_2.d_2 one event of the session. */
public final class a0_2 {
    public static final class e_2 {
        public static final class d_2 {
            public final long timestamp;
            public final String type;

            public d_2(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
