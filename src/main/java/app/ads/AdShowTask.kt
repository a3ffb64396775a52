/*
 * Resets the shared Timer, then shows the stored interstitial on the current activity and attaches
 * an InterstitialCallback, or invokes the stored callback when no ad exists; either way, the
 * loading, requested and pending flags are cleared.
 */
package app.ads

import android.app.Activity
import app.ads.AdHelper.Timer
import app.ads.AdHelper.adShowing
import app.ads.AdHelper.callback
import app.ads.AdHelper.currentActivity
import app.ads.AdHelper.interstitialAd
import app.ads.AdHelper.isLoading
import app.ads.AdHelper.isPending
import app.ads.AdHelper.isRequested

object AdShowTask : Runnable {
    override fun run() {
        Timer.reset()
        val ad = interstitialAd
        if (ad != null) {
            ad.show(currentActivity as Activity)
            adShowing = true
            interstitialAd!!.fullScreenContentCallback = InterstitialCallback()
        } else callback?.invoke()

        isLoading = false
        isRequested = false
        isPending = false
    }
}
