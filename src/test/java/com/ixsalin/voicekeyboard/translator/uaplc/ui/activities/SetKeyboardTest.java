/*
 * Drives the SetKeyboard onboarding screen: the enable and select cards, the check made on window
 * focus after the input method picker, the jump to HomeActivity once the keyboard is on and
 * chosen, the interstitial shown on that jump, and the terms link. TestKeyboard.set fixes what the
 * screen reads as enabled and selected before it is built. tearDown calls TestKeyboard.resetAds so
 * ad state one test sets does not reach the next.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.AdStandIn;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixsalin.voicekeyboard.translator.uaplc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.ads.AdHelper;
import app.ads.AppPreferences;
import app.keyboard.TestKeyboard;

@RunWith(RobolectricTestRunner.class)
public class SetKeyboardTest {
    @After
    public void tearDown() {
        TestKeyboard.resetAds();
    }

    /**
     * setup runs create, start and resume; idling the main looper afterwards lets posted work run,
     * such as the native ad answer that hides the card, before the test checks the screen.
     */
    private static SetKeyboard start() {
        SetKeyboard setup = Robolectric.buildActivity(SetKeyboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return setup;
    }

    @Test
    public void newUserEnablesThenSelectsAndLandsHome() {
        // Events are cleared first so that index 0 is the event this screen logs and not one left
        // by an earlier test.
        FirebaseAnalytics.getInstance(null).events.clear();
        SetKeyboard setup = start();
        ShadowActivity shadow = shadowOf(setup);
        // no native ad: the card hides and the event is logged
        assertEquals(View.GONE, setup.binding.nativeAdContainerAd.getVisibility());
        assertEquals("Keyboard_Native", FirebaseAnalytics.getInstance(null).events.get(0).first);
        assertEquals(setup.getString(R.string.str_step1), setup.binding.tvStep.getText().toString());

        // The enable card opens the system input method settings and stores
        // pref_is_pick_from_intent as true.
        setup.binding.cardActiveKeyboard.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(setup).getBoolean("pref_is_pick_from_intent", false));

        // The select card only sets the awaiting flag; the keyboard state is checked when focus
        // comes back, and with the keyboard still off nothing may start.
        setup.binding.cardSelectKeyboard.performClick();
        assertTrue(setup.getAwaitingKeyboardEnable());
        setup.onWindowFocusChanged(true);   // back from the picker, keyboard still off
        assertNull(shadow.getNextStartedActivity());

        // With TestKeyboard now reporting enabled and selected, the same focus event starts
        // HomeActivity and finishes the setup screen.
        TestKeyboard.set(true, true);
        setup.onWindowFocusChanged(true);
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void enabledKeyboardMarksStepOneDone() {
        // Enabled but not selected: the screen shows the step-two text, recolours the active row's
        // GradientDrawable, and stays open.
        TestKeyboard.set(true, false);
        SetKeyboard setup = start();
        assertEquals(setup.getString(R.string.str_step2), setup.binding.tvStep.getText().toString());
        assertEquals(0xFFC8E6C9, ((android.graphics.drawable.GradientDrawable) setup.binding.linearActive.getBackground()).getColor().getDefaultColor());
        assertFalse(setup.isFinishing());
    }

    @Test
    public void readyKeyboardGoesHomeWithoutAnAd() {
        // Already enabled and selected at start, the screen forwards to Home by itself; no
        // interstitial is loaded, so it goes straight there.
        TestKeyboard.set(true, true);
        SetKeyboard setup = start();
        assertEquals(HomeActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void readyKeyboardShowsServedInterstitialThenGoesHome() {
        // With AdStandIn.fill set, the interstitial is loaded before the screen starts. The
        // request list is then cleared, so the count at the end covers only requests made after
        // the ad is shown.
        AdStandIn.fill = true;
        AdHelper.INSTANCE.loadAd(AdHelper.adUnitId);
        shadowOf(Looper.getMainLooper()).idle();
        AdStandIn.requests.clear();
        TestKeyboard.set(true, true);
        SetKeyboard setup = Robolectric.buildActivity(SetKeyboard.class).setup().get();
        assertTrue(AdStandIn.shown.contains("interstitial:" + SetKeyboard.class.getName()));
        assertEquals(HomeActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        // the dismissal stored the prefs and asked for the next interstitial
        AppPreferences prefs = AdHelper.INSTANCE.getPreferences();
        assertFalse(prefs.prefs.getBoolean("isFirstAd", true));
        assertTrue(prefs.prefs.getLong("previousAdTime", 0) > 0);
        // Exactly one interstitial request: the reload that the dismissal asked for.
        assertEquals(1, AdStandIn.requests.stream().filter(r -> r.startsWith("interstitial:")).count());
    }

    @Test
    public void termsOpenPrivacyPageInCustomTab() {
        // The terms link opens the privacy page as a custom tab: the intent carries the page, a
        // fixed browser package and the custom-tabs session extra.
        SetKeyboard setup = start();
        setup.binding.tvTerms.performClick();
        Intent tab = shadowOf(setup).getNextStartedActivity();
        assertEquals("https://developer.example/privacy-policy.html", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
