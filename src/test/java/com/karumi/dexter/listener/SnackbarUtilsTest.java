/*
 * Checks SnackbarUtils.show, which sits in the same package, so no import is needed. The test
 * covers which parent the Snackbar joins, its message and action, its duration, and whether the
 * callback sees it shown and dismissed. shownIn advances the main looper clock so the Snackbar is
 * added and shown, then takes it as the parent's last child. The callback records events as
 * strings, so a whole sequence, dismiss reason included, is compared in one assert.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

import snackbar.SnackbarActionListener;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    private final List<String> events = new ArrayList<>();
    private final BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override public void onShown(Snackbar s) { events.add("shown"); }
        @Override public void onDismissed(Snackbar s, int event) { events.add("dismissed " + event); }
    };

    /**
     * Returns the SnackbarContentLayout inside the SnackbarLayout, and fails if the parent's last
     * child is not a Snackbar.
     */
    private static SnackbarContentLayout shownIn(ViewGroup parent, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        View last = parent.getChildAt(parent.getChildCount() - 1);
        assertTrue(last instanceof Snackbar.SnackbarLayout);
        return (SnackbarContentLayout) ((ViewGroup) last).getChildAt(0);
    }

    @Test
    public void showPicksParentSetsContentActionDurationAndCallback() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup so it is in place when the activity is created; Material's
        // Snackbar needs a MaterialComponents or AppCompat theme to inflate.
        c.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Activity a = c.setup().get();
        CoordinatorLayout coord = new CoordinatorLayout(a);
        FrameLayout frame = new FrameLayout(a);
        View inCoord = new View(a), inFrame = new View(a);
        coord.addView(inCoord);
        frame.addView(inFrame);
        // coord and frame sit side by side in a plain LinearLayout, so only inCoord has a
        // CoordinatorLayout ancestor.
        LinearLayout root = new LinearLayout(a);
        root.addView(coord);
        root.addView(frame);
        a.setContentView(root);

        List<View> clicks = new ArrayList<>();
        SnackbarUtils.show(inCoord, "Saved", Snackbar.LENGTH_LONG, "Undo", clicks::add, callback);
        // Shown from inCoord, the Snackbar is added to the CoordinatorLayout itself.
        SnackbarContentLayout content = shownIn(coord, 1);
        assertEquals("Saved", content.getMessageView().getText().toString());
        assertEquals("Undo", content.getActionView().getText().toString());
        // The project's class ran, not the Dexter AAR's (that one lets Snackbar.setAction wrap it).
        assertTrue(shadowOf(content.getActionView()).getOnClickListener() instanceof SnackbarActionListener);
        content.getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The action listener ran once, and the click dismissed the bar with the action reason.
        assertEquals(1, clicks.size());
        assertEquals(Arrays.asList("shown", "dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), events);

        // No CoordinatorLayout: the content view; an empty title hides the action; short duration.
        events.clear();
        SnackbarUtils.show(inFrame, "Gone", Snackbar.LENGTH_SHORT, "", clicks::add, callback);
        // android.R.id.content is the activity's content FrameLayout.
        content = shownIn(a.findViewById(android.R.id.content), 1);
        assertEquals(View.GONE, content.getActionView().getVisibility());
        // Three seconds in all pass the short duration, so the bar is dismissed by timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("shown", "dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT), events);

        // Detached: the outermost FrameLayout; no FrameLayout at all: IllegalArgumentException.
        FrameLayout outer = new FrameLayout(a), inner = new FrameLayout(a);
        View loose = new View(a);
        outer.addView(inner);
        inner.addView(loose);
        // A null action text, listener and callback are all accepted.
        SnackbarUtils.show(loose, "Out", Snackbar.LENGTH_SHORT, null, null, null);
        shownIn(outer, 1);
        // A View with no parent gives show no FrameLayout to use.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new View(a), "No", Snackbar.LENGTH_SHORT, null, null, null));
    }
}
