package app.ads;

import com.ixsalin.voicekeyboard.translator.uaplc.Ads.appOpen;

public final class AppOpenCallback extends androidx.activity.result.d_2 {
    public final appOpen appOpen;

    public AppOpenCallback(appOpen appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public void b() {
        // Ad dismissed: the used ad and the showing flag are cleared before a replacement is
        // loaded.
        appOpen appOpen2 = this.appOpen;
        appOpen2.appOpenAd = null;
        appOpen2.isShowingAd = false;
        appOpen.loadAd();
    }

    @Override
    public void d(m4.a_2 adError) {
    }

    @Override
    public void f() {
        // Set once the ad is showing.
        this.appOpen.isShowingAd = true;
    }
}
