/*
 * Reacts to a mediation adapter's failed load. It logs the error code, message and domain with the
 * adapter's class name, then forwards the error to the report listener three ways: as response
 * info, as code plus message, and as the bare code.
 */
package ads.internal;

import android.os.RemoteException;

import callbacks.FailedLoadListener;
import errors.AdErrorInfo;

public final class FailedLoadHandler implements FailedLoadListener {
    public final AdapterHolder adapter;
    public final AdReportListener listener;

    @Override
    public final void onAdFailedToLoad(AdErrorInfo adError) {
        try {
            AdapterHolder holder = this.adapter;
            StringBuilder sb = new StringBuilder();
            Class<?> adapterClass = holder.instance.getClass();
            // getCanonicalName returns null for anonymous or local classes, which then appears as
            // "null" in the log line.
            String className = adapterClass.getCanonicalName();
            sb.append(className);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(adError.code);
            sb.append(". ErrorMessage = ");
            sb.append(adError.message);
            sb.append(". ErrorDomain = ");
            sb.append(adError.domain);
            AdLog.debug(sb.toString());

            // The three reports run in this order, and a RemoteException from one skips the ones
            // after it.
            this.listener.reportAdError(adError.toResponseInfo());
            this.listener.reportErrorDetails(adError.code, adError.message);
            this.listener.reportErrorCode(adError.code);
        } catch (RemoteException e) {
            // The remote failure is only logged; the caller sees no exception.
            AdLog.error("", e);
        }
    }

    public FailedLoadHandler(AdapterHolder adapter, AdReportListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
