/*
 * Walks the user through enabling and then selecting this app's input method, shows a native ad
 * meanwhile, and moves on to HomeActivity once both steps are done. onCreate and onRestart both
 * restyle the activation card when the keyboard is already enabled. This lets the screen reflect a
 * change made in system settings after the user comes back. On each regain of focus,
 * onWindowFocusChanged checks the enabled input methods. While awaitingKeyboardEnable is true, it
 * clears that flag and opens HomeActivity if the keyboard is both enabled and selected.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities

import app.ads.AdHelper
import app.ads.AdLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.click.ClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.ActivitySetKeyboardBinding
import app.ui.click.ClickHandler
import app.keyboard.KeyboardUtils
import listeners.OpenHomeAction

class SetKeyboard : AppCompatActivity() {
    lateinit var binding: ActivitySetKeyboardBinding
    /**
     * Gate for the focus check below: it is reset to false on the first focus gain that finds this
     * package enabled, so the jump to HomeActivity happens at most once each time the flag is set.
     */
    var awaitingKeyboardEnable = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    companion object { const val TERMS_CLICK_KIND: Int = 0 }

    @SuppressLint("UseCompatLoadingForDrawables")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySetKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The trailing lambda logs an analytics event and hides the ad container so it leaves no
        // space; when it is invoked is decided inside AdLoader.
        AdLoader.loadNativeAd(this@SetKeyboard, false, binding.nativeAdContainerAd, false) {
            firebaseAnalytics.logEvent("Keyboard_Native",Bundle().apply { putString("Keyboard_NAtive","Keyboard_NAtive") })
            binding.nativeAdContainerAd.visibility = View.GONE
        }

        // With both steps already done, an interstitial is requested with OpenHomeAction passed
        // along, yet the rest of onCreate still runs and wires up the cards.
        if (KeyboardUtils.isKeyboardEnabled(this) && KeyboardUtils.isKeyboardSelected(this))
            AdHelper.showInterstitial(this, OpenHomeAction(this))

        // Enabled alone means step one is finished: the card turns light, the label switches to
        // step two and the card stops taking taps.
        if (KeyboardUtils.isKeyboardEnabled(this)) {
            binding.linearActive.background = getDrawable(R.drawable.bg_btn_light)
            binding.tvStep.text = getString(R.string.str_step2)
            binding.cardActiveKeyboard.isClickable = false
        }

        binding.cardActiveKeyboard.setOnClickListener(ClickHandler(this, 2))
        binding.tvTerms.setOnClickListener(listeners.ClickHandler(this, TERMS_CLICK_KIND))
        binding.cardSelectKeyboard.setOnClickListener(ClickListener(this, 1))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public override fun onRestart() {
        super.onRestart()
        // Unlike onCreate, this leaves the step label unchanged.
        if (KeyboardUtils.isKeyboardEnabled(this)) {
            binding.linearActive.background = getDrawable(R.drawable.bg_btn_light)
            binding.cardActiveKeyboard.isClickable = false
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The whole list is turned into one string and searched for the package name, so any
            // entry whose text contains it counts as a match.
            val enabledIMs = imm.enabledInputMethodList.toString()
            val packageName = packageName

            if (enabledIMs.contains(packageName) && awaitingKeyboardEnable) {
                awaitingKeyboardEnable = false

                if (KeyboardUtils.isKeyboardEnabled(this) && KeyboardUtils.isKeyboardSelected(this)) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }

            }
        }
    }
}
