/*
 * Keeps the Api definition, the application context and the error mapper chosen through Settings.
 * Each instance gets its own ConnectionManager. buildClient hands the API's client builder the
 * looper, default client settings for the stored context, and no options or callbacks.
 */
package api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ClientSettings;

import clientapi.Api;
import clientapi.ApiException;
import connection.ConnectionManager;

/**
 * Base of an API's entry point: its calls go through connectionManager, and failed calls end
 * with the exception errorMapper makes of their Status.
 */
public class GoogleApi<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final ConnectionManager connectionManager = new ConnectionManager();
    public final StatusExceptionMapper errorMapper;
    private final Context context;

    public GoogleApi(Context context, Api<O> api, Settings settings) {
        // Only the application context is kept, so the instance does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.api = api;
        this.errorMapper = settings.errorMapper;
    }

    /** Builds this API's client; it is built without options. */
    public Api.Client buildClient(Looper looper) {
        return api.clientBuilder.buildClient(context, looper, ClientSettings.createDefault(context), null, null, null);
    }

    public static final class Settings {
        /**
         * The constructor reference turns every failed Status into an ApiException. With the
         * private constructor, DEFAULT is the only Settings built here.
         */
        public static final Settings DEFAULT = new Settings(ApiException::new);

        public final StatusExceptionMapper errorMapper;

        private Settings(StatusExceptionMapper errorMapper) {
            this.errorMapper = errorMapper;
        }
    }
}
