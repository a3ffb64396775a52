/*
 * A single accessor; NativeAdCallback reads the loaded ad through it on every asset call.
 */
package ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Where a delivered ad goes: carries the loaded ad.
 */
public interface AdSink {
    NativeAd ad();
}
