package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.Features;
import app.client.ClientOptions;
import com.google.android.gms.common.internal.ClientSettings;
import client.ServiceClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

import java.util.Objects;

/**
 * The descriptor in asInterface, the proxy and getServiceDescriptor must stay identical.
 */
public final class TelemetryServiceClient extends ServiceClient {

    public final ClientOptions config;

    /**
     * @param context Client's context.
     * @param looper Client's handler's thread.
     * @param clientSettings Client's settings.
     * @param config Client's options.
     * @param connectionCallbacks Call-backs which are invoked after establishing a connection.
     * @param connectionFailedListener Listeners which are invoked when a connection fails.
     */
    public TelemetryServiceClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            ClientOptions config,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {

        super(
                context, looper, 270, clientSettings,
                connectionCallbacks, connectionFailedListener
        );

        this.config = config;
    }

    /**
     * @param binder Binder to service.
     *
     * @return Local interface of the binder, or a proxy to it.
     */
    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null; a local interface is reused only if it is already a
        // TelemetryServiceProxy, otherwise a new proxy wraps the binder.
        TelemetryServiceProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            proxy = localInterface instanceof TelemetryServiceProxy
                    ? (TelemetryServiceProxy) localInterface
                    : new TelemetryServiceProxy(binder);
        }
        return proxy;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final boolean isTelemetryEnabled() {
        return true;
    }

    /**
     * @return Descriptor of service.
     */
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * @return Action of implicit Intent which is used to start service.
     */
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final Feature[] getFeatures() {
        return Features.AVAILABLE;
    }

    @Override
    public final Bundle getRequestExtras() {
        // Throws NullPointerException when no options were passed to the constructor.
        Objects.requireNonNull(config);
        final Bundle bundle = new Bundle();
        final String tag = config.tag;

        // The "api" key is present only for a non-null tag; otherwise an empty bundle is returned.
        if (tag != null) {
            bundle.putString("api", tag);
        }

        return bundle;
    }
}
