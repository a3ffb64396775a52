/*
 * It uploads nothing, unlike Play services: each TelemetryData is kept in received, null when the
 * parcel marks none, and other call codes go to Binder.
 */
package playservices;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google Play services' client telemetry service, a host program on the device.
 * Bound through the action "com.google.android.gms.common.telemetry.service.START" (package
 * com.google.android.gms), it takes call 1 under the descriptor
 * "com.google.android.gms.common.internal.service.IClientTelemetryService" and records the
 * TelemetryData it is sent. Tests register it with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent.
 */
public class ClientTelemetryService extends Service {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public final List<TelemetryData> received = new ArrayList<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            received.add(data.readInt() != 0 ? TelemetryData.CREATOR.createFromParcel(data) : null);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
