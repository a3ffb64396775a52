/*
 * Both checks compare package names with the app's own, so any input method in this package
 * counts. navigate only forwards to the shared extension.
 */
package app.keyboard

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import utils.navigate as navigateTo

/** Whether this app's keyboard is enabled and chosen, and the navigation helper the screens share. */
object KeyboardUtils {
    /** True when this package's input method is in the enabled list. */
    @JvmStatic
    fun isKeyboardEnabled(context: Context): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enabled is not the same as chosen; isKeyboardSelected checks the current default
        // separately.
        return imm.enabledInputMethodList.any { it.packageName == context.packageName }
    }

    /** True when the default input method belongs to this package. */
    @JvmStatic
    fun isKeyboardSelected(context: Context): Boolean {
        // DEFAULT_INPUT_METHOD holds a flattened component such as pkg/.Service. A null setting,
        // or a string that does not unflatten, gives false.
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return id != null && ComponentName.unflattenFromString(id)?.packageName == context.packageName
    }

    /**
     * Delegates to utils.navigate, imported under another name so this function's own name does
     * not shadow it.
     */
    @JvmStatic
    fun navigate(context: Context, directions: NavDirections, navController: NavController) =
        context.navigateTo(directions, navController)
}
