/*
 * An activity that builds its own navigation host in code and starts the app's graph at
 * startDestination. The start arguments are the conversation pair saved by the pickers. Subclasses
 * change only startDestination; the argument bundle has the shape of the
 * from-country-to-conversation action, so the start screen must accept those four arguments.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home

import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.translate.ActionFromcountryToConversation
import com.ixsalin.voicekeyboard.translator.uaplc.R

/**
 * Host of the conversation screen: the app's nav graph, started at [startDestination] with the
 * saved conversation pair (the prefs listeners.ClickHandler kind 2 reads; English and Nepali until
 * a picker saves one).
 */
open class VoiceTypingModule : AppCompatActivity() {
    protected open val startDestination = R.id.conversation_Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare container with the id that the NavHostFragment is placed into below; it needs no
        // layout file.
        setContentView(FrameLayout(this).apply { id = R.id.nav_host })
        // After recreation the fragment manager restores the host and its controller state, so
        // building a second host and graph is skipped.
        if (savedInstanceState != null) return
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists for the lines
        // below; a plain commit would defer that.
        supportFragmentManager.beginTransaction().replace(R.id.nav_host, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Each key falls back on its own, so a missing flag alone still gets the default flag
        // while a saved name is kept.
        val pair = ActionFromcountryToConversation(
            prefs.getString("fromlangconvo", "English (En)")!!,
            prefs.getInt("fromflagconvo", R.drawable.united_states_of_america),
            prefs.getString("tolangconvo", "Nepali (नेपाली)")!!,
            prefs.getInt("toflagconvo", R.drawable.nepal),
        )
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        // Must be set before setGraph, which creates the start destination straight away.
        graph.startDestination = startDestination
        // The bundle from the action's arguments becomes the start destination's arguments.
        host.navController.setGraph(graph, pair.getArguments())
    }
}
