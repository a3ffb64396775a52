/*
 * Holds the sink callback that a loaded ad is handed to; the reference is set once, at
 * construction.
 */
package mediation;

import ads.internal.AdSinkCallback;

/**
 * The mediation callback that hands a loaded ad to its sink.
 */
public final class AdCallbackAdapter {
    public final AdSinkCallback callback;

    public AdCallbackAdapter(AdSinkCallback callback) {
        this.callback = callback;
    }
}
