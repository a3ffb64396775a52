package ads.internal;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.AdLoader;
import app.ads.NativeAdCache;
import app.ads.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

// Registers the native ad callback for the current activity, binds it to the ad view
// and adds the view to its container.
public final class NativeAdPlacer extends AdDeliverer {
    public final NativeAd.OnNativeAdLoadedListener placement;

    @Override
    public final void deliver(AdSink sink) {
        NativeAd.OnNativeAdLoadedListener adHolder = this.placement;

        // Create a new native ad callback that wraps the sink
        NativeAdCallback callback = new NativeAdCallback(sink);

        // The cast throws ClassCastException if placement is any listener other than a
        // NativeAdHolder.
        NativeAdHolder holder = (NativeAdHolder) adHolder;

        Activity activity = holder.activity;
        boolean withMedia = holder.withMedia;
        NativeAdView adView = holder.adView;
        ViewGroup cardView = holder.cardView;

        Intrinsics.checkNotNullParameter(adView, "$defaultAdview");
        Intrinsics.checkNotNullParameter(cardView, "$frameLayout");

        // Store the callback in the native ad cache keyed by activity class name
        HashMap<String, NativeAd> nativeAds = NativeAdCache.cache;
        Intrinsics.checkNotNull(nativeAds);
        // Keyed by class name, so a later placement from another instance of the same activity
        // class replaces this callback.
        String className = activity.getClass().getName();
        nativeAds.put(className, callback);

        Log.d("Ads_", "native_ad");

        // Bind the ad to the view; the flag selects which of the two binding variants is used
        if (withMedia) {
            AdLoader.bindLargeAd(callback, adView);
        } else {
            AdLoader.bindSmallAd(callback, adView);
        }

        // Added only after binding. Adding a view that already has a parent throws
        // IllegalStateException.
        cardView.addView(adView);
    }

    /**
     * Holds the placement; nothing is read from it until deliver runs.
     */
    public NativeAdPlacer(NativeAd.OnNativeAdLoadedListener adHolder) {
        this.placement = adHolder;
    }
}
