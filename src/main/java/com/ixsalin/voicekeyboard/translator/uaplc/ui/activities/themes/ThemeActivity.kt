/*
 * Shows a list of keyboard background themes, marks one as selected and saves the user's pick in
 * the "keyboard_prefs" shared preferences. onCreate checks that the layout's required views exist,
 * loads a native ad, builds the fixed theme id list and turns it into ThemeItem rows. The selected
 * row is the saved POSITION, or index 1 if none is saved. Choosing a theme comes back through
 * onThemeSelected, which saves the choice, rebuilds every row and pushes the list through
 * refreshThemeAdapter. Back and up navigation first go through AdHelper.showInterstitial.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import adapters.ThemeAdapter
import app.ads.AdHelper
import app.ads.AdLoader
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ThemeBinding
import com.ixsalin.voicekeyboard.translator.uaplc.R
import theme.ThemeItem
import theme.ThemeSelectionListener
import views.ViewLookup

class ThemeActivity : AppCompatActivity(), ThemeSelectionListener {
    lateinit var binding: ThemeBinding
    /**
     * Set only in onCreate; onThemeSelected reads it, so a selection before onCreate has filled it
     * would throw.
     */
    lateinit var themesIdList: ArrayList<String>
    /**
     * Cleared and refilled in place, so the adapter keeps holding this same list object.
     */
    val themesList: ArrayList<ThemeItem> = ArrayList()
    lateinit var themeRecyclerView: RecyclerView
    lateinit var themeAdapter: ThemeAdapter

    @SuppressLint("NotifyDataSetChanged")
    fun refreshThemeAdapter() {
        // Every row's selected flag may change, so the whole list is redrawn.
        themeAdapter.items = themesList
        themeAdapter.notifyDataSetChanged()
    }

    override fun onThemeSelected(themeItem: ThemeItem) {
        val sharedPreferences = getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The background value and the list index are stored separately; onCreate reads only
        // POSITION back.
        editor.putString("BACKGROUND", themeItem.background)
        editor.apply()

        editor.putInt("POSITION", themeItem.position)
        editor.apply()
        val position = themeItem.position
        themesList.clear()
        // Exactly one row is flagged when position is in range. For example, position 3 flags
        // "keyboard_bg4". A position outside 0 to 19 leaves no row flagged.
        for (i in 0 until themesIdList.size) {
            if (i == position) {
                themesList.add(ThemeItem(i, themesIdList[i], true))
            } else {
                themesList.add(ThemeItem(i, themesIdList[i], false))

            }
        }
        refreshThemeAdapter()
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Bind the layout's views; the first one that is missing is reported below
        val root = layoutInflater.inflate(R.layout.activity_theme, null, false)
        // missingId tracks the view being looked up, so the exception below names the first one
        // that is absent.
        var missingId = R.id.nativeAdContainerAd
        val nativeAdContainerAd = ViewLookup.findChildViewById(root, R.id.nativeAdContainerAd) as CardView?
        if (nativeAdContainerAd != null) {
            missingId = R.id.theme_rec
            val themeRec = ViewLookup.findChildViewById(root, R.id.theme_rec) as RecyclerView?
            if (themeRec != null) {
                missingId = R.id.tvLoadingAdLabel
                val tvLoadingAdLabel = ViewLookup.findChildViewById(root, R.id.tvLoadingAdLabel) as TextView?
                if (tvLoadingAdLabel != null) {
                    val layout = root as RelativeLayout
                    binding = ThemeBinding(layout, nativeAdContainerAd, themeRec, tvLoadingAdLabel)
                    setContentView(layout)

                    // The lambda hides the ad card when AdLoader calls it.
                    AdLoader.loadNativeAd(this, false, binding.nativeAdContainerAd, false, {
                        binding.nativeAdContainerAd.visibility = View.GONE
                    })
                    // The !! throws if this activity has no support action bar.
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

                    themeRecyclerView = binding.themeRec
                    themeRecyclerView.setHasFixedSize(true)
                    themeRecyclerView.layoutManager = LinearLayoutManager(this)
                    themeAdapter = ThemeAdapter(this, this)
                    themeRecyclerView.adapter = themeAdapter

                    // A row's index is what POSITION stores, so reordering these twenty ids
                    // changes which theme a saved position points to.
                    themesIdList =
                        arrayListOf(
                            "black", "white",
                            "keyboard_bg3", "keyboard_bg4",
                            "keyboard_bg5", "keyboard_bg6", "keyboard_bg7", "keyboard_bg8",
                            "keyboard_bg9", "keyboard_bg10", "keyboard_bg11", "keyboard_bg12",
                            "keyboard_bg13", "keyboard_bg14", "keyboard_bg15", "keyboard_bg16",
                            "keyboard_bg17", "keyboard_bg18", "keyboard_bg19", "keyboard_bg20"
                        )
                    val sharedPreferences = getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()

                    themesList.clear()
                    for (i in 0 until themesIdList.size) {
                        // Until a theme has been saved, the second one is shown as selected
                        if (sharedPreferences.getInt("POSITION", -1) == -1) {
                            if (i == 1) {
                                themesList.add(ThemeItem(i, themesIdList[i], true))
                            } else {
                                themesList.add(ThemeItem(i, themesIdList[i], false))

                            }
                        } else if (i == sharedPreferences.getInt("POSITION", -1)) {
                            themesList.add(ThemeItem(i, themesIdList[i], true))
                        } else {
                            themesList.add(ThemeItem(i, themesIdList[i], false))

                        }
                    }
                    refreshThemeAdapter()
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))

    }

    override fun onBackPressed() {
        // Leaving happens only once AdHelper invokes this callback.
        AdHelper.showInterstitial(this, {
            super.onBackPressed()
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for any menu item. The result of super is returned at once, before the callback
        // runs.
        AdHelper.showInterstitial(this, {
            onBackPressed()
        })
        return super.onOptionsItemSelected(item)
    }

}
