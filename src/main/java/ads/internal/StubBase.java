/*
 * Incoming calls arrive at the four-argument onTransact. It passes system codes to Binder. Other
 * codes go through the token check and then to the subclass's three-argument onTransact.
 */
package ads.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: checks the interface token, then hands the call to the subclass.
 */
public abstract class StubBase extends Binder implements IInterface {

    protected StubBase(String descriptor) {
        // Registers this object under the descriptor, so a caller in the same process gets it back
        // from queryLocalInterface without any parcel.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Reads the arguments of code from data and writes the reply; false for an unknown code.
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to the system, such as the interface and dump
        // transactions, and Binder handles them.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A caller whose token differs from this descriptor fails here with an exception, before
        // any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}
