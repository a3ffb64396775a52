/*
 * Exposes a nullable EditText and a refresh() call, so users must handle the field being null.
 */
package app.ui.click

import android.widget.EditText

/** What ClickListener kind 0 toggles: a password field that may be absent, and a redraw of its toggle. */
interface PasswordFieldHolder {
    val passwordField: EditText?

    fun refresh()
}
