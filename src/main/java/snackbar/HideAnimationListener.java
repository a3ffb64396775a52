package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int duration;

    public HideAnimationListener(BaseTransientBottomBar bar, int duration) {
        this.bar = bar;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only after the bar finishes hiding; the fades were already started in
        // onAnimationStart.
        bar.e();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the message and the visible action out right away.
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        // The fade length comes from bar.b, not from the duration field.
        int hideDuration = bar.b;
        // Starts from fully opaque, so the fade covers the whole range even if a show was cut
        // short.
        layout.n.setAlpha(1.0F);
        layout.n.animate().alpha(0.0F).setDuration(hideDuration).setInterpolator(layout.p).setStartDelay(0).start();
        // A hidden action is skipped and its alpha is left unchanged.
        if (layout.o.getVisibility() == View.VISIBLE) {
            layout.o.setAlpha(1.0F);
            layout.o.animate().alpha(0.0F).setDuration(hideDuration).setInterpolator(layout.p).setStartDelay(0).start();
        }
    }
}
