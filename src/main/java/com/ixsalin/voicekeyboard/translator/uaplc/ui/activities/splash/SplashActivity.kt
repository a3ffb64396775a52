/*
 * Runs the splash screen. It first registers this activity and a skip callback in the shared
 * AdHelper state, then starts an ad load when allowed. Next it launches the splash loading in a
 * SplashViewModel and passes that model's state changes to a SplashObserver. Taps on the GO card
 * go to a SplashClickListener tagged with GO_CLICK_KIND.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.splash

import app.ads.AdHelper
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.ActivitySplashBinding
import kotlinx.coroutines.launch
import observers.SplashObserver
import splashscreen.SplashClickListener
import splashscreen.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var bundle = Bundle()
    companion object {
        const val GO_CLICK_KIND: Int = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val onSkip: () -> Unit = {
            this@SplashActivity.bundle
        }
        // Shared AdHelper state is set before canShow, which is passed AdHelper.currentActivity.
        AdHelper.currentActivity = this
        // These fields are shared through AdHelper, so whatever reads them later sees this splash
        // activity and its skip callback until something else overwrites them.
        AdHelper.fromSplash = true
        AdHelper.onSkip = onSkip
        AdHelper.loadStartTime = System.currentTimeMillis()
        if (AdHelper.canShow(AdHelper.currentActivity)) {
            // A new load starts only when none is in progress and no ad is on screen, so repeated
            // splash launches do not stack loads.
            if (!AdHelper.isLoadingAd && !AdHelper.isShowingAd && !AdHelper.isLoadingAd) {
                AdHelper.loadAd()
            }
        }

        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // loadSplash runs in the view model's own scope, which survives configuration changes of
        // this activity and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadSplash()
        }
        val observer = SplashObserver(this)
        binding.cardViewGO.setOnClickListener(SplashClickListener(this, GO_CLICK_KIND))
        viewModel.splashState.observe(this, observer)
    }
}
