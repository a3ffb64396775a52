/*
 * Checks the binder plumbing of the native ad view delegate. asInterface returns a local stub
 * itself, returns null for null and wraps a foreign binder in a proxy. Every proxy call is written
 * into a Parcel, passed through the stub's transaction handling and decoded into the matching
 * method. The recording Delegate logs each call with its view unwrapped, so one list assertion
 * checks both order and arguments. A second test drives OfflineUtilsProxy against an anonymous
 * Binder that decodes each transaction itself and logs its code and arguments.
 */
package ads.internal;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import delegates.SyncLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewDelegateTest {
    /**
     * Descriptor written as the interface token of the raw transactions that call() sends.
     */
    static final String DELEGATE = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

    // Records what each call hands it, with the view it is given unwrapped.
    static class Delegate extends NativeAdViewDelegateStub implements SyncLock {
        /**
         * Every call in arrival order, as "name:argument".
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Asset views by name: getAssetView returns what setAssetView stored, and null for a name
         * never set.
         */
        final Map<String, IObjectWrapper> assets = new HashMap<>();
        /**
         * Unwrapping puts the View itself in the log, so it compares with the original; a null
         * wrapper logs as "null".
         */
        void add(String call, IObjectWrapper w) { calls.add(call + ":" + (w == null ? null : ObjectWrapper.unwrap(w))); }
        public IObjectWrapper getAssetView(String s) { return assets.get(s); }
        public void setMediaContent(MediaContent m) { calls.add("media content:" + m); }
        public void setVisibility(IObjectWrapper w, int i) { add("visibility " + i, w); }
        public void setAssetView(String s, IObjectWrapper w) { assets.put(s, w); add("asset " + s, w); }
        public void setAdChoicesView(IObjectWrapper w) { add("ad choices", w); }
        public void setOverlayView(IObjectWrapper w) { add("overlay", w); }
        public void setMediaView(IObjectWrapper w) { add("media view", w); }
        public void setPriceView(IObjectWrapper w) { add("price", w); }
    }

    static class Media extends Binder implements MediaContent {
        /**
         * Attaching itself under the media content descriptor lets the receiving side resolve the
         * binder back to this local object; that is why the log shows the same instance.
         */
        Media() { attachInterface(this, "com.google.android.gms.ads.internal.formats.client.IMediaContent"); }
        public Media asBinder() { return this; }
    }

    @Test
    public void proxyOverStubRoundTripsEveryCall() throws Exception {
        Delegate stub = new Delegate();
        // A stub is its own local interface and comes back unchanged; a plain Binder with nothing
        // attached gets a proxy instead.
        assertSame(stub, NativeAdViewDelegateStub.asInterface(stub));
        assertNull(NativeAdViewDelegateStub.asInterface(null));
        NativeAdViewDelegate proxy = NativeAdViewDelegateStub.asInterface(new Binder());
        assertTrue(proxy instanceof NativeAdViewDelegateProxy);
        // A proxy over the stub sends each call through Parcel writing and transaction decoding in
        // one process, exercising both halves.
        proxy = new NativeAdViewDelegateProxy(stub);
        View headline = new View(RuntimeEnvironment.getApplication());
        IObjectWrapper view = ObjectWrapper.wrap(headline);
        // Nothing is stored yet, so a null reply must survive the round trip.
        assertNull(proxy.getAssetView("headline"));
        proxy.setAssetView("headline", view);
        // Unwrapping the reply gives back the same View, so the wrapper's binder crosses the
        // parcel intact in both directions.
        assertSame(headline, ObjectWrapper.unwrap(proxy.getAssetView("headline")));
        proxy.setOverlayView(view);
        // View.GONE is 8, which is why the expected log entry reads "visibility 8".
        proxy.setVisibility(view, View.GONE);
        proxy.setMediaView(view);
        proxy.setAdChoicesView(view);
        Media media = new Media();
        proxy.setMediaContent(media);
        // Null media content and a null price view must arrive as null rather than fail while
        // being written.
        proxy.setMediaContent(null);
        proxy.setPriceView(null);
        assertEquals(List.of("asset headline:" + headline, "overlay:" + headline, "visibility 8:" + headline,
                "media view:" + headline, "ad choices:" + headline, "media content:" + media,
                "media content:null", "price:null"), stub.calls);
        // The stub handles transaction code 4, but refuses an unknown code such as 42 by returning
        // false.
        assertTrue(call(stub, 4));
        assertFalse(call(stub, 42));
    }

    /**
     * Sends a bare transaction carrying the token and no arguments. If the stub handled it,
     * reading the reply's exception header rethrows any failure it reported.
     */
    static boolean call(Binder stub, int code) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(DELEGATE);
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) reply.readException();
        return handled;
    }

    @Test
    public void offlineUtilsProxyWritesItsCalls() {
        List<String> calls = new ArrayList<>();
        // Decodes each transaction in the layout the proxy must write: the token first, then an
        // int and an Intent for code 1, a strong binder and two strings for code 2, and nothing
        // for code 3.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
                String args = code == 1 ? data.readInt() + " " + Intent.CREATOR.createFromParcel(data).getAction()
                        : code == 2 ? (data.readStrongBinder() != null) + " " + data.readString() + " " + data.readString()
                        : "";
                // Runs only after the expected fields are read, so it checks just what the proxy
                // wrote beyond them.
                ParcelHelper.checkNoDataAvail(data);
                calls.add(code + ":" + args);
                // Writes the no-exception header that each reply carries back to the proxy.
                reply.writeNoException();
                return true;
            }
        };
        OfflineUtilsProxy proxy = new OfflineUtilsProxy(remote);
        proxy.dispatchIntent(new Intent("go"));
        proxy.notifyOfflineState(ObjectWrapper.wrap("x"), "a", "b");
        proxy.stop();
        // The int written by dispatchIntent shows as 1 and the action as "go". The wrapped object
        // arrives as a non-null binder followed by both strings, and stop sends code 3 with no
        // arguments.
        assertEquals(List.of("1:1 go", "2:true a b", "3:"), calls);
    }
}
