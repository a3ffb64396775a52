/*
 * Puts the device into the keyboard and ad state the screen tests need. set registers this app's
 * input method with the shadow InputMethodManager and writes the system default input method
 * setting. resetAds clears AdStandIn and the interstitial held in AdHelper. Both change
 * process-wide state, so their effect lasts for whatever runs next in the same Robolectric
 * environment.
 */
package app.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdStandIn;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdHelper;

/** The device side for the screens' tests: this keyboard's state in the system, and no ad left over. */
public final class TestKeyboard {
    /**
     * Class name relative to the package: joined as pkg + IME for the service, and as pkg + "/" +
     * IME for the settings value.
     */
    public static final String IME = ".utils.keyboardutils.SoftKeyboard";

    /** Enables this app's keyboard in the input-method list and/or makes it the default one. */
    public static void set(boolean enabled, boolean selected) {
        Context c = RuntimeEnvironment.getApplication();
        String pkg = c.getPackageName();
        // With enabled false the list is empty, so no input method of this app counts as enabled.
        shadowOf(c.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(pkg, pkg + IME, "Voice Keyboard", null))
                : Collections.emptyList());
        // The value takes the package/class form of an input method id. When not selected, another
        // keyboard's id is written, so the setting is never left empty.
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? pkg + "/" + IME : "com.android.inputmethod.latin/.LatinIME");
    }

    /** No fill again, and no interstitial kept from an earlier test. */
    public static void resetAds() {
        AdStandIn.reset();
        // AdHelper.interstitialAd is static, so without this an interstitial would carry over into
        // the next test.
        AdHelper.interstitialAd = null;
    }
}
