package ads.internal;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Sends OfflineUtils calls over binder. Codes and argument order must match the receiving stub.
 */
public final class OfflineUtilsProxy extends ProxyBase implements OfflineUtils {
    public OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void dispatchIntent(Intent intent) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeIntent(parcelObtainAndWriteInterfaceToken, intent);
        transact(1, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void stop() {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        transact(3, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void notifyOfflineState(IObjectWrapper objectWrapper, String str, String str2) {
        // Arguments are written as handle, then str, then str2; the receiver must read them in
        // this order.
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        parcelObtainAndWriteInterfaceToken.writeString(str);
        parcelObtainAndWriteInterfaceToken.writeString(str2);
        transact(2, parcelObtainAndWriteInterfaceToken);
    }
}
