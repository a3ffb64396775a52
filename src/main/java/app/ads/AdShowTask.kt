package app.ads

import android.app.Activity

object AdShowTask : Runnable {
    override fun run() {
        timer.reset()
        val loader = adLoader
        if (loader != null) {
            loader.show(context as Activity)
            adShown = true
            adLoader!!.callback = InterstitialCallback()
        } else fallback?.invoke()

        // Runs on both paths, whether the ad was shown or the fallback ran.
        isLoading = false
        isRequested = false
        isPending = false
    }
}
