// Stand-in for Firebase Crashlytics' settings classes (c8.*, not served here): the session
// event limit that events.EventStore reads.
package c8;

/** Settings: b().a.a is the most non-fatal events kept per session. */
public final class d_2 implements f_2 {
    private final Settings settings;

    public d_2(int maxCustomExceptionEvents) {
        settings = new Settings(new SessionData(maxCustomExceptionEvents));
    }

    public Settings b() {
        return settings;
    }

    public static final class Settings {
        public final SessionData a;

        Settings(SessionData a) {
            this.a = a;
        }
    }

    public static final class SessionData {
        public final int a;

        SessionData(int a) {
            this.a = a;
        }
    }
}
