/*
 * Carries the activity, card, media flag and ad view for one native ad slot. It also acts as the
 * SDK's load listener for that slot, handing each loaded ad together with this holder to
 * NativeAdPlacer.
 */
package app.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import ads.internal.NativeAdPlacer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final CardView cardView;
    /**
     * Passed in unchanged; this class never reads it itself.
     */
    public final boolean withMedia;
    public final NativeAdView adView;

    public NativeAdHolder(Activity activity, boolean withMedia, NativeAdView adView, CardView cardView) {
        this.activity = activity;
        this.withMedia = withMedia;
        this.adView = adView;
        this.cardView = cardView;
    }

    /**
     * NativeAdPlacer wraps the loaded ad, caches, binds and adds it.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is passed as a supplier lambda that returns the same instance each time.
        new NativeAdPlacer(this).deliver(() -> nativeAd);
    }
}
