/*
 * A single load-success callback, declared to throw RemoteException because the call can fail on
 * the remote side.
 */
package ads.internal;

import android.os.RemoteException;

/**
 * The remote listener a mediation load result is reported to.
 */
public interface AdListenerBridge {
    void onAdLoaded() throws RemoteException;
}
