/*
 * Loads one app-open ad at a time and stores it in appOpenAd for others to show, while isLoadingAd
 * blocks a second load that is in flight. When a load ends during the splash flow, AdHelper either
 * shows the new ad or, on failure, clears fromSplash and runs onSkip.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.Ads

import android.content.Context
import android.util.Log
import app.ads.AdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad manager: holds the loaded ad and its loading and showing state. One instance,
 * the app's Koin single; [AdHelper]'s app-open part reads it, [app.ads.AppOpenCallback] clears it.
 */
class appOpen(private val context: Context) {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var isShowingAd = false
    var isLoadingAd = false

    /** Loads an ad unless one is loaded or loading. At splash it is shown once loaded; with none, AdHelper.onSkip runs. */
    fun loadAd() {
        // A stored ad also blocks loading, so appOpenAd must be cleared before a new load can
        // start.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(AdHelper.TAG, "Admob AppOpen Loaded.")
                appOpenAd = ad
                isLoadingAd = false
                if (AdHelper.fromSplash) AdHelper.showAd()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(AdHelper.TAG, "Admob AppOpen Failed to Load.")
                // isLoadingAd is reset on both outcomes, so a later loadAd() call can retry after
                // a failure.
                isLoadingAd = false
                if (AdHelper.fromSplash) {
                    AdHelper.fromSplash = false
                    AdHelper.onSkip?.invoke()
                }
            }
        })
    }

    private companion object {
        // Google's published test unit.
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
