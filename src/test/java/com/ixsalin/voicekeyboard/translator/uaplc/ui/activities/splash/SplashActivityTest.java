/*
 * Checks SplashActivity's start: the GO card stays invisible until two seconds of main-looper time
 * have passed, and a tap then finishes the splash and starts SetKeyboard or HomeActivity. The
 * route goes Home only when TestKeyboard reports the keyboard both enabled and selected; enabled
 * alone still leads to setup. tearDown resets ad state between tests.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdStandIn;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.keyboard.TestKeyboard;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void tearDown() {
        TestKeyboard.resetAds();
    }

    /**
     * Every route test passes through here, so each one also checks the two-second delay: hidden
     * right after setup, visible after idling for 2 s.
     */
    private static SplashActivity splashUntilGo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.binding.cardViewGO.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.binding.cardViewGO.getVisibility());
        return splash;
    }

    /**
     * Taps GO and returns the class name of the started activity; the splash must be finishing by
     * then.
     */
    private static String goesTo(SplashActivity splash) {
        splash.binding.cardViewGO.performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserGoesOnToKeyboardSetupAfterOneAppOpenRequest() {
        SplashActivity splash = splashUntilGo();
        // one app-open request; its no fill runs the splash's skip without harm
        assertEquals(1, AdStandIn.requests.stream().filter(r -> r.startsWith("app_open:")).count());
        assertEquals(SetKeyboard.class.getName(), goesTo(splash));
    }

    @Test
    public void keyboardEnabledAndSelectedGoesHome() {
        TestKeyboard.set(true, true);
        assertEquals(HomeActivity.class.getName(), goesTo(splashUntilGo()));
    }

    @Test
    public void enabledButNotSelectedStillGoesToSetup() {
        TestKeyboard.set(true, false);
        assertEquals(SetKeyboard.class.getName(), goesTo(splashUntilGo()));
    }
}
