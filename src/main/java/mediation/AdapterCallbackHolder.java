package mediation;

import callbacks.AdLoadState;
import com.google.ads.mediation.AbstractAdViewAdapter;
import formats.MediationLoader;

/**
 * Pairs a mediation adapter with the listener state of its load.
 */
public final class AdapterCallbackHolder implements MediationLoader.LoadListener {
    public final AdLoadState holder;
    public final AbstractAdViewAdapter adapter;

    public AdapterCallbackHolder(AdLoadState holder, AbstractAdViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
