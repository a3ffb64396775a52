/*
 * Immutable holder: the sink reference is fixed at construction and exposed directly.
 */
package ads.internal;

/**
 * Wraps the sink a loaded ad is delivered to, for the mediation callback.
 */
public final class AdSinkCallback {
    public final AdSink sink;

    public AdSinkCallback(AdSink sink) {
        this.sink = sink;
    }
}
