/*
 * At process start it registers the Context, AppPreferences and one appOpen manager as Koin
 * singles, initializes Mobile Ads, then asks AdHelper to load an ad with its adUnitId.
 */
package com.ixsalin.voicekeyboard.translator.uaplc

import android.app.Application
import android.content.Context
import app.ads.AdHelper
import app.ads.AppPreferences
import app.ads.PrefsDefinition
import com.google.android.gms.ads.MobileAds
import com.ixsalin.voicekeyboard.translator.uaplc.Ads.appOpen
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Starts Koin (AppPreferences, the app-open manager) and the ads, and loads the first interstitial. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // A test JVM makes a new Application per test: the last one's Koin goes first.
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { this@App }
                single<AppPreferences>(definition = PrefsDefinition.INSTANCE)
                // get() resolves the Context single above, so the manager loads ads with the
                // Application context.
                single { appOpen(get()) }
            })
        }
        MobileAds.initialize(this)
        AdHelper.loadAd(AdHelper.adUnitId)
    }
}
