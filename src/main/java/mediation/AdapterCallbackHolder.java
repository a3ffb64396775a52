/*
 * Carries a load's state and its mediation adapter together as one MediationLoader.LoadListener.
 * Both references are fixed at construction; the tests pass a NativeListenerAdapter as the load
 * state.
 */
package mediation;

import callbacks.AdLoadState;
import com.google.ads.mediation.AbstractAdViewAdapter;
import formats.MediationLoader;

/**
 * Pairs a mediation adapter with the listener state of its load.
 */
public final class AdapterCallbackHolder implements MediationLoader.LoadListener {
    public final AdLoadState loadState;
    public final AbstractAdViewAdapter adapter;

    public AdapterCallbackHolder(AdLoadState loadState, AbstractAdViewAdapter adapter) {
        this.loadState = loadState;
        this.adapter = adapter;
    }
}
