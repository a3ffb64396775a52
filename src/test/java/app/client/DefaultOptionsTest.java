/*
 * Checks that a new DefaultOptions equals the shared INSTANCE and hashes the same, so any instance
 * can replace another as a map key.
 */
package app.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultOptionsTest {
    @Test
    public void instancesEqualWithOneHash() {
        assertEquals(DefaultOptions.INSTANCE, new DefaultOptions());
        assertEquals(DefaultOptions.INSTANCE.hashCode(), new DefaultOptions().hashCode());
    }
}
