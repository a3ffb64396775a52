/*
 * Checks the stack-trace trimmers and ThrowableSnapshot. The default trimmer keeps a long trace's
 * first and last 512 frames. The composite takes the first trimmer result that is short enough, or
 * else falls back to the default. A snapshot trims each trace down the cause chain.
 */
package stacktrace;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StackTraceTrimmerTest {
    /**
     * Builds n distinct frames whose method name and line number carry the index, so assertSame
     * can tell which input frame landed where.
     */
    static StackTraceElement[] frames(int n) {
        StackTraceElement[] t = new StackTraceElement[n];
        for (int i = 0; i < n; i++) t[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        return t;
    }

    @Test
    public void defaultKeepsFirstAndLast512() {
        StackTraceElement[] in = frames(3000);
        StackTraceElement[] out = new DefaultStackTraceTrimmer().trim(in);
        assertEquals(1024, out.length);
        assertSame(in[511], out[511]);
        // The kept tail starts at 3000 - 512 = 2488, so out[512] is in[2488] and out[1023] is
        // in[2999].
        assertSame(in[2488], out[512]);
        assertSame(in[2999], out[1023]);
        StackTraceElement[] small = frames(1024);
        // At 1024 frames nothing is cut, and the same array comes back.
        assertSame(small, new DefaultStackTraceTrimmer().trim(small));
    }

    @Test
    public void compositeStopsAtFirstFitAndFallsBack() {
        StackTraceElement[] in = frames(2000);
        StackTraceElement[] fit = frames(10);
        int[] later = {0};
        CompositeStackTraceTrimmer c = new CompositeStackTraceTrimmer(
                t -> frames(1500), t -> fit, t -> { later[0]++; return t; });
        // 1500 frames is too long, so the 10-frame result is taken and the third trimmer is never
        // called.
        assertSame(fit, c.trim(in));
        assertEquals(0, later[0]);
        // An identity trimmer leaves 2000 frames, too many, so the default trimmer's 1024 frames
        // come back.
        StackTraceElement[] out = new CompositeStackTraceTrimmer(t -> t).trim(in);
        assertEquals(1024, out.length);
        assertSame(in[1999], out[1023]);
    }

    @Test
    public void snapshotFollowsCauseChain() {
        Throwable root = new IllegalStateException("root");
        root.setStackTrace(frames(2000));
        ThrowableSnapshot s = new ThrowableSnapshot(new RuntimeException("top", root),
                new DefaultStackTraceTrimmer());
        assertEquals("top", s.message);
        assertEquals(IllegalStateException.class.getName(), s.cause.className);
        assertEquals("root", s.cause.message);
        assertEquals(1024, s.cause.stackTrace.length);
        assertNull(s.cause.cause);
    }
}
