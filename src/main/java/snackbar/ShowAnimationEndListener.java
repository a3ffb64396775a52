package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BarEvents;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Handles only the end of the show animation by telling the bar it is shown; it starts no fades.
 */
public final class ShowAnimationEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public ShowAnimationEndListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BarEvents.shown(bar);
    }
}
