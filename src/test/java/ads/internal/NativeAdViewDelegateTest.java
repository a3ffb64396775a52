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
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewDelegateTest {
    static final String DELEGATE = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

    static class Delegate extends NativeAdViewDelegateStub implements SyncLock {
        public IObjectWrapper getAssetView(String s) { throw new AssertionError(); }
        public void setMediaContent(MediaContent m) { throw new AssertionError(); }
        public void setVisibility(IObjectWrapper w, int i) { throw new AssertionError(); }
        public void setAssetView(String s, IObjectWrapper w) { throw new AssertionError(); }
        public void setAdChoicesView(IObjectWrapper w) { throw new AssertionError(); }
        public void setOverlayView(IObjectWrapper w) { throw new AssertionError(); }
        public void setMediaView(IObjectWrapper w) { throw new AssertionError(); }
        public void setPriceView(IObjectWrapper w) { throw new AssertionError(); }
    }

    static class Media extends Binder implements MediaContent {
        Media() { attachInterface(this, "com.google.android.gms.ads.internal.formats.client.IMediaContent"); }
        public Media asBinder() { return this; }
    }

    @Test
    public void proxyOverStubRoundTripsEveryCall() throws Exception {
        Delegate stub = new Delegate();
        assertSame(stub, NativeAdViewDelegateStub.asInterface(stub));
        assertNull(NativeAdViewDelegateStub.asInterface(null));
        NativeAdViewDelegate proxy = NativeAdViewDelegateStub.asInterface(new Binder());
        assertTrue(proxy instanceof NativeAdViewDelegateProxy);
        proxy = new NativeAdViewDelegateProxy(stub);
        IObjectWrapper view = ObjectWrapper.wrap(new View(RuntimeEnvironment.getApplication()));
        assertNull(proxy.getAssetView("headline"));
        proxy.setAssetView("headline", view);
        proxy.setOverlayView(view);
        proxy.setVisibility(view, View.GONE);
        proxy.setMediaView(view);
        proxy.setAdChoicesView(view);
        proxy.setMediaContent(new Media());
        proxy.setMediaContent(null);
        proxy.setPriceView(null);
        assertTrue(call(stub, 4));
        assertFalse(call(stub, 42));
    }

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
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
                String args = code == 1 ? data.readInt() + " " + Intent.CREATOR.createFromParcel(data).getAction()
                        : code == 2 ? (data.readStrongBinder() != null) + " " + data.readString() + " " + data.readString()
                        : "";
                ParcelHelper.checkNoDataAvail(data);
                calls.add(code + ":" + args);
                reply.writeNoException();
                return true;
            }
        };
        OfflineUtilsProxy proxy = new OfflineUtilsProxy(remote);
        proxy.dispatchIntent(new Intent("go"));
        proxy.notifyOfflineState(ObjectWrapper.wrap("x"), "a", "b");
        proxy.stop();
        assertEquals(List.of("1:1 go", "2:true a b", "3:"), calls);
    }
}
