/*
 * Performs the telemetry upload as one remote call. It takes the client's bound ServiceProxy,
 * writes the TelemetryData after the interface token, sends it as transaction code 1, and then
 * completes the task with a null result.
 */
package calls;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import base.ServiceProxy;
import client.ServiceClient;

/**
 * Sends the data to the connected telemetry service (call 1), then completes the call's task.
 */
public final class TelemetryMethod implements RemoteCall<ServiceClient, TaskCompletionSource<Void>> {
    private final TelemetryData telemetryData;

    public TelemetryMethod(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public void accept(ServiceClient client, TaskCompletionSource<Void> completionSource) throws RemoteException {
        ServiceProxy service = (ServiceProxy) client.getService();
        Parcel data = service.obtainParcel();
        // The 1 written before the data marks a non-null Parcelable, which is the layout AIDL uses
        // for a parcelable argument.
        data.writeInt(1);
        telemetryData.writeToParcel(data, 0);
        service.transact(1, data);
        // setResult runs only after transact returns, so a RemoteException leaves the task
        // incomplete and propagates.
        completionSource.setResult(null);
    }
}
