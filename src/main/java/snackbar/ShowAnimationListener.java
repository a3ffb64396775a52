package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public ShowAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only after the bar finishes showing; the fades were already started in
        // onAnimationStart.
        bar.f();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the message and the visible action in once the bar has started sliding in.
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        int duration = bar.a;
        // With c_4 of 250 and a of 180, the fades wait 70 ms before starting.
        long delay = bar.c_4 - duration;
        // Reset to transparent first, so each fade starts from 0 whatever alpha was left before.
        layout.n.setAlpha(0.0F);
        layout.n.animate().alpha(1.0F).setDuration(duration).setInterpolator(layout.p).setStartDelay(delay).start();
        // Only a visible action is faded in; a hidden action keeps its alpha.
        if (layout.o.getVisibility() == View.VISIBLE) {
            layout.o.setAlpha(0.0F);
            layout.o.animate().alpha(1.0F).setDuration(duration).setInterpolator(layout.p).setStartDelay(delay).start();
        }
    }
}
