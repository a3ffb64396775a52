package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Finishes a menu change when the bar animation ends. Nothing happens if the animation was
 * cancelled.
 */
public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuPosition;
    // BottomAppBar keeps its pendingMenuResId private (Material 1.3 and later; 1.2.1 has none), so
    // the menu waiting for the end of the animation is held here.
    public int pendingMenuResId;

    public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView menuView, int menuPosition, boolean animate) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.menuPosition = menuPosition;
        this.animate = animate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        // Never reset, so once cancelled, every later end on this listener is skipped.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            // Captured before pendingMenuResId is reset below. It decides whether the translation is posted or
            // run at once.
            boolean menuPending = this.pendingMenuResId != 0;
            int menuResId = this.pendingMenuResId;
            if (menuResId != 0) {
                // pendingMenuResId is cleared before inflateMenu(menuResId), so a later end does not apply the same value twice.
                this.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(menuResId);
            }
            BottomAppBar bottomBarVal = this.bar;
            ActionMenuView actionMenuVal = this.menuView;
            int menuPositionVal = this.menuPosition;
            boolean animateVal = this.animate;
            Objects.requireNonNull(bottomBarVal);
            MenuTranslationRunnable translateMenu = new MenuTranslationRunnable(bottomBarVal, actionMenuVal, menuPositionVal, animateVal);
            // After replacing the menu, wait for the next layout pass before translating it.
            if (menuPending) {
                actionMenuVal.post(translateMenu);
            } else {
                translateMenu.run();
            }
        }
    }
}
