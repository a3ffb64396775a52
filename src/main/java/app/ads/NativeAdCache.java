package app.ads;

import java.util.HashMap;

public final class NativeAdCache {
    /**
     * NONE is always null.
     */
    public static final NativeAdCache NONE = null;
    /**
     * Keyed by activity class name and shared by all activities.
     */
    public static HashMap<String, x4.b_2> cache;

    static {
        cache = new HashMap<>();
    }
}
