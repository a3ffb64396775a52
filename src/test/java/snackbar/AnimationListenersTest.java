/*
 * Drives the Snackbar animation listeners by hand on a real Snackbar in a Robolectric activity.
 * The show listener fades the message and action in, and the hide listener fades out only visible
 * views. The end listeners report shown and dismissed to the bar's callbacks. Animators are passed
 * as null throughout, and the main looper is idled so the fades can finish.
 */
package snackbar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationListenersTest {
    @Test
    public void listenersFadeMessageAndVisibleActionAndTellTheBar() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
        // Set before setup so the activity, and the Material views built in it, use this theme.
        c.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Activity a = c.setup().get();
        CoordinatorLayout coord = new CoordinatorLayout(a);
        a.setContentView(coord);
        List<String> events = new ArrayList<>();
        Snackbar bar = Snackbar.make(coord, "Hi", Snackbar.LENGTH_SHORT).setAction("Go", v -> { })
                .addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override public void onShown(Snackbar s) { events.add("shown"); }
                    @Override public void onDismissed(Snackbar s, int event) { events.add("dismissed " + event); }
                });
        // The bar's root view holds the SnackbarContentLayout as its first child, and its message
        // and action views are the ones the listeners fade.
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        View message = content.getMessageView(), action = content.getActionView();

        ShowAnimationListener show = new ShowAnimationListener(bar);
        show.onAnimationStart(null);
        // A sum of 0 means both views start fully transparent; after a second of looper time, a
        // sum of 2 means both reached alpha 1.
        assertEquals(0f, message.getAlpha() + action.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2f, message.getAlpha() + action.getAlpha(), 0f);
        show.onAnimationEnd(null);

        // A gone action with alpha 0.5 is left at 0.5 by the hide fade, while the visible message
        // goes to 0.
        action.setVisibility(View.GONE);
        action.setAlpha(0.5f);
        HideAnimationListener hide = new HideAnimationListener(bar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE);
        hide.onAnimationStart(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, message.getAlpha(), 0f);
        assertEquals(0.5f, action.getAlpha(), 0f);
        hide.onAnimationEnd(null);
        new ShowAnimationEndListener(bar).onAnimationEnd(null);
        // DISMISS_EVENT_SWIPE is 0, hence "dismissed 0"; the last "shown" comes from
        // ShowAnimationEndListener alone.
        assertEquals(Arrays.asList("shown", "dismissed 0", "shown"), events);
    }
}
