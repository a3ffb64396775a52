/*
 * An ApiRequest whose work is the builder's method. It passes the client and completion source
 * straight to that method, so whatever the method does decides how the task ends.
 */
package connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import clientapi.Api;

/**
 * The request a builder describes: runs the builder's method.
 */
public final class FeatureRequest<A extends Api.AnyClient, R> extends ApiRequest<A, R> {
    private final ApiRequest.RequestBuilder<A, R> builder;

    public FeatureRequest(ApiRequest.RequestBuilder<A, R> builder, Feature[] features, boolean autoResolve) {
        super(features, autoResolve);
        this.builder = builder;
    }

    @Override
    public void run(A client, TaskCompletionSource<R> completionSource) throws RemoteException {
        // Reads builder.method at call time, so a method set on the builder after construction is
        // the one used; a null method throws NullPointerException here.
        builder.method.accept(client, completionSource);
    }
}
