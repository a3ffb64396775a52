package ads

import android.app.Activity
import androidx.cardview.widget.CardView
import app.ads.AdLoader
import app.ads.NetworkUtils

/** Loads a native ad into [frameLayout] when there is a network; without one no ad comes, and [firebaseAnalytics] runs. */
fun Activity.verifyInternet(withMedia: Boolean, frameLayout: CardView, unused: Boolean, firebaseAnalytics: () -> Unit) {
    if (NetworkUtils.hasNetworkConnection(this)) AdLoader.loadNativeAd(this, withMedia, frameLayout, unused, firebaseAnalytics)
    else firebaseAnalytics()
}
