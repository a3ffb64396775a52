package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.keyboardsetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.keyboard.KeyboardPreferences
import com.ixsalin.voicekeyboard.translator.uaplc.R
import utils.navigate
import app.ads.AdHelper
import app.ads.AdLoader
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.FragmentSettingKeyboardBinding

/**
 * Keyboard settings screen: hosts the preference list, a native ad, and an ad shown on start.
 */
class Settings_Fragment : Fragment() {
    private var mBinding: FragmentSettingKeyboardBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that span throws.
     */
    private val binding get() = mBinding!!
    private lateinit var navController: NavController
    @SuppressLint("ValidFragment")
    class PreferencesFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
            // The keyboard's key feedback also reads SOUND, VIBRATION and POPUP from keyboard_prefs.
            val keyboardPrefs = KeyboardPreferences(requireContext()).preferences
            mapOf("prefSound" to "SOUND", "prefVibrate" to "VIBRATION", "prefKeyPreview" to "POPUP").forEach { (key, name) ->
                findPreference<Preference>(key)?.setOnPreferenceChangeListener { _, value ->
                    keyboardPrefs.edit().putBoolean(name, value as Boolean).apply()
                    true
                }
            }
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSettingKeyboardBinding.inflate(inflater, container, false)
        navController = findNavController()
        // Uses this fragment's child fragment manager, so the list lives and is restored with
        // this screen's view, which holds R.id.flpreferences.
        childFragmentManager.beginTransaction()
            .replace(R.id.flpreferences, PreferencesFragment())
            .commit()
        AdLoader.loadNativeAd(
            requireActivity(), true, binding.nativeAdContainerAd, true) {
                // The answer may come after the user left this screen and its view is gone.
                mBinding?.nativeAdContainerAd?.visibility=View.GONE
            }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Goes to home through an explicit action instead of popping the back stack.
                requireContext().navigate(ActionOnlyNavDirections(R.id.action_settings_Fragment_to_nav_home), navController)
            }

        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to this screen tries again. onSkip is empty, so
        // neither branch changes the screen.
        AdHelper.showRequested = true
        AdHelper.currentActivity = activity
        AdHelper.onSkip = { }
        AdHelper.loadStartTime = System.currentTimeMillis()
        // Show the ad if one is available, otherwise continue right away
        if (AdHelper.isAdAvailable) {
            AdHelper.showAd()
        } else {
            AdHelper.onSkip?.invoke()
        }
    }
}
