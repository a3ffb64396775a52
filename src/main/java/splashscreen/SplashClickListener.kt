/*
 * Handles the GO tap. Only an enabled and selected keyboard leads to Home; otherwise keyboard
 * setup opens. The splash activity always finishes, so back does not return to it.
 */
package splashscreen

import android.content.Intent
import android.view.View
import app.keyboard.KeyboardUtils
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.splash.SplashActivity

/** GO: on to keyboard setup until this keyboard is enabled and selected, else to Home. */
class SplashClickListener(val activity: SplashActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // && short-circuits, so the selected check runs only when the keyboard is enabled.
        val ready = KeyboardUtils.isKeyboardEnabled(activity) && KeyboardUtils.isKeyboardSelected(activity)
        activity.startActivity(Intent(activity, if (ready) HomeActivity::class.java else SetKeyboard::class.java))
        activity.finish()
    }
}
