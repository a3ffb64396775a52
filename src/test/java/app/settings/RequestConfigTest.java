/*
 * Checks that toConfig copies the two booleans into readable and writable in that order and sets
 * mode to 4.
 */
package app.settings;

import static org.junit.Assert.*;

import config.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestConfigTest {
    @Test
    public void toConfigCarriesFlagsAndFour() {
        Config c = new RequestConfig(true, false).toConfig();
        assertTrue(c.readable);
        assertFalse(c.writable);
        assertEquals(4, c.mode);
    }
}
