/*
 * Walks from Home's themes card into ThemeActivity, taps a theme row, and checks that the choice
 * is stored in keyboard_prefs and drawn as the only marked row, both in the open screen and in a
 * fresh screen built from the same intent. Back and the toolbar home item both finish the screen.
 * assertMarked checks the adapter's items and only those rows that have view holders.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.ThemeAdapter;
import app.keyboard.TestKeyboard;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    /**
     * Idling after setup lets the list lay out its rows before the test looks up view holders.
     */
    private static ThemeActivity open(Intent intent) {
        ThemeActivity t = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    /** The one row marked, checked in the list and on the visible rows. */
    private static void assertMarked(ThemeActivity t, int row) {
        // 20 theme rows, and only the row at index row has selected set.
        assertEquals(20, t.themeAdapter.getItemCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(i == row, t.themeAdapter.getItems().get(i).getSelected());
            // findViewHolderForAdapterPosition gives null for rows not laid out, so the mark's
            // visibility is checked only on rows that are.
            ThemeAdapter.Holder h = (ThemeAdapter.Holder) t.themeRecyclerView.findViewHolderForAdapterPosition(i);
            if (h != null) assertEquals(i == row ? View.VISIBLE : View.GONE, h.getMark().getVisibility());
        }
    }

    @Test
    public void homeOpensThemesFifthIsChosenSavedAndMarkedAgainBackLeaves() {
        TestKeyboard.set(true, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((HomeFragment) host.getChildFragmentManager().getFragments().get(0)).getBinding().cardViewThemes.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        ThemeActivity t = open(intent);
        assertEquals(View.GONE, t.binding.nativeAdContainerAd.getVisibility());
        // Before any choice is saved, the marked row is index 1, not 0.
        assertMarked(t, 1);
        // Tapping index 4 stores BACKGROUND "keyboard_bg5" and POSITION 4: the drawable name
        // counts from 1 while the position counts from 0.
        t.themeRecyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = t.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE);
        assertEquals("keyboard_bg5", prefs.getString("BACKGROUND", null));
        assertEquals(4, prefs.getInt("POSITION", -1));
        assertMarked(t, 4);
        t.onBackPressed();   // no interstitial: leaves at once
        assertTrue(t.isFinishing());

        // A second screen from the same intent reads POSITION back, so row 4 is marked again.
        ThemeActivity again = open(intent);
        assertMarked(again, 4);
        // The toolbar's home item finishes the screen as well.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
