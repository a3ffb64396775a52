/*
 * Builder that the clientapi Api framework calls with a context, looper, client settings, options
 * and connection callbacks to create a client.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import clientapi.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object must be a ClientOptions; any other type makes this cast throw
        // ClassCastException.
        ClientOptions clientOptions = (ClientOptions) options;
        throw null;
    }
}
