package app.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds an ad view and its card together with the activity that shows them.
 */
public final class NativeAdHolder implements x4.b_2.c_2 {
    public final Activity activity;
    public final CardView cardView;
    public final boolean enabled;
    public final NativeAdView adView;

    /**
     * Fields are only stored; nothing is shown or loaded here.
     */
    public NativeAdHolder(Activity activity, boolean enabled, NativeAdView adView, CardView cardView) {
        this.activity = activity;
        this.enabled = enabled;
        this.adView = adView;
        this.cardView = cardView;
    }
}
