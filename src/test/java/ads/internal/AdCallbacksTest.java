/*
 * Robolectric tests for the ad callback classes. Each test records calls in the shared calls list
 * and reads the messages logged under AdLog.TAG through ShadowLog. The tests cover delivering a
 * loaded ad only on the main thread, reporting a failed load in a fixed order, capturing native
 * image fields once with fallbacks, and the ordering of the single worker executor. In each case a
 * RemoteException from a listener is expected to be logged, not thrown.
 */
package ads.internal;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import callbacks.FailedLoadListener;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import errors.AdErrorInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.function.BiFunction;
import mediation.AdapterCallbackHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    final List<String> calls = new ArrayList<>();

    static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag(AdLog.TAG);
    }

    @Test
    public void deliverSwapsCallbackAndNotifiesBridgeOnMainThreadOnly() throws Exception {
        // A one-slot array lets the lambda see later changes to the flag, which a captured local
        // could not.
        boolean[] fail = {false};
        NativeListenerAdapter listener = new NativeListenerAdapter(() -> {
            calls.add("loaded");
            if (fail[0]) throw new RemoteException("gone");
        });
        AdSink sink = () -> null;
        AdLoadedDeliverer deliverer = new AdLoadedDeliverer(
                new AdapterCallbackHolder(listener, new AbstractAdViewAdapter() {}));
        // Runs on a plain thread so deliver sees a caller that is not on the main thread; the
        // checks after join show that this attempt set no callback and made no call.
        Thread worker = new Thread(() -> assertThrows(IllegalStateException.class, () -> deliverer.deliver(sink)));
        worker.start();
        worker.join();
        assertNull(listener.callback);
        assertTrue(calls.isEmpty());
        // The test thread is Robolectric's main thread, so this delivery stores the sink behind
        // the listener's callback and calls the listener once.
        deliverer.deliver(sink);
        assertSame(sink, listener.callback.callback.sink);
        assertEquals(List.of("loaded"), calls);
        assertEquals("Adapter called onAdLoaded.", logs().get(0).msg);
        fail[0] = true;
        deliverer.deliver(sink); // logged, not thrown
        // Index 2 is the third entry under the tag, the one expected to carry the RemoteException
        // from the failing delivery.
        assertEquals("gone", logs().get(2).throwable.getMessage());
    }

    @Test
    public void failedLoadHandlersReportInOrderAndStopOnRemoteException() {
        // A list of constructors, so other FailedLoadListener kinds can run the same checks; each
        // pass clears calls and logs first.
        List<BiFunction<AdapterHolder, AdReportListener, FailedLoadListener>> handlers =
                List.of(FailedLoadHandler::new);
        for (BiFunction<AdapterHolder, AdReportListener, FailedLoadListener> handler : handlers) {
            calls.clear();
            ShadowLog.clear();
            // Code 3, the message and the domain should reach both the reports and the logged
            // text.
            AdErrorInfo error = new AdErrorInfo(3, "no fill", "dom");
            boolean[] fail = {false};
            FailedLoadListener h = handler.apply(new AdapterHolder("adapter"), new AdReportListener() {
                public void reportAdError(Object info) { calls.add("error " + (info == error)); }
                public void reportErrorDetails(int code, String msg) throws RemoteException {
                    calls.add("details " + code + " " + msg);
                    if (fail[0]) throw new RemoteException("gone");
                }
                public void reportErrorCode(int code) { calls.add("code " + code); }
            });
            h.onAdFailedToLoad(error);
            // Expected order: the error object itself (identity checked with ==), then details
            // with code and message, then the bare code.
            assertEquals(List.of("error true", "details 3 no fill", "code 3"), calls);
            // The expected text starts with java.lang.String, the class name of the "adapter"
            // object given to AdapterHolder, joined directly to the message.
            assertEquals("java.lang.Stringfailed to load mediation ad: ErrorCode = 3. ErrorMessage = no fill."
                    + " ErrorDomain = dom", logs().get(0).msg);
            calls.clear();
            fail[0] = true;
            // When details throws, the code report is never made and the exception goes to the log
            // instead of to the caller.
            h.onAdFailedToLoad(error);
            assertEquals(List.of("error true", "details 3 no fill"), calls);
            assertEquals("gone", logs().get(2).throwable.getMessage());
        }
    }

    @Test
    public void nativeAdImageCapturesOnceWithDefaultsOnFailure() {
        Drawable drawable = new ColorDrawable();
        NativeAdImage image = new NativeAdImage(source(false, drawable));
        // Two getter calls already give 5 recorded calls, and the later reads do not add more, so
        // all five source values are captured at most once.
        image.getDrawable();
        image.getWidth();
        assertEquals(5, calls.size());
        assertSame(drawable, image.getDrawable());
        assertEquals(Uri.parse("a://b"), image.getUri());
        assertEquals(2.0, image.getScale(), 0);
        assertEquals(10, image.getWidth());
        assertEquals(20, image.getHeight());
        // When every source getter throws, each value falls back: null drawable and uri, scale
        // 1.0, width and height -1.
        image = new NativeAdImage(source(true, drawable));
        assertNull(image.getDrawable());
        assertNull(image.getUri());
        assertEquals(1.0, image.getScale(), 0);
        assertEquals(-1, image.getWidth());
        assertEquals(-1, image.getHeight());
        // Five entries in all, one for each failed getter.
        assertEquals(5, logs().size());
    }

    /**
     * Every getter goes through get, which records a call and throws RemoteException when fail is
     * set.
     */
    NativeAdSource source(boolean fail, Drawable drawable) {
        return new NativeAdSource() {
            <T> T get(T value) throws RemoteException {
                calls.add("call");
                if (fail) throw new RemoteException();
                return value;
            }
            public IObjectWrapper getDrawableWrapper() throws RemoteException { return get(ObjectWrapper.wrap(drawable)); }
            public Uri getUri() throws RemoteException { return get(Uri.parse("a://b")); }
            public double getScale() throws RemoteException { return get(2.0); }
            public int getWidth() throws RemoteException { return get(10); }
            public int getHeight() throws RemoteException { return get(20); }
        };
    }

    @Test
    public void singleWorkerRunsTasksInOrderOnNamedThread() throws Exception {
        List<String> order = new ArrayList<>();
        Future<?> last = null;
        // Waiting only on the last future is enough only when the executor runs tasks in order on
        // one thread, which the checks below assert.
        for (int i = 0; i < 3; i++) {
            // n copies i because a lambda can capture only effectively final locals.
            int n = i;
            last = AdExecutors.workerExecutor.submit(() -> order.add(n + Thread.currentThread().getName()));
        }
        last.get();
        assertEquals(3, order.size());
        for (int i = 0; i < 3; i++) {
            // Each entry is the index followed by the thread name, as in 0AdWorker(ClientSingle)
            // #1; the pattern escapes the parentheses.
            assertTrue(order.get(i), order.get(i).matches(i + "AdWorker\\(ClientSingle\\) #\\d+"));
            // Without the index, every entry must equal entry 0, so a single thread ran all three
            // tasks.
            assertEquals(order.get(0).substring(1), order.get(i).substring(1));
        }
    }
}
