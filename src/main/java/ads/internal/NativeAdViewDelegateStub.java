package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import delegates.SyncLock;
import com.google.android.gms.dynamic.IObjectWrapper;

// Binder stub that reads the NativeAdViewDelegate transactions.
public abstract class NativeAdViewDelegateStub extends StubBase implements NativeAdViewDelegate {

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Each case reads arguments in the order NativeAdViewDelegateProxy writes them. Unknown
        // codes return false.
        switch (i) {
            case 1: {
                String key = parcel.readString();
                // the key is followed by the view
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                setAssetView(key, view);
                break;
            }
            case 3: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                setOverlayView(view);
                break;
            }
            case 2: {
                String key = parcel.readString();
                ParcelHelper.checkNoDataAvail(parcel);
                IObjectWrapper view = getAssetView(key);
                // The no-exception header must precede the payload, since the caller reads it
                // first.
                parcel2.writeNoException();
                // Replies with the view registered under the key, or null.
                ParcelHelper.writeInterface(parcel2, view);
                return true;
            }
            case 4:
                // Code 4 carries no arguments and only replies with no exception.
                break;
            case 5: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                int visibility = parcel.readInt();
                ParcelHelper.checkNoDataAvail(parcel);
                setVisibility(view, visibility);
                break;
            }
            case 6: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                setMediaView(view);
                break;
            }
            case 7: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                setAdChoicesView(view);
                break;
            }
            case 8: {
                IBinder binder = parcel.readStrongBinder();
                // A null media content binder is accepted and ends the read.
                if (binder == null) {
                    ParcelHelper.checkNoDataAvail(parcel);
                    setMediaContent(null);
                    break;
                }
                IInterface localInterface = binder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.formats.client.IMediaContent");
                if (localInterface instanceof MediaContent) {
                    MediaContent mediaContent = (MediaContent) localInterface;
                    setMediaContent(mediaContent);
                }
                ParcelHelper.checkNoDataAvail(parcel);
                break;
            }
            case 9: {
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                synchronized ((SyncLock) this) {
                    setPriceView(view);
                    break;
                }
            }
            default:
                return false;
        }
        // Every handled code except 2 ends here with an empty no-exception reply.
        parcel2.writeNoException();
        return true;
    }

    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public static NativeAdViewDelegate asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        // A same-process object is returned directly, so calls skip marshalling.
        if (iInterfaceQueryLocalInterface instanceof NativeAdViewDelegate) {
            return (NativeAdViewDelegate) iInterfaceQueryLocalInterface;
        }
        // Remote binders get a proxy using the same descriptor.
        return new NativeAdViewDelegateProxy(iBinder);
    }
}
