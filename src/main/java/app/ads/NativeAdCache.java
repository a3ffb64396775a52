/*
 * Keeps one static map of native ads by string key; NativeAdListener keys it by activity class
 * name.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

public final class NativeAdCache {
    public static final NativeAdCache NONE = null;
    public static HashMap<String, NativeAd> cache;

    static {
        cache = new HashMap<>();
    }
}
