/*
 * Exposes to other packages the x translations a BottomAppBar gives its action menu and its FAB
 * for an alignment mode.
 */
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

/**
 * Own bridge for ui/bottombar: the x offsets BottomAppBar gives its menu (protected) and FAB
 * (private getFabTranslationX(int)) for an alignment mode.
 */
public final class BarOffsets {
    public static int menuX(BottomAppBar bar, ActionMenuView menu, int mode, boolean fabAttached) {
        return bar.getActionMenuViewTranslationX(menu, mode, fabAttached);
    }

    /** getFabTranslationX(int) of Material 1.2.1, leaving out the private system window insets. */
    public static float fabX(BottomAppBar bar, int mode) {
        boolean rtl = ViewCompat.getLayoutDirection(bar) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int offset = bar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        // End mode shifts the FAB from center by the integer half of the measured width less the
        // end offset, negated for RTL. For example, width 1080 and offset 100 give 440, or -440 in
        // RTL, and any other mode gives 0.
        return mode == BottomAppBar.FAB_ALIGNMENT_MODE_END ? (bar.getMeasuredWidth() / 2 - offset) * (rtl ? -1 : 1) : 0;
    }
}
