package ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad handed to the app: wraps the sink the SDK delivered the loaded ad as.
 */
public final class NativeAdCallback extends NativeAd {
    public final AdSink sink;

    public NativeAdCallback(AdSink sink) {
        this.sink = sink;
    }
}
