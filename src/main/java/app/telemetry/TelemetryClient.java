/*
 * Sends telemetry data to the Google Play services client telemetry service. logData wraps the
 * data in a TelemetryMethod request that requires Features.REQUIRED and pairs it with a task
 * completion source. It then posts the request to the connection manager's handler thread. The
 * static builder and Api key are shared by all instances and handed to the GoogleApi base, which
 * supplies connectionManager and errorMapper.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;

import clientapi.Api;
import api.GoogleApi;
import base.Features;
import calls.TelemetryMethod;
import app.client.ClientOptions;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.Feature;
import connection.ApiRequest;
import connection.ConnectionManager;
import connection.FeatureRequest;
import connection.ManagerMessage;
import connection.MethodRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

/**
 * Logs diagnostic data.
 */
public final class TelemetryClient extends GoogleApi<ClientOptions> {

    public static final TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
    public static final Api<ClientOptions> api = new Api<>(clientBuilder, new Api.ClientKey<>());

    /**
     * Logs diagnostic data.
     *
     * @param telemetryData Data to log.
     * @return Task to synchronize action.
     */
    public final Task<Void> logData(final TelemetryData telemetryData) {

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder<>();
        // The chained assignment stores one array both on the builder and in the FeatureRequest
        // below.
        Feature[] features = builder.features = new Feature[]{Features.REQUIRED};
        builder.autoResolve = false;
        builder.method = new TelemetryMethod(telemetryData);
        FeatureRequest request = new FeatureRequest(builder, features, false);

        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

        ConnectionManager manager = connectionManager;
        // Throws NullPointerException before anything is posted if the base holds no connection
        // manager.
        Objects.requireNonNull(manager);
        MethodRequest methodRequest = new MethodRequest<>(request, completionSource, errorMapper);

        // Hands the call over to the manager's handler thread
        Handler handler = manager.handler;
        // The manager's call counter is read at the moment of posting and travels with the
        // request.
        handler.sendMessage(handler.obtainMessage(4, new ManagerMessage(methodRequest, manager.callCounter.get(), this)));

        // Returns without waiting, because the task is completed through completionSource by
        // whatever handles the posted request.
        return completionSource.getTask();
    }

    /**
     * @param context Client's context.
     */
    public TelemetryClient(Context context) {
        // Every instance is built from the same static api and default settings.
        super(context, api, GoogleApi.Settings.DEFAULT);
    }
}
