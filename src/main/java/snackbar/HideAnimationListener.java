package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BarEvents;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import animation.MotionUtils;

public final class HideAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int event;

    public HideAnimationListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only after the bar finishes hiding; the fades were already started in
        // onAnimationStart.
        // event is the dismiss event the bar reports to its callbacks.
        BarEvents.hidden(bar, event);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the message and the visible action out right away.
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // The fade length is Material 1.2.1's ANIMATION_FADE_DURATION (animationFadeOutDuration in
        // Material 1.6 and later).
        int hideDuration = 180;
        // Starts from fully opaque, so the fade covers the whole range even if a show was cut
        // short.
        layout.getMessageView().setAlpha(1.0F);
        layout.getMessageView().animate().alpha(0.0F).setDuration(hideDuration).setInterpolator(MotionUtils.easeInOutInterpolator).setStartDelay(0).start();
        // A hidden action is skipped and its alpha is left unchanged.
        if (layout.getActionView().getVisibility() == View.VISIBLE) {
            layout.getActionView().setAlpha(1.0F);
            layout.getActionView().animate().alpha(0.0F).setDuration(hideDuration).setInterpolator(MotionUtils.easeInOutInterpolator).setStartDelay(0).start();
        }
    }
}
