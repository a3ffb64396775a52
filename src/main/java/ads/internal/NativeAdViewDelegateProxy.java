package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

// Binder proxy that forwards NativeAdViewDelegate calls over IPC.
public final class NativeAdViewDelegateProxy extends ProxyBase implements NativeAdViewDelegate {

    /**
     * Descriptor must match NativeAdViewDelegateStub's, whose asInterface looks up a local object
     * by this string. Codes map to its cases: 1 asset view, 2 get asset view, 3 overlay, 5
     * visibility, 6 media view, 7 AdChoices, 8 media content, 9 price.
     */
    public NativeAdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final IObjectWrapper getAssetView(String str) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        parcelObtainAndWriteInterfaceToken.writeString(str);
        // NativeAdViewDelegateStub answers code 2 with the view its implementation holds for the key.
        Parcel parcelTransactAndReadException = transactForResult(2,
                parcelObtainAndWriteInterfaceToken);
        IObjectWrapper objectWrapperAsInterface = IObjectWrapper.Stub.asInterface(
                parcelTransactAndReadException.readStrongBinder());
        // The reply is recycled only after the binder is read; reading after recycle is invalid.
        parcelTransactAndReadException.recycle();
        return objectWrapperAsInterface;
    }

    @Override
    public final void setMediaContent(MediaContent mediaContent) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, mediaContent);
        transact(8, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void setVisibility(IObjectWrapper objectWrapper, int i) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        // The int follows the handle, and the stub reads them in that order.
        parcelObtainAndWriteInterfaceToken.writeInt(i);
        transact(5, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void setAssetView(String str, IObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        // Key first, then the view, matching the stub's fall-through from case 1 into case 3.
        parcelObtainAndWriteInterfaceToken.writeString(str);
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transact(1, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void setAdChoicesView(IObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transact(7, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void setOverlayView(IObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transact(3, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void setMediaView(IObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transact(6, parcelObtainAndWriteInterfaceToken);

    }

    @Override
    public final void setPriceView(IObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transact(9, parcelObtainAndWriteInterfaceToken);
    }

}
