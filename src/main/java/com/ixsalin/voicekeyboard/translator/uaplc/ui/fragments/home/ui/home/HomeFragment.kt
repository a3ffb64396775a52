/*
 * Builds the home screen: it inflates the layout, sends the back button to an exit dialog, asks
 * for a native ad in its container, and sends each card tap to an activity, the system input
 * method settings or a navigation action. The view binding is set in onCreateView and cleared in
 * onDestroyView, so code that may run after the view is gone must use binding?. rather than
 * binding!!. Each time the fragment resumes, it checks whether the keyboard is enabled and opens
 * SetKeyboard if it is not.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard
import app.keyboard.KeyboardUtils.isKeyboardEnabled
import app.ads.AdLoader
import dialogs.DialogHelper
import home.HomeViewModel
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var navController: NavController
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! uses below depend on
     * running inside onCreateView.
     */
    var binding: FragmentHomeBinding?=null
    /**
     * Set to true when the Disable card sends the user to the system input method settings.
     */
    var fromActivity = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        navController = findNavController()
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Tied to viewLifecycleOwner, so the callback is removed along with the view, and a
        // recreated view registers a fresh callback rather than stacking a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                DialogHelper(9).showExitDialog(requireActivity(), "Do you Want to Exit From App?")
            }

        })
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        AdLoader.loadNativeAd(requireActivity(), false , binding!!.nativeAdContainerAd, false) {
            firebaseAnalytics.logEvent("Native_Home", Bundle().apply {
                putString("HomeNative", "Native_Home")
            })
            // The container is hidden inside the callback, so the empty ad slot takes no space
            // once this block runs; the view may be gone by then.
            binding?.nativeAdContainerAd?.visibility=View.GONE
        }
        binding!!.cardViewConvo.setOnClickListener {
            requireContext().startActivity(Intent(this@HomeFragment.requireContext(),VoiceTypingModule::class.java))
        }
        binding!!.cardViewDisable.setOnClickListener {
            fromActivity = true
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        binding!!.cardViewSettings.setOnClickListener {
            navController.navigate(R.id.action_nav_home_to_settings_Fragment)
        }
        binding!!.cardViewThemes.setOnClickListener {
            navController.navigate(R.id.action_nav_home_to_themes_Fragment)
        }
        binding!!.cardViewTranslation.setOnClickListener {
            requireContext().startActivity(Intent(this@HomeFragment.requireContext(),MainActivity::class.java))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself may stay alive on the back stack.
        binding = null
    }

        /**
         * Runs on every resume, including the return from the input method settings or
         * SetKeyboard, so the prompt keeps coming back until the keyboard is enabled.
         */
        override fun onResume() {
            super.onResume()
            // Ask the user to enable the keyboard if it is not active yet
            if (!isKeyboardEnabled(requireActivity())) {
                startActivity(Intent(requireContext(), SetKeyboard::class.java))
            }
        }
}
