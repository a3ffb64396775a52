/*
 * Checks DoubleCheck. scopedOf runs the wrapped provider once and returns that first result
 * afterwards, and wrapping an already scoped provider gives it back unchanged. A provider that
 * re-enters get() and then returns a different object throws IllegalStateException.
 */
package di;

import static org.junit.Assert.*;

import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleCheckTest {
    @Test
    public void cachesFirstResultAndWrapsOnce() {
        int[] calls = {0};
        Provider<Object> p = DoubleCheck.scopedOf(() -> { calls[0]++; return new Object(); });
        Object first = p.get();
        assertSame(first, p.get());
        assertEquals(1, calls[0]);
        assertSame(p, DoubleCheck.scopedOf(p));
    }

    @Test(expected = IllegalStateException.class)
    public void recursiveCallWithOtherResultThrows() {
        DoubleCheck<Object>[] self = new DoubleCheck[1];
        int[] calls = {0};
        self[0] = new DoubleCheck<>(() -> {
            // Trace: the outer get() runs this with calls at 0 and re-enters get(), which runs it
            // with calls at 1 and returns object A. The outer run then returns a new object B, and
            // because A differs from B the call throws.
            if (calls[0]++ == 0) self[0].get();
            return new Object();
        });
        self[0].get();
    }
}
