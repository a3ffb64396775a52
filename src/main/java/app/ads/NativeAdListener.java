/*
 * Tracks a native ad request for one activity. A successful load makes its card visible, while a
 * click or a failed load removes that activity's entry from NativeAdCache, so the map no longer
 * holds an ad for it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

public final class NativeAdListener extends AdListener {
    public final Activity activity;
    public final CardView cardView;

    public NativeAdListener(Activity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public void onAdClicked() {
        // The key is the fully qualified class name, so every instance of the same activity class
        // shares one entry.
        HashMap<String, NativeAd> cache = NativeAdCache.cache;
        if (cache.containsKey(this.activity.getClass().getName())) {
            cache.remove(this.activity.getClass().getName());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("Ads_", "Admob Native Failed to Load.");
        HashMap<String, NativeAd> cache = NativeAdCache.cache;
        // Same removal as onAdClicked(), so a failed load leaves no cached entry for this class.
        if (cache.containsKey(this.activity.getClass().getName())) {
            cache.remove(this.activity.getClass().getName());
        }
        Log.d("Ads_", "Fb Simple load on Failed.   1");
    }

    @Override
    public void onAdLoaded() {
        Log.d("Ads_", "Admob Native Loaded..");
        // The card is shown when the ad finishes loading.
        this.cardView.setVisibility(View.VISIBLE);
    }
}
