package app.telemetry;

import android.content.Context;
import android.os.Looper;

import clientapi.Api;
import app.client.ClientOptions;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

/**
 * Factory held by TelemetryClient.api; every client it builds is a TelemetryServiceClient.
 */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {

    /**
     * @param context Client's context.
     * @param looper Client's handler's thread.
     * @param clientSettings Client's settings.
     * @param options Client's options.
     * @param connectionCallbacks Call-backs which are invoked after establishing a connection.
     * @param connectionFailedListener Listeners which are invoked when a connection fails.
     *
     * @return Built client.
     */
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {

        // Options must be a ClientOptions or null; any other type throws ClassCastException here.
        ClientOptions clientOptions = (ClientOptions) options;
        return new TelemetryServiceClient(
                context, looper, clientSettings, clientOptions, connectionCallbacks, connectionFailedListener
        );
    }
}
