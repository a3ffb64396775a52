/*
 * Handles full-screen events of an interstitial ad through static state on AdHelper. A dismissal
 * records that the first ad has passed and when it closed, clears adShowing, starts loading the
 * next ad for AdHelper.adUnitId and runs the pending callback. A failure to show only clears
 * adShowing and runs the callback, without reloading or writing preferences.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        AdHelper adHelper = AdHelper.INSTANCE;
        AppPreferences firstPrefs = adHelper.getPreferences();
        // Each write is its own apply(), which updates memory at once and saves to disk in the
        // background.
        firstPrefs.prefs.edit().putBoolean("isFirstAd", false).apply();
        AppPreferences timePrefs = adHelper.getPreferences();
        long currentTimeMillis = System.currentTimeMillis();
        timePrefs.prefs.edit().putLong("previousAdTime", currentTimeMillis).apply();
        Log.d(AdHelper.TAG, "Admob Interstitial Closed.");
        AdHelper.adShowing = false;
        adHelper.loadAd(AdHelper.adUnitId);
        // The callback is read into a local, so the null check and the call act on the same
        // reference.
        Function0<Unit> callback = AdHelper.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(AdHelper.TAG, "Admob Interstitial Failed to Show.");
        AdHelper.adShowing = false;
        Function0<Unit> callback = AdHelper.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
