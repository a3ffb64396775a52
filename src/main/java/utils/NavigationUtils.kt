/*
 * The JvmName makes these top-level functions callable from Java as static methods of
 * NavigationUtils, with the Context receiver passed as the first argument.
 */
@file:JvmName("NavigationUtils")

package utils

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [directions] only when the current destination has that action, so a second tap does nothing. */
fun Context.navigate(directions: NavDirections, navController: NavController) {
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
