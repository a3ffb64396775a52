/*
 * A proxy gets a parcel already stamped with the interface token, writes its arguments, then sends
 * it with transact or transactForResult. Both recycle the request parcel. Only transact recycles
 * the reply; with transactForResult the caller reads the reply and must recycle it.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: each call is written under the descriptor's interface token.
 */
public class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends the call and reads the reply's exception header; the reply is left to the caller.
    public final Parcel transactForResult(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so reply is filled by the time transact returns.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // Turns a failed transaction into an unchecked exception, so callers need not declare
            // RemoteException.
            throw e.rethrowAsRuntimeException();
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse data after
            // this call.
            data.recycle();
        }
    }

    public final void transact(int code, Parcel data) {
        transactForResult(code, data).recycle();
    }
}
