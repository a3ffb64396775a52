/*
 * Wraps a snackbar action's click listener so that the snackbar is dismissed after the caller's
 * own handler runs.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.BarEvents;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The caller's listener runs first, so if it throws, the dismiss is never reached.
        listener.onClick(view);
        // Dismissing with DISMISS_EVENT_ACTION lets the bar's callbacks tell that the bar closed
        // because its action was tapped.
        BarEvents.dismiss(snackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
