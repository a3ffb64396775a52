// Stand-in for the Google Mobile Ads SDK's ad serving (not served here; no ad service is rebuilt).
// Not an SDK class: the switch and records tests use. Every load answers no fill unless a test
// sets fill; answers come on the main looper, as the SDK's do.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class AdStandIn {
    /** Set only by tests: loads requested while true serve a blank ad (a native one headed "Test Ad"). */
    @VisibleForTesting
    public static boolean fill;
    /** One entry per load, "kind:adUnitId" (kind: native, interstitial, app_open). */
    public static final List<String> requests = new ArrayList<>();
    /** One entry per full-screen ad shown, "kind:activity class name". */
    public static final List<String> shown = new ArrayList<>();

    @VisibleForTesting
    public static void reset() {
        fill = false;
        requests.clear();
        shown.clear();
    }

    /** Records the load and answers it later on the main looper: served, or no fill. */
    public static void answer(String kind, String adUnitId, Runnable served, Callback noFill) {
        requests.add(kind + ":" + adUnitId);
        // Read at request time, so changing fill later does not change a pending answer, whereas
        // the SDK's answer depends on the ad server.
        boolean serve = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (serve) served.run();
            else noFill.onNoFill(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public interface Callback {
        void onNoFill(LoadAdError error);
    }

    /**
     * A full-screen ad's show: the callback set on the ad by then hears it shown, then, in a
     * second main-looper task, closed (as if the user closed it).
     */
    public static void show(String kind, android.app.Activity activity, Supplier<FullScreenContentCallback> callback) {
        shown.add(kind + ":" + activity.getClass().getName());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback.get() != null) callback.get().onAdShowedFullScreenContent();
        });
        // Dismisses with no user action, unlike the SDK, and always after the shown callback,
        // being a later post.
        handler.post(() -> {
            if (callback.get() != null) callback.get().onAdDismissedFullScreenContent();
        });
    }

    private AdStandIn() {
    }
}
