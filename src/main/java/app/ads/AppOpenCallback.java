/*
 * Reacts to full-screen events of an app open ad by updating the shared appOpen manager. Showing
 * the ad sets its isShowingAd flag. Dismissal clears the held ad and the flag, then asks the same
 * manager to load another ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixsalin.voicekeyboard.translator.uaplc.Ads.appOpen;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final appOpen appOpen;

    public AppOpenCallback(appOpen appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpen manager = this.appOpen;
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        appOpen.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.appOpen.isShowingAd = true;
    }
}
