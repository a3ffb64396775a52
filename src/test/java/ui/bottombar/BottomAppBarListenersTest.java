/*
 * Checks the bottom app bar helpers on a real BottomAppBar with an anchored FAB in END mode.
 * FabTranslationListener puts the FAB where the bar does. BottomAppBarAnimationListener moves the
 * menu to the bar's offset and swaps in a pending menu only if the animation was not cancelled.
 * BottomAppBarTopEdgeTreatment keeps its fields through Object.clone.
 */
package ui.bottombar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarListenersTest {
    @Test
    public void animationEndReplacesPendingMenuAndFabAndMenuTakeTheBarsOffsets() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
        c.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Activity a = c.setup().get();
        CoordinatorLayout coord = new CoordinatorLayout(a);
        BottomAppBar bar = new BottomAppBar(a);
        // An id is needed so the FAB can anchor to the bar.
        bar.setId(View.generateViewId());
        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        CoordinatorLayout.LayoutParams barLp = new CoordinatorLayout.LayoutParams(-1, -2);
        barLp.gravity = Gravity.BOTTOM;
        coord.addView(bar, barLp);
        FloatingActionButton fab = new FloatingActionButton(a);
        CoordinatorLayout.LayoutParams fabLp = new CoordinatorLayout.LayoutParams(-2, -2);
        fabLp.setAnchorId(bar.getId());
        coord.addView(fab, fabLp);
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; the title "Old" marks the menu as it was before
        // any replacement.
        bar.getMenu().add("Old").setShowAsAction(1);
        a.setContentView(coord);
        // Idling runs layout, which lets the bar set the FAB and menu positions for END.
        shadowOf(Looper.getMainLooper()).idle();

        // The FAB lands where the bar itself puts it for END.
        float barFabX = fab.getTranslationX();
        assertNotEquals(0f, barFabX, 0f);
        fab.setTranslationX(0f);
        // With the translation zeroed, onHidden must restore the bar's own END value.
        new FabTranslationListener(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END).onHidden(fab);
        assertEquals(barFabX, fab.getTranslationX(), 0.01f);

        ActionMenuView menu = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) menu = (ActionMenuView) bar.getChildAt(i);
        }
        // The expected menu offset is minus its left edge, which moves it to the bar's start; for
        // example, a left edge of 900 px gives -900.
        float menuX = -menu.getLeft();
        assertNotEquals(0f, menuX, 0f);
        BottomAppBarAnimationListener cancelled = new BottomAppBarAnimationListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
        cancelled.pendingMenuResId = com.ixsalin.voicekeyboard.translator.uaplc.R.menu.uihelpers_bottom_bar;
        // A cancel before the end keeps the pending menu from being applied, so "Old" remains.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals("Old", bar.getMenu().getItem(0).getTitle().toString());

        // Without a pending menu the menu moves at once.
        menu.setTranslationX(0f);
        new BottomAppBarAnimationListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        assertEquals(menuX, menu.getTranslationX(), 0.01f);

        // With one, the menu is replaced and moved after the next layout.
        menu.setTranslationX(0f);
        BottomAppBarAnimationListener replacing = new BottomAppBarAnimationListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
        replacing.pendingMenuResId = cancelled.pendingMenuResId;
        // The menu is replaced at once, its only item being "Find" from uihelpers_bottom_bar, but
        // the offset waits for the next layout, which idling runs.
        replacing.onAnimationEnd(null);
        assertEquals(1, bar.getMenu().size());
        assertEquals("Find", bar.getMenu().getItem(0).getTitle().toString());
        assertEquals(0f, menu.getTranslationX(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(menuX, menu.getTranslationX(), 0.01f);
    }

    @Test
    public void topEdgeTreatmentIsAnEdgeTreatmentWhoseFieldsSurviveClone() throws Exception {
        BottomAppBarTopEdgeTreatment state = new BottomAppBarTopEdgeTreatment();
        state.radius = 1; state.margin = 2; state.diameter = 3; state.verticalOffset = 4; state.horizontalOffset = 5;
        // Object.clone copies fields one by one, and it throws unless the class is Cloneable
        // somewhere in its hierarchy, so success here shows that it is.
        java.lang.reflect.Method clone = Object.class.getDeclaredMethod("clone");
        clone.setAccessible(true); // Object.clone is protected; surefire opens java.lang for it
        BottomAppBarTopEdgeTreatment copy = (BottomAppBarTopEdgeTreatment) clone.invoke(state);
        assertTrue(copy instanceof com.google.android.material.shape.EdgeTreatment);
        assertNotSame(state, copy);
        assertArrayEquals(new float[]{1, 2, 3, 4, 5},
                new float[]{copy.radius, copy.margin, copy.diameter, copy.verticalOffset, copy.horizontalOffset}, 0);
    }
}
