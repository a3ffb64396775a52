package app.telemetry;

import android.os.IBinder;

import base.ServiceProxy;

/**
 * Proxy for the client telemetry service binder.
 */
public final class TelemetryServiceProxy extends ServiceProxy {

    /**
     * Wraps a remote binder under the same descriptor that TelemetryServiceClient queries and
     * returns.
     */
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
