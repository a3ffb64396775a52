/*
 * Fades a snackbar's content in as the bar appears. When the bar's show animation starts, the
 * message text fades from transparent to opaque after a delay, and so does the action button if it
 * is visible. When the bar's own animation ends, the bar is reported as shown through BarEvents,
 * independently of the fades.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BarEvents;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import animation.MotionUtils;

public final class ShowAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public ShowAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Fires when the bar's animation ends, not when the fades end; the two are timed
        // separately.
        BarEvents.shown(bar);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the message and the visible action in once the bar has started sliding in.
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // Material 1.2.1's ANIMATION_FADE_DURATION and ANIMATION_DURATION (animationFadeInDuration
        // and animationSlideDuration in Material 1.6 and later): the fades wait 70 ms.
        int duration = 180;
        long delay = 250 - duration;
        // Alpha is forced to 0 first, so the fade starts from invisible even if the view was left
        // opaque.
        layout.getMessageView().setAlpha(0.0F);
        layout.getMessageView().animate().alpha(1.0F).setDuration(duration).setInterpolator(MotionUtils.easeInOutInterpolator).setStartDelay(delay).start();
        // A hidden action view is left untouched; only a button that is actually shown takes part
        // in the fade.
        if (layout.getActionView().getVisibility() == View.VISIBLE) {
            layout.getActionView().setAlpha(0.0F);
            layout.getActionView().animate().alpha(1.0F).setDuration(duration).setInterpolator(MotionUtils.easeInOutInterpolator).setStartDelay(delay).start();
        }
    }
}
