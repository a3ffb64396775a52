/*
 * Deferred unit of work that BottomAppBarAnimationListener either runs at once or posts to the
 * menu view after a new menu has been inflated. It holds only immutable inputs, so the same
 * instance can run again and recompute the value each time.
 */
package ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BarOffsets;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Sets the menu's x translation to what the bar gives for this position and animate flag.
 */
public final class MenuTranslationRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int position;

    public MenuTranslationRunnable(BottomAppBar bar, ActionMenuView menuView, int position, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.position = position;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        // The offset is computed when run, not when constructed. A posted run therefore uses the
        // bar and menu state of that later moment.
        actionMenuView.setTranslationX(BarOffsets.menuX(this.bar, actionMenuView, this.position, this.animate));
    }
}
