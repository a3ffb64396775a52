/*
 * Static helpers the proxies and stubs share, so both sides write and check parcels the same way.
 */
package ads.internal;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel writes and checks shared by the proxies and stubs.
 */
public final class ParcelHelper {

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, so the reader gets null back.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    // A presence flag, then the intent.
    public static void writeIntent(Parcel parcel, Intent intent) {
        if (intent == null) {
            parcel.writeInt(0);
            return;
        }
        // The reader must read this int first and build an Intent only when it is 1.
        parcel.writeInt(1);
        intent.writeToParcel(parcel, 0);
    }

    public static void checkNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        // Any unread bytes throw; for example, 8 bytes left gives a message ending in 8.
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
