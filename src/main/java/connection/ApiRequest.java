/*
 * The base of a call that needs a connected client. features lists what the client must offer
 * before run is tried, and run completes the given TaskCompletionSource with the result or an
 * error.
 */
package connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import clientapi.Api;

/**
 * A call to run against a connected client; it needs the client to offer its features.
 */
public abstract class ApiRequest<A extends Api.AnyClient, R> {
    public final Feature[] features;
    public final boolean autoResolve;

    protected ApiRequest(Feature[] features, boolean autoResolve) {
        this.features = features;
        this.autoResolve = autoResolve;
    }

    public abstract void run(A client, TaskCompletionSource<R> completionSource) throws RemoteException;

    /**
     * A mutable holder of the parts of a request; FeatureRequest keeps the holder itself and reads
     * method only when it runs.
     */
    public static final class RequestBuilder<A extends Api.AnyClient, R> {
        public Feature[] features;
        public boolean autoResolve;
        /**
         * The code that performs the call on the client and completes the task.
         */
        public RemoteCall<A, TaskCompletionSource<R>> method;
    }
}
