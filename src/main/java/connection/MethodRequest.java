/*
 * Pairs an ApiRequest with the task it completes and the mapper that turns Status values into
 * exceptions. run checks the client's features and then runs the call. fail completes the task
 * through the mapper; ConnectionManager uses it when the connection fails.
 */
package connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;

import clientapi.Api;
import clientapi.UnsupportedFeatureException;

/**
 * A request with the task it completes: run against a connected client, or failed with a Status
 * that the error mapper turns into the task's exception.
 */
public final class MethodRequest<R> {
    private final ApiRequest<Api.AnyClient, R> request;
    private final TaskCompletionSource<R> completionSource;
    private final StatusExceptionMapper errorMapper;

    @SuppressWarnings("unchecked")
    public MethodRequest(ApiRequest<?, R> request, TaskCompletionSource<R> completionSource, StatusExceptionMapper errorMapper) {
        // The unchecked cast lets run pass any Api.Client to the request.
        this.request = (ApiRequest<Api.AnyClient, R>) request;
        this.completionSource = completionSource;
        this.errorMapper = errorMapper;
    }

    public void run(Api.Client client) {
        // The first required feature the client lacks fails the task with
        // UnsupportedFeatureException, and the call is not made; an empty features array skips the
        // check.
        for (Feature feature : request.features) {
            if (!Arrays.asList(client.getAvailableFeatures()).contains(feature)) {
                completionSource.trySetException(new UnsupportedFeatureException(feature));
                return;
            }
        }
        try {
            request.run(client, completionSource);
        } catch (RemoteException e) {
            // Remote failures go through fail, so the mapper decides the exception type, while
            // runtime errors below reach the task as they are.
            fail(new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.toString()));
        } catch (RuntimeException e) {
            completionSource.trySetException(e);
        }
    }

    public void fail(Status status) {
        // trySetException leaves an already completed task unchanged instead of throwing.
        completionSource.trySetException(errorMapper.getException(status));
    }
}
