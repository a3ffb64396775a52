/*
 * Checks, under Robolectric, that HomeActivity started with the "settingsactivity" extra opens on
 * the settings destination and that up then returns to the home destination. Up from settings is
 * handled by navigation and returns true; up from home returns false.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.TestKeyboard;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void keyboardSettingsKeyOpensSettingsAndUpReturnsHome() {
        // The keyboard is reported enabled and selected first, because HomeActivity sends a user
        // whose keyboard is off back to SetKeyboard (see
        // HomeFragmentTest.keyboardOffReopensSetup).
        TestKeyboard.set(true, true);
        Intent fromKey = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("settingsactivity", "s");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, fromKey).setup().get();
        assertEquals(R.id.settings_Fragment, a.navController.getCurrentDestination().getId());
        assertTrue(a.onSupportNavigateUp());
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());
        // at the start destination up falls back to UpFallbackListener, which does nothing
        assertFalse(a.onSupportNavigateUp());
    }
}
