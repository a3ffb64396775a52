/*
 * All state lives in this object's fields and is shared by both parts. Every access to preferences
 * or to the app-open manager resolves it from Koin again rather than caching it. For the app-open
 * part, loadAd() delegates to the manager, and showAd() reads the manager's ad and
 * currentActivity. For the interstitial part, loadAd(adUnitId) fills interstitialAd.
 * showInterstitial stores the activity and the next step and raises the request flags before it
 * calls AdShowTask.run().
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixsalin.voicekeyboard.translator.uaplc.Ads.appOpen
import org.koin.core.context.GlobalContext

/**
 * The app's full-screen ads. App-open part: the ad kept by [appOpen] (the app's Koin single),
 * loaded once at splash and shown on Settings. Interstitial part: shown by [AdShowTask] before
 * leaving a screen, closed through [InterstitialCallback].
 */
object AdHelper {
    const val TAG = "Ads_"

    // Google's published test unit.
    @JvmField
    var adUnitId = "ca-app-pub-3940256099942544/1033173712"

    val preferences: AppPreferences
        get() = GlobalContext.get().get()

    private val manager: appOpen
        get() = GlobalContext.get().get()

    /** The activity the next ad shows on. */
    var currentActivity: Activity? = null

    // ---- app-open part ----

    var fromSplash = false
    /** What runs when no app-open ad comes. */
    var onSkip: (() -> Unit)? = null
    var loadStartTime = 0L
    var showRequested = false

    val isLoadingAd: Boolean
        get() = manager.isLoadingAd
    val isShowingAd: Boolean
        get() = manager.isShowingAd
    val isAdAvailable: Boolean
        get() = manager.appOpenAd != null

    /**
     * False for a null or finishing activity, so callers do not show an ad on a closing screen.
     */
    fun canShow(activity: Activity?): Boolean = activity != null && !activity.isFinishing

    /**
     * This no-argument overload is the app-open load; loadAd(adUnitId) below is the interstitial
     * one.
     */
    fun loadAd() = manager.loadAd()

    /** Shows the app-open ad on [currentActivity]; without one, [onSkip] runs. */
    fun showAd() {
        // Both flags are cleared before the checks, so a show attempt with no ad or no activity
        // resets them too.
        fromSplash = false
        showRequested = false
        val ad = manager.appOpenAd
        val host = currentActivity
        if (ad == null || host == null) {
            onSkip?.invoke()
            return
        }
        // Set before show, so the full-screen events of this show reach a callback built on the
        // manager.
        ad.fullScreenContentCallback = AppOpenCallback(manager)
        ad.show(host)
    }

    // ---- interstitial part (AdShowTask's state) ----

    /** The loaded interstitial. */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /** Set while an interstitial shows. */
    @JvmField
    var adShowing = false
    /** Runs when the interstitial closes, or at once without one. */
    @JvmField
    var callback: (() -> Unit)? = null
    /**
     * True from the start of an interstitial load until either load callback runs.
     */
    var isLoading = false
    var isRequested = false
    var isPending = false

    /** The wait before an interstitial; reset() ends it, closing the loading dialog if one is up. */
    object Timer {
        /**
         * With no dialog held, this does nothing.
         */
        fun reset() {
            DialogHolder.dialog?.dismiss()
        }
    }

    /** Drops the used interstitial and loads a new one. */
    fun loadAd(adUnitId: String) {
        // Cleared first, so a used interstitial is never shown again while the new one loads. A
        // failed load also leaves it null.
        interstitialAd = null
        isLoading = true
        // The context comes from Koin, so callers need not pass one.
        val context: Context = GlobalContext.get().get()
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d(TAG, "Admob Interstitial Loaded.")
                interstitialAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(TAG, "Admob Interstitial Failed to Load.")
                interstitialAd = null
                isLoading = false
            }
        })
    }

    /** Shows the interstitial, then runs [next]; without one, [next] runs at once. */
    fun showInterstitial(activity: Activity, next: () -> Unit) {
        currentActivity = activity
        callback = next
        // Both flags are set before AdShowTask.run(), which works from this shared state.
        isRequested = true
        isPending = true
        AdShowTask.run()
    }
}
