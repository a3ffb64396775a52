/*
 * Client-side binder proxy for the offline utilities interface. Each call is sent as a transaction
 * under the IOfflineUtils descriptor: dispatchIntent uses code 1, notifyOfflineState code 2 and
 * stop code 3.
 */
package ads.internal;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OfflineUtilsProxy extends ProxyBase implements OfflineUtils {
    public OfflineUtilsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void dispatchIntent(Intent intent) {
        Parcel data = obtainParcel();
        ParcelHelper.writeIntent(data, intent);
        transact(IBinder.FIRST_CALL_TRANSACTION, data);
    }

    @Override
    public final void stop() {
        Parcel data = obtainParcel();
        // No arguments are written; the code alone selects the stop call.
        transact(3, data);
    }

    @Override
    public final void notifyOfflineState(IObjectWrapper objectWrapper, String str, String str2) {
        Parcel data = obtainParcel();
        // The wrapper is written first and the two strings after it, in parameter order; the
        // receiving side must read them in that order.
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeString(str2);
        transact(2, data);
    }
}
