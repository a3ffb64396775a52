/*
 * Each asset getter asks the sink for its ad again and forwards the call. The values therefore
 * follow whatever ad the sink holds at that moment, not one taken at construction.
 */
package ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad handed to the app: wraps the sink carrying the loaded ad and answers with its assets.
 */
public final class NativeAdCallback extends NativeAd {
    public final AdSink sink;

    public NativeAdCallback(AdSink sink) {
        this.sink = sink;
    }

    @Override
    public String getHeadline() {
        return sink.ad().getHeadline();
    }

    @Override
    public String getBody() {
        return sink.ad().getBody();
    }

    @Override
    public String getCallToAction() {
        return sink.ad().getCallToAction();
    }
}
