/*
 * Checks that verifyInternet requests a native ad only when the active network reports a transport
 * type. Without one, it just runs the given callback. Each test starts from a drained main looper
 * and a reset AdStandIn, whose requests list the assertions read, so only this test's requests are
 * counted.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ads.NativeAdsKt;
import com.google.android.gms.ads.AdStandIn;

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
    /**
     * How many times the callback passed to verifyInternet has run.
     */
    private int runs;

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle(); // App's first interstitial load answers no fill
        // Reset after idling, so the request from that first load is not left in
        // AdStandIn.requests.
        AdStandIn.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    /**
     * Target for the Kotlin callback parameter: counts one run and returns Unit, as a Kotlin
     * function returning Unit must.
     */
    private Unit count() {
        runs++;
        return Unit.INSTANCE;
    }

    @Test
    public void verifyInternetLoadsOnlyWithANetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport type make verifyInternet skip the request; the callback
        // still runs once.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        NativeAdsKt.verifyInternet(activity, false, new CardView(activity), false, this::count);
        assertTrue(AdStandIn.requests.isEmpty());
        assertEquals(1, runs);

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        // Adding Wi-Fi as the transport is enough for one request to be issued, recorded with the
        // "native:" prefix.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NativeAdsKt.verifyInternet(activity, false, new CardView(activity), false, this::count);
        assertEquals(1, AdStandIn.requests.size());
        assertTrue(AdStandIn.requests.get(0).startsWith("native:"));
    }
}
