/*
 * Makes the GO card visible once the state turns true; a false value changes nothing, so the card
 * never hides again.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.splash.SplashActivity

/** Shows the GO card once the splash wait is over. */
class SplashObserver(val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(done: Boolean) {
        if (done) activity.binding.cardViewGO.visibility = View.VISIBLE
    }
}
