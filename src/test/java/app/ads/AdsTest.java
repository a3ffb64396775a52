package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ads.NativeAdsKt;
import ads.internal.NativeAdCallback;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppCompatActivity activity;
    private int runs;

    @Before
    public void setUp() {
        idle(); // App's first interstitial load answers no fill
        AdStandIn.reset();
        AppPreferences.instance = null;
        AdHelper.INSTANCE.setFromSplash(false);
        AdHelper.INSTANCE.setOnComplete(null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Unit count() {
        runs++;
        return Unit.INSTANCE;
    }

    @Test
    public void appOpenAtSplashIsRequestedOnceAndNoFillSkips() {
        AdHelper ads = AdHelper.INSTANCE;
        ads.setActivity(activity);
        ads.setFromSplash(true);
        ads.setOnSkip(this::count);
        for (int i = 0; i < 2; i++) { // as SplashActivity, twice while the first load runs
            if (ads.canShow(ads.getActivity()) && !ads.isLoadingAd() && !ads.isShowingAd()) ads.loadAd();
        }
        assertEquals(1, AdStandIn.requests.size());
        assertTrue(AdStandIn.requests.get(0).startsWith("app_open:"));
        idle();
        assertEquals(1, runs);
        assertFalse(ads.isAdAvailable());
    }

    @Test
    public void interstitialShowsThenDismissalStoresPrefsReloadsAndContinues() {
        AdHelper.INSTANCE.showAd(activity, this::count); // none loaded: continues at once
        assertEquals(1, runs);
        assertTrue(AdStandIn.shown.isEmpty());

        AdStandIn.fill = true;
        AdHelper.INSTANCE.loadAd(AdHelper.adUnitId);
        idle();
        AdHelper.INSTANCE.showInterstitial(activity, this::count);
        assertEquals(1, runs);
        assertTrue(AdHelper.adShowing);
        assertEquals("interstitial:" + AppCompatActivity.class.getName(), AdStandIn.shown.get(0));
        idle(); // shown, then closed
        assertEquals(2, runs);
        assertFalse(AdHelper.adShowing);
        AppPreferences prefs = AdHelper.INSTANCE.getPreferences();
        assertFalse(prefs.prefs.getBoolean("isFirstAd", true));
        assertTrue(prefs.prefs.getLong("previousAdTime", 0) > 0);
        assertEquals(2, AdStandIn.requests.size()); // reloaded
        assertNotNull(AdHelper.interstitialAd);
    }

    @Test
    public void appOpenWithNoneAvailableContinues() {
        AdHelper ads = AdHelper.INSTANCE;
        ads.setCurrentActivity(activity);
        ads.setOnComplete(this::count);
        ads.showAd();
        assertEquals(1, runs);
        assertTrue(AdStandIn.shown.isEmpty());
    }

    @Test
    public void nativeAdIsCachedBoundAndShownOrTheCardHides() {
        AdStandIn.fill = true;
        CardView card = new CardView(activity);
        card.setVisibility(View.GONE);
        AdLoader.loadNativeAd(activity, true, card, true, this::count);
        idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        NativeAdView adView = (NativeAdView) card.getChildAt(0);
        assertNotNull(adView.getHeadlineView());
        assertNotNull(adView.getBodyView());
        assertTrue(NativeAdCache.cache.get(AppCompatActivity.class.getName()) instanceof NativeAdCallback);
        assertEquals(0, runs);

        AdStandIn.fill = false;
        CardView other = new CardView(activity);
        AdLoader.load(activity, false, other, false, this::count);
        idle();
        assertEquals(1, runs);
        assertEquals(0, other.getChildCount());
        assertFalse(NativeAdCache.cache.containsKey(AppCompatActivity.class.getName()));
    }

    @Test
    public void verifyInternetLoadsOnlyWithANetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        NativeAdsKt.verifyInternet(activity, false, new CardView(activity), false, this::count);
        assertTrue(AdStandIn.requests.isEmpty());
        assertEquals(1, runs);

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NativeAdsKt.verifyInternet(activity, false, new CardView(activity), false, this::count);
        assertEquals(1, AdStandIn.requests.size());
        assertTrue(AdStandIn.requests.get(0).startsWith("native:"));
    }
}
