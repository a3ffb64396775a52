/*
 * Client-side binder proxy that turns each NativeAdViewDelegate call into a parcel and a
 * transaction code. The codes match the cases in NativeAdViewDelegateStub.onTransact. Only
 * getAssetView reads a reply; the setters call transact and read nothing back. Arguments must be
 * written in the order the stub reads them, or the remote side decodes the wrong values.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

// Binder proxy that forwards NativeAdViewDelegate calls over IPC.
public final class NativeAdViewDelegateProxy extends ProxyBase implements NativeAdViewDelegate {

    public NativeAdViewDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final IObjectWrapper getAssetView(String key) {
        Parcel data = obtainParcel();
        // The key is the only argument of code 2, matching the stub's single readString.
        data.writeString(key);
        // NativeAdViewDelegateStub answers code 2 with the view its implementation holds for the key.
        Parcel reply = transactForResult(2,
                data);
        // The reply holds the asset view as a strong binder; a null binder comes back as a null
        // wrapper.
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(
                reply.readStrongBinder());
        // Recycled only after the binder has been read out of it, since the parcel is invalid
        // afterwards.
        reply.recycle();
        return view;
    }

    @Override
    public final void setMediaContent(MediaContent mediaContent) {
        Parcel data = obtainParcel();
        // The stub passes null to setMediaContent when this writes no binder.
        ParcelHelper.writeInterface(data, mediaContent);
        transact(8, data);
    }

    @Override
    public final void setVisibility(IObjectWrapper view, int visibility) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        // Visibility goes after the view because the stub's case 5 reads the binder first and the
        // int second.
        data.writeInt(visibility);
        transact(5, data);
    }

    @Override
    public final void setAssetView(String key, IObjectWrapper view) {
        Parcel data = obtainParcel();
        // Key first, then the view, the order in which the stub's case 1 reads them.
        data.writeString(key);
        ParcelHelper.writeInterface(data, view);
        // FIRST_CALL_TRANSACTION is 1, the code the stub maps to setAssetView.
        transact(IBinder.FIRST_CALL_TRANSACTION, data);
    }

    @Override
    public final void setAdChoicesView(IObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        // Code 7 is the stub's setAdChoicesView case.
        transact(7, data);
    }

    @Override
    public final void setOverlayView(IObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        // Code 3 is the stub's setOverlayView case.
        transact(3, data);
    }

    @Override
    public final void setMediaView(IObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        // Code 6 is the stub's setMediaView case.
        transact(6, data);

    }

    @Override
    public final void setPriceView(IObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        // Code 9 is the stub's setPriceView case.
        transact(9, data);
    }

}
