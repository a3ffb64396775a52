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

    public BottomAppBarAnimationListener(BottomAppBar barVal, ActionMenuView menuVal, int posVal, boolean animVal) {
        super();
        this.bar = barVal;
        this.menuView = menuVal;
        this.menuPosition = posVal;
        this.animate = animVal;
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
            // Captured before q0 is reset below. It decides whether the translation is posted or
            // run at once.
            boolean useTopInset = bottomAppBar.q0 != 0;
            int i = bottomAppBar.q0;
            if (i != 0) {
                // q0 is cleared before n(i), so a later end does not apply the same value twice.
                bottomAppBar.q0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(i);
            }
            BottomAppBar bottomBarVal = this.bar;
            ActionMenuView actionMenuVal = this.menuView;
            int menuPositionVal = this.menuPosition;
            boolean animateVal = this.animate;
            Objects.requireNonNull(bottomBarVal);
            MenuTranslationRunnable translateMenu = new MenuTranslationRunnable(bottomBarVal, actionMenuVal, menuPositionVal, animateVal);
            // After replacing the menu, wait for the next layout pass before translating it.
            if (useTopInset) {
                actionMenuVal.post(translateMenu);
            } else {
                translateMenu.run();
            }
        }
    }
}
