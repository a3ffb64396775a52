// Stand-in for com.google.android.gms.ads.AdLoader (native ads) of the Google Mobile Ads SDK (not
// served here). A served native ad is blank but for its headline; see AdStandIn.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /**
     * Sends no request, unlike the SDK: AdStandIn answers on the main looper, with no fill unless
     * a test sets fill.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.answer("native", adUnitId, () -> {
            nativeListener.onNativeAdLoaded(new ServedNativeAd());
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    /** The stand-in's served native ad: only its headline is set. */
    private static final class ServedNativeAd extends NativeAd {
        @Override
        public String getHeadline() {
            return "Test Ad";
        }
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * The context is ignored.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
