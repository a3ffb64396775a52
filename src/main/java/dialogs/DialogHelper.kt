package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Dialogs shown from the screens; [kind] is what the caller passes (Home passes 9). */
class DialogHelper(val kind: Int) {
    /** Asks [message]: Yes closes the app, No keeps it open. */
    fun showExitDialog(activity: Activity, message: String): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("Yes") { _, _ -> activity.finishAffinity() }
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            .show()
}
