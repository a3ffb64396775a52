package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

/**
 * Native ad events for one activity; cache entries are keyed by that activity's class name.
 */
public final class NativeAdListener extends AdListener {
    public final Activity activity;
    public final CardView cardView;

    public NativeAdListener(Activity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public void onAdClicked() {
        NativeAdCache cacheHolder = NativeAdCache.NONE;
        HashMap<String, NativeAd> hashMap = NativeAdCache.cache;
        // Drops this class's cached entry; every instance of the same activity class shares the
        // key.
        if (hashMap.containsKey(this.activity.getClass().getName())) {
            HashMap<String, NativeAd> hashMap2 = NativeAdCache.cache;
            hashMap2.remove(this.activity.getClass().getName());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("Ads_", "Admob Native Failed to Load.");
        NativeAdCache cacheHolder = NativeAdCache.NONE;
        HashMap<String, NativeAd> hashMap = NativeAdCache.cache;
        // Same removal as a(), so a failed load leaves no cached entry for this class.
        if (hashMap.containsKey(this.activity.getClass().getName())) {
            HashMap<String, NativeAd> hashMap2 = NativeAdCache.cache;
            hashMap2.remove(this.activity.getClass().getName());
        }
        Log.d("Ads_", "Fb Simple load on Failed.   1");
    }

    @Override
    public void onAdLoaded() {
        Log.d("Ads_", "Admob Native Loaded..");
        // 0 is View.VISIBLE; the card is shown when the ad finishes loading.
        this.cardView.setVisibility(0);
    }
}
