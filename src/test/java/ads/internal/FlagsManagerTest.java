/*
 * Checks how FlagsManager.getFlagValue answers a FlagDefinition and how FlagValueReader converts
 * stored values. Before Flags.initialize the definition's default comes back. After it, values
 * come from the shared preferences, from a JSON object stored under "flag_configuration", or from
 * flagBundle. Another test reads on a second thread while the init signal is still closed. It
 * advances the Robolectric clock past the wait, so the read fails with the init message. Each test
 * gets its own FlagsManager, because JUnit builds a new test instance per method.
 */
package ads.internal;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FlagsManagerTest {
    final FlagsManager flags = new FlagsManager();
    /**
     * Key "a" with default "def", reused across the preference and JSON reads so the winning
     * source is visible.
     */
    final FlagDefinition json = new FlagDefinition(1, "a", "def");

    @Test
    public void readsEachSourceAndReloadsTheJson() {
        // Opening the init signal by hand lets the read go ahead without waiting, even though
        // initialize has not run and no preferences exist.
        flags.initialized.open();
        assertEquals("def", flags.getFlagValue(json)); // not ready yet
        Flags.initialize(flags, RuntimeEnvironment.getApplication());
        SharedPreferences prefs = flags.preferences;
        // commit() writes synchronously, so the very next read already sees both keys.
        prefs.edit().putString("a", "pref").putString("b", "pref-b").commit();
        assertEquals("pref", flags.getFlagValue(json));
        // Once the JSON names "a", its value wins over the plain preference "pref". Key "b" is
        // absent from the JSON, so it is still answered from preferences.
        prefs.edit().putString("flag_configuration", "{\"a\":\"json\"}").commit();
        assertEquals("json", flags.getFlagValue(json));
        assertEquals("pref-b", flags.getFlagValue(new FlagDefinition(0, "b", "def")));
        prefs.edit().putString("flag_configuration", "{bad").commit();
        assertEquals("json", flags.getFlagValue(json)); // invalid JSON keeps the old one
        // The definition with first argument 2 is answered from flagBundle: 7 while the bundle
        // holds "c", and the default 0 once the bundle is null.
        flags.flagBundle = new Bundle();
        flags.flagBundle.putInt("c", 7);
        assertEquals(7, flags.getFlagValue(new FlagDefinition(2, "c", 0)));
        flags.flagBundle = null;
        assertEquals(0, flags.getFlagValue(new FlagDefinition(2, "c", 0)));
    }

    @Test
    public void readBeforeInitialisationThrows() throws Exception {
        // Holds whatever the reader thread throws, so the test thread can assert on its message
        // after join.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                flags.getFlagValue(json);
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        t.start();
        while (t.getState() != Thread.State.TIMED_WAITING) Thread.sleep(5);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the 5 s wait runs out
        // Waking the parked thread lets it see the advanced clock, and it ends in the exception
        // asserted below; join makes that value visible here.
        t.interrupt();
        t.join();
        assertEquals("Flags.initialize() was not called!", thrown.get().getMessage());
    }

    @Test
    public void typedReadsFallBackAcrossStoredTypes() {
        Flags.initialize(flags, RuntimeEnvironment.getApplication());
        // One value per stored type: a float, numeric text, an int, "TRUE", "yes" and an int under
        // "n".
        flags.preferences.edit().putFloat("f", 1.5f).putString("s", "2.5").putInt("i", 3)
                .putString("t", "TRUE").putString("x", "yes").putInt("n", 1).commit();
        FlagValueReader r = new FlagValueReader(flags);
        // getDouble accepts both a stored float and numeric text, and returns the given default
        // for an absent key.
        assertEquals(1.5, r.getDouble("f", 0), 0);
        assertEquals(2.5, r.getDouble("s", 0), 0);
        assertEquals(0.5, r.getDouble("missing", 0.5), 0);
        assertEquals(Long.valueOf(3), r.getLong("i", 0));
        assertEquals(Long.valueOf(9), r.getLong("missing", 9));
        // "TRUE" reads as true regardless of case, while other text such as "yes" reads as false
        // rather than falling back to the default.
        assertTrue(r.getBoolean("t", false));
        assertFalse(r.getBoolean("x", true));
        assertTrue(r.getBoolean("missing", true));
        assertEquals("2.5", r.getString("s", null));
        // getString does not convert a stored int, and getDouble does not parse "TRUE", so both
        // reads throw.
        assertThrows(ClassCastException.class, () -> r.getString("n", null));
        assertThrows(NumberFormatException.class, () -> r.getDouble("t", 0));
    }
}
