/*
 * Builds and sends Binder calls for one service. obtainParcel() starts a Parcel with the
 * descriptor's interface token, the caller writes its arguments, and transact() sends the Parcel
 * with the stored flags and then recycles it.
 */
package base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base: writes calls under the service's descriptor and sends them with the given
 * transaction flags.
 */
public class ServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;
    private final int flags;

    public ServiceProxy(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(int code, Parcel data) throws RemoteException {
        try {
            // No reply Parcel is passed, and the finally block recycles data even when the call
            // throws, so callers must not reuse the Parcel afterwards.
            binder.transact(code, data, null, flags);
        } finally {
            data.recycle();
        }
    }
}
