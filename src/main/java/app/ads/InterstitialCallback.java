package app.ads;

import android.util.Log;

import m9.m_2;

public final class InterstitialCallback extends androidx.activity.result.d_2 {
    @Override
    public void b() {
        AdHelper adHelper = AdHelper.INSTANCE;
        AppPreferences firstPrefs = adHelper.getPreferences();
        firstPrefs.prefs.edit().putBoolean("isFirstAd", false).apply();
        AppPreferences timePrefs = adHelper.getPreferences();
        long currentTimeMillis = System.currentTimeMillis();
        timePrefs.prefs.edit().putLong("previousAdTime", currentTimeMillis).apply();
        Log.d(AdHelper.TAG, "Admob Interstitial Closed.");
        AdHelper.adShowing = false;
        adHelper.loadAd(AdHelper.adUnitId);
        w9.a_2<m_2> callback = AdHelper.callback;
        // The callback is optional; null is skipped.
        if (callback != null) {
            callback.b();
        }
    }

    @Override
    public void d(m4.a_2 adError) {
        Log.d(AdHelper.TAG, "Admob Interstitial Failed to Show.");
        AdHelper.adShowing = false;
        w9.a_2<m_2> callback = AdHelper.callback;
        if (callback != null) {
            callback.b();
        }
    }
}
