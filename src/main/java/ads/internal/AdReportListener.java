/*
 * Three ways to report a failed load: with a response-info object, with a code and a message, or
 * with a bare code.
 */
package ads.internal;

import android.os.RemoteException;

/**
 * Remote listener that mediation load failures are reported to.
 */
public interface AdReportListener {
    void reportAdError(Object responseInfo) throws RemoteException;

    void reportErrorDetails(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;
}
