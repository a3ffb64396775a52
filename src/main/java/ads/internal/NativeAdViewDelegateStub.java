/*
 * Server-side binder stub that decodes incoming NativeAdViewDelegate transactions and dispatches
 * them to the abstract methods a subclass implements. onTransact reads each code's arguments in
 * the order NativeAdViewDelegateProxy writes them and calls checkNoDataAvail on the parcel. It
 * then calls the method and writes a no-exception reply. asInterface returns the local object when
 * the binder carries this descriptor in the same process, and otherwise wraps it in a proxy.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import delegates.SyncLock;
import com.google.android.gms.dynamic.IObjectWrapper;

// Binder stub that reads the NativeAdViewDelegate transactions.
public abstract class NativeAdViewDelegateStub extends StubBase implements NativeAdViewDelegate {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            // FIRST_CALL_TRANSACTION is 1; the proxy's setAssetView sends this code with the key
            // and then the view.
            case FIRST_CALL_TRANSACTION: {
                String key = data.readString();
                // the key is followed by the view
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Called only after the last argument is read and before the implementation runs,
                // so every case does this in the same position.
                ParcelHelper.checkNoDataAvail(data);
                setAssetView(key, view);
                break;
            }
            case 3: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoDataAvail(data);
                setOverlayView(view);
                break;
            }
            // The only code with a return value, so the reply is filled here rather than at the
            // shared tail.
            case 2: {
                String key = data.readString();
                ParcelHelper.checkNoDataAvail(data);
                IObjectWrapper view = getAssetView(key);
                reply.writeNoException();
                // Replies with the view registered under the key, or null.
                ParcelHelper.writeInterface(reply, view);
                // Returns directly because the reply already carries the no-exception header;
                // falling through would write a second one before the view.
                return true;
            }
            // Code 4 reads no arguments and calls no method, yet still gets an empty success reply
            // below.
            case 4:
                break;
            case 5: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Read after the view, matching the proxy's write order for code 5.
                int visibility = data.readInt();
                ParcelHelper.checkNoDataAvail(data);
                setVisibility(view, visibility);
                break;
            }
            case 6: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoDataAvail(data);
                setMediaView(view);
                break;
            }
            case 7: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoDataAvail(data);
                setAdChoicesView(view);
                break;
            }
            case 8: {
                IBinder binder = data.readStrongBinder();
                // A null binder means the caller sent no media content, so the implementation is
                // told to clear it.
                if (binder == null) {
                    ParcelHelper.checkNoDataAvail(data);
                    setMediaContent(null);
                    break;
                }
                IInterface localInterface = binder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.formats.client.IMediaContent");
                if (localInterface instanceof MediaContent) {
                    MediaContent mediaContent = (MediaContent) localInterface;
                    setMediaContent(mediaContent);
                }
                ParcelHelper.checkNoDataAvail(data);
                break;
            }
            case 9: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoDataAvail(data);
                synchronized ((SyncLock) this) {
                    setPriceView(view);
                    break;
                }
            }
            // Returning false reports to the binder framework that this code was not handled.
            default:
                return false;
        }
        // Every handled setter code reaches here, so the caller always receives a no-exception
        // reply.
        reply.writeNoException();
        return true;
    }

    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    /**
     * A null binder yields null rather than a proxy around nothing.
     */
    public static NativeAdViewDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder is a local object registered
        // with this descriptor, which lets in-process calls skip parceling.
        IInterface localInterface = binder.queryLocalInterface(
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        if (localInterface instanceof NativeAdViewDelegate) {
            return (NativeAdViewDelegate) localInterface;
        }
        // A remote binder, or one whose local interface is some other type, is wrapped so calls go
        // through transactions.
        return new NativeAdViewDelegateProxy(binder);
    }
}
