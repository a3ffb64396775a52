/*
 * Checks for a network once, at call time. With a network the native ad load starts and AdLoader
 * handles every later callback. Without one, onNoAd runs at once and nothing loads.
 */
package ads

import android.app.Activity
import androidx.cardview.widget.CardView
import app.ads.AdLoader
import app.ads.NetworkUtils

/** Loads a native ad into [frameLayout] when there is a network; without one no ad comes, and [onNoAd] runs. */
fun Activity.verifyInternet(withMedia: Boolean, frameLayout: CardView, unused: Boolean, onNoAd: () -> Unit) {
    if (NetworkUtils.hasNetworkConnection(this)) AdLoader.loadNativeAd(this, withMedia, frameLayout, unused, onNoAd)
    else onNoAd()
}
