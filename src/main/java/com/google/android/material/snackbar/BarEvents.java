package com.google.android.material.snackbar;

/**
 * Own bridge for snackbar/*AnimationListener: onViewShown() and onViewHidden(int) are
 * package-private in every Material version and no public member has their effect.
 */
public final class BarEvents {
    public static void shown(BaseTransientBottomBar<?> bar) {
        bar.onViewShown();
    }

    public static void hidden(BaseTransientBottomBar<?> bar, int event) {
        bar.onViewHidden(event);
    }
}
