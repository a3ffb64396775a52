/*
 * Tests HomeFragment inside HomeActivity: each card starts its feature activity or navigation
 * destination, a served native ad is bound into the card and cached under HomeActivity's name, the
 * conversation destination gets its languages from saved prefs or from defaults, back asks before
 * closing the app, and a keyboard that is off sends the user back to SetKeyboard. The @Before
 * reports the keyboard enabled and selected for every test; keyboardOffReopensSetup overrides that
 * before starting. tearDown resets ad state.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.AdStandIn;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes.ThemeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.NativeAdCache;
import app.keyboard.TestKeyboard;
import listeners.ClickHandler;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Before
    public void keyboardOn() {
        TestKeyboard.set(true, true);
    }

    @After
    public void tearDown() {
        TestKeyboard.resetAds();
    }

    /**
     * Idling after setup lets the native ad answer arrive, so the card's visibility is final when
     * checked.
     */
    static HomeActivity start() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The home destination is the first child fragment of the NavHostFragment.
     */
    static HomeFragment home(HomeActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Clicks a card and returns the class name of the activity it started.
     */
    private static String opens(HomeActivity a, View card) {
        card.performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardsOpenEveryFeature() {
        // Events are cleared so that index 0 is Home's native-ad event.
        FirebaseAnalytics.getInstance(null).events.clear();
        HomeActivity a = start();
        HomeFragment h = home(a);
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());
        assertEquals(a.getString(R.string.app_name), a.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, h.getBinding().nativeAdContainerAd.getVisibility());
        assertEquals("Native_Home", FirebaseAnalytics.getInstance(null).events.get(0).first);

        assertEquals(VoiceTypingModule.class.getName(), opens(a, h.getBinding().cardViewConvo));
        assertEquals(MainActivity.class.getName(), opens(a, h.getBinding().cardViewTranslation));
        assertEquals(ThemeActivity.class.getName(), opens(a, h.getBinding().cardViewThemes));
        // The disable card opens input method settings and sets fromActivity on the fragment.
        h.getBinding().cardViewDisable.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(h.getFromActivity());
        // The settings card navigates inside the graph instead of starting an activity.
        h.getBinding().cardViewSettings.performClick();
        assertEquals(R.id.settings_Fragment, a.navController.getCurrentDestination().getId());
    }

    @Test
    public void servedNativeAdIsBoundCachedAndShownInTheCard() {
        // With AdStandIn.fill set, the native request is served, so the card shows and is filled.
        AdStandIn.fill = true;
        HomeActivity a = start();
        View card = home(a).getBinding().nativeAdContainerAd;
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Test Ad", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        // The served ad is also cached, keyed by HomeActivity's class name.
        assertEquals("Test Ad", NativeAdCache.cache.get(HomeActivity.class.getName()).getHeadline());
    }

    @Test
    public void conversationGoesWithSavedOrDefaultLanguages() {
        HomeActivity a = start();
        HomeFragment h = home(a);
        // ClickHandler kind 2 on the home fragment navigates to the conversation destination.
        new ClickHandler(h, 2).onClick(null);
        new ClickHandler(h, 2).onClick(null);   // a second tap finds no action there: ignored
        assertEquals(R.id.conversation_Fragment, a.navController.getCurrentDestination().getId());
        // With nothing saved, the arguments take the defaults: from "English (En)" and the nepal
        // flag for the other side.
        Bundle args = a.navController.getBackStackEntry(R.id.conversation_Fragment).getArguments();
        assertEquals("English (En)", args.getString("fromcountryname"));
        assertEquals(R.drawable.nepal, args.getInt("tocountryflag"));

        // After going back, a saved "tolangconvo" value replaces the default tocountryname on the
        // next navigation.
        a.navController.popBackStack();
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("tolangconvo", "French (Fr)").commit();
        new ClickHandler(home(a), 2).onClick(null);
        assertEquals("French (Fr)", a.navController.getBackStackEntry(R.id.conversation_Fragment).getArguments().getString("tocountryname"));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        HomeActivity a = start();
        // Back on Home shows the exit question; No only dismisses the dialog and the activity
        // keeps running.
        a.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you Want to Exit From App?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        // Yes finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void keyboardOffReopensSetup() {
        // With the keyboard off, starting Home at once starts SetKeyboard.
        TestKeyboard.set(false, false);
        HomeActivity a = start();
        assertEquals(SetKeyboard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
