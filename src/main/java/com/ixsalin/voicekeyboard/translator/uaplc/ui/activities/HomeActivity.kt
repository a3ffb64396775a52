/*
 * An activity that shows activity_home, takes the NavController from the nav_host_fragment
 * container and wires it to the action bar. Up presses go to the controller first and fall back to
 * the activity. On a fresh start carrying the settings extra, it navigates once from home to the
 * settings destination.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.ixsalin.voicekeyboard.translator.uaplc.R
import listeners.UpFallbackListener

/**
 * Hosts xml/nav_graph (start nav_home) under the action bar. The keyboard's settings key starts
 * it with the extra "settingsactivity", which opens the settings screen.
 */
class HomeActivity : AppCompatActivity() {
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /** The fallback of the action bar's up button: nothing more to do. */
    object UpFallback : () -> Boolean {
        override fun invoke(): Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The container must be a NavHostFragment, or the cast throws; its controller owns the
        // back stack that the action bar reflects.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The graph's start destination is the top level, so no up arrow shows there;
        // UpFallbackListener is consulted when the controller cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setFallbackOnNavigateUpListener(UpFallbackListener())
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // A non-null savedInstanceState means the controller restores its own back stack, so
        // navigating again would push settings a second time.
        if (savedInstanceState == null && intent.getStringExtra("settingsactivity") != null) {
            navController.navigate(R.id.action_nav_home_to_settings_Fragment)
        }
    }

    /**
     * navigateUp returns false at the top level, and then the activity's default up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
}
