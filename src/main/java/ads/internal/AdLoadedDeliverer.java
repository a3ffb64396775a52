/*
 * Delivers an ad-loaded event from a mediation adapter to an AdSink. deliver wraps the sink in
 * adapter callbacks and installs them on the holder's listener adapter. It then notifies the
 * remote bridge, and it must run on the main UI thread.
 */
package ads.internal;

import android.os.RemoteException;

import callbacks.AdLoadState;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.Preconditions;
import formats.MediationLoader;
import mediation.AdCallbackAdapter;
import mediation.AdapterCallbackHolder;

import java.util.Objects;

public final class AdLoadedDeliverer extends AdDeliverer {
    public final MediationLoader.LoadListener callback;

    @Override
    public final void deliver(AdSink sink) {
        MediationLoader.LoadListener listener = this.callback;
        AdSinkCallback sinkCallback = new AdSinkCallback(sink);
        // Throws ClassCastException unless the listener passed to the constructor is an
        // AdapterCallbackHolder.
        AdapterCallbackHolder holder = (AdapterCallbackHolder) listener;
        AdLoadState loadState = holder.loadState;
        AbstractAdViewAdapter adapter = holder.adapter;
        AdCallbackAdapter adapterCallback = new AdCallbackAdapter(sinkCallback);
        // The holder's load state must be a NativeListenerAdapter, or this cast throws.
        NativeListenerAdapter listenerAdapter = (NativeListenerAdapter) loadState;
        Objects.requireNonNull(listenerAdapter);
        // Throws if the call is not on the main thread, before any listener state is changed.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        // Set before the bridge is notified, so the callback is in place when the remote side
        // reacts to onAdLoaded.
        listenerAdapter.callback = adapterCallback;

        if (!(adapter instanceof AdMobAdapter)) {
            Object placeholder = new Object();
            new AdPlaceholder();
            synchronized (placeholder) {
            }
        }

        // A RemoteException from the bridge is logged and swallowed, so deliver never fails
        // because of the remote side.
        try {
            listenerAdapter.bridge.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.warn(e);
        }
    }

    public AdLoadedDeliverer(MediationLoader.LoadListener callback) {
        this.callback = callback;
    }
}
