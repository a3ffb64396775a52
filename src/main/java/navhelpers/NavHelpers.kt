/*
 * Forwards to utils.navigate, so this call also follows directions only when the current
 * destination has the action.
 */
package navhelpers

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import utils.navigate

fun Context.navTo(directions: NavDirections, navController: NavController) = navigate(directions, navController)
