/*
 * Each loadNativeAd call builds its own SDK loader and its own request. It inflates the small or
 * large ad layout and lets NativeAdHolder take the loaded ad. Click, load and failure events go to
 * a NativeAdListener for the same card. The bind functions fill the ad view's text assets; the
 * large one adds the body and then defers to the small one.
 */
package app.ads

import android.app.Activity
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.google.android.gms.ads.AdLoader as SdkAdLoader

/**
 * Native ads in a screen's card: [NativeAdHolder] caches, binds and adds the ad, [NativeAdListener]
 * shows the card; when no ad comes, the trailing callback runs (callers hide the card there).
 */
object AdLoader {
    // Google's published test unit.
    private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

    /** [withMedia] picks the large layout and [bindLargeAd]; the second flag's use is not known. */
    @JvmStatic
    fun loadNativeAd(activity: Activity, withMedia: Boolean, frameLayout: CardView, unused: Boolean, onNoAd: () -> Unit) {
        // Inflated with no parent, so the view has no layout params until it is added to the card.
        val defaultAdview = activity.layoutInflater.inflate(
            if (withMedia) R.layout.native_ad_large else R.layout.native_ad_small, null) as NativeAdView
        val listener = NativeAdListener(activity, frameLayout)
        SdkAdLoader.Builder(activity, AD_UNIT_ID)
            .forNativeAd(NativeAdHolder(activity, withMedia, defaultAdview, frameLayout))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() = listener.onAdClicked()
                override fun onAdLoaded() = listener.onAdLoaded()
                // The listener runs before onNoAd, so the caller's fallback comes after the
                // listener's own failure handling.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener.onAdFailedToLoad(error)
                    onNoAd()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Binds headline, body and call to action (large layout). */
    @JvmStatic
    fun bindLargeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // The layout must hold a TextView with this id; otherwise the cast below fails.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        (adView.bodyView as TextView).text = nativeAd.body
        bindSmallAd(nativeAd, adView)
    }

    /** Binds headline and call to action (small layout). */
    @JvmStatic
    fun bindSmallAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.callToActionView as TextView).text = nativeAd.callToAction
        // Called after the asset views are set, so the SDK registers them with this ad.
        adView.setNativeAd(nativeAd)
    }
}
