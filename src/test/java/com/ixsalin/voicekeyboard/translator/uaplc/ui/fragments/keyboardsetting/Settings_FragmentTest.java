/*
 * Checks the keyboard settings screen reached from Home's settings card. Each of its five switches
 * is stored in default shared preferences and read by a live SoftKeyboard service, and three of
 * them are also written into keyboard_prefs as key-feedback flags. Also covered: back returning
 * home and dropping the nested preferences fragment, a trip away and back before the native ads
 * answer, and an app-open ad shown when settings opens. tearDown resets AdStandIn after each test.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.keyboardsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment;
import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;
import app.keyboard.TestKeyboard;
import com.google.android.gms.ads.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class Settings_FragmentTest {
    /**
     * Keys in the order the rows appear, so index i in KEYS, FEEDBACK and kbReads all refer to the
     * row at adapter position i.
     */
    static final String[] KEYS = {"prefVibrate", "prefSound", "prefKeyPreview", "prefAutoComplate", "prefPrediction"};
    /** What the keyboard's key feedback reads from keyboard_prefs. */
    static final String[] FEEDBACK = {"VIBRATION", "SOUND", "POPUP", null, null};

    @Test
    public void homeOpensSettingsEachOptionSwitchesOffAndOnForTheKeyboardBackGoesHome() {
        TestKeyboard.set(true, true);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((HomeFragment) host.getChildFragmentManager().getFragments().get(0)).getBinding().cardViewSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settings_Fragment, a.navController.getCurrentDestination().getId());
        // After navigation the settings screen is the primary navigation fragment of the host's
        // child manager.
        Settings_Fragment settings = (Settings_Fragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // no native ad and no app-open ad: the card hides, the screen stays
        assertEquals(View.GONE, settings.requireView().findViewById(R.id.nativeAdContainerAd).getVisibility());

        // The preference list lives in settings' own child manager, in the flpreferences
        // container.
        Settings_Fragment.PreferencesFragment list =
                (Settings_Fragment.PreferencesFragment) settings.getChildFragmentManager().findFragmentById(R.id.flpreferences);
        RecyclerView rows = list.getListView();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        SharedPreferences feedback = a.getSharedPreferences("keyboard_prefs", 0);
        // The service is created once, before any toggle, so the checks show it picking up each
        // change while running rather than only reading prefs when created.
        SoftKeyboard kb = Robolectric.buildService(SoftKeyboard.class).create().get();
        IntPredicate kbReads = i -> new boolean[]{kb.vibrateOnKey, kb.soundOnKey, kb.showKeyPreview,
                kb.autoCompleteEnabled, kb.predictionEnabled}[i];
        for (int i = 0; i < KEYS.length; i++) {
            // Every switch starts checked.
            assertTrue(((SwitchPreferenceCompat) list.findPreference(KEYS[i])).isChecked());
            // The first tap turns the option off. The || with a default of true means both the
            // stored pref and the service's field must be false, and a missing key fails the
            // check.
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertFalse(KEYS[i], prefs.getBoolean(KEYS[i], true) || kbReads.test(i));
            if (FEEDBACK[i] != null) assertFalse(FEEDBACK[i], feedback.getBoolean(FEEDBACK[i], true));
            // The second tap turns it back on; the && with a default of false means both must be
            // true again.
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertTrue(KEYS[i], prefs.getBoolean(KEYS[i], false) && kbReads.test(i));
            if (FEEDBACK[i] != null) assertTrue(FEEDBACK[i], feedback.getBoolean(FEEDBACK[i], false));
        }

        // Back from settings returns to the home destination.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());
        // the list left with its screen: the activity keeps no fragment for a container it lost
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.flpreferences));
    }

    /**
     * Opens settings, backs out and opens settings again, with transactions forced each time, all
     * before the looper runs. The no-fill answers for the native ad requests of both Home and the
     * first settings screen arrive only after those screens have gone, and the screen shown
     * afterwards must still be settings.
     */
    @Test
    public void leavingHomeOrSettingsBeforeItsNativeAdAnswers() {
        TestKeyboard.set(true, true);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((HomeFragment) host.getChildFragmentManager().getFragments().get(0)).getBinding().cardViewSettings.performClick();
        host.getChildFragmentManager().executePendingTransactions();
        a.getOnBackPressedDispatcher().onBackPressed();
        host.getChildFragmentManager().executePendingTransactions();
        ((HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().cardViewSettings.performClick();
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle(); // the no-fill answers come now
        assertEquals(R.id.settings_Fragment, a.navController.getCurrentDestination().getId());
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    @Test
    public void servedAppOpenShowsOnSettingsAndItsDismissalReloads() {
        TestKeyboard.set(true, true);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's own ad requests settle first; reset then clears them, so the count below starts
        // at loadAd.
        shadowOf(Looper.getMainLooper()).idle();
        AdStandIn.reset();
        AdStandIn.fill = true;
        AdHelper.INSTANCE.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((HomeFragment) host.getChildFragmentManager().getFragments().get(0)).getBinding().cardViewSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app-open ad is shown against HomeActivity, the activity that hosts the settings
        // destination.
        assertTrue(AdStandIn.shown.contains("app_open:" + HomeActivity.class.getName()));
        // the dismissal asks for the next app-open ad
        assertEquals(2, AdStandIn.requests.stream().filter(r -> r.startsWith("app_open:")).count());
        assertEquals(R.id.settings_Fragment, a.navController.getCurrentDestination().getId());
    }
}
