/*
 * Lets code outside the snackbar package report a bar's shown, hidden and dismiss events by
 * forwarding each call straight to the bar's own method with the same event code.
 */
package com.google.android.material.snackbar;

/**
 * Own bridge for snackbar/*Listener: onViewShown() and onViewHidden(int) are package-private and
 * dispatchDismiss(int) protected in every Material version; no public member has their effect.
 */
public final class BarEvents {
    public static void shown(BaseTransientBottomBar<?> bar) {
        bar.onViewShown();
    }

    public static void hidden(BaseTransientBottomBar<?> bar, int event) {
        bar.onViewHidden(event);
    }

    public static void dismiss(BaseTransientBottomBar<?> bar, int event) {
        bar.dispatchDismiss(event);
    }
}
