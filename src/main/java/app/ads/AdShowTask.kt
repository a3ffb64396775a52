package app.ads

import android.app.Activity
import app.ads.AdHelper.Timer as timer
import app.ads.AdHelper.activity as context
import app.ads.AdHelper.adShowing as adShown
import app.ads.AdHelper.callback as fallback
import app.ads.AdHelper.interstitialAd as adLoader
import app.ads.AdHelper.isLoading
import app.ads.AdHelper.isPending
import app.ads.AdHelper.isRequested

object AdShowTask : Runnable {
    override fun run() {
        timer.reset()
        val loader = adLoader
        if (loader != null) {
            loader.show(context as Activity)
            adShown = true
            adLoader!!.fullScreenContentCallback = InterstitialCallback()
        } else fallback?.invoke()

        // Runs on both paths, whether the ad was shown or the fallback ran.
        isLoading = false
        isRequested = false
        isPending = false
    }
}
