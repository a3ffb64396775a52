package ads.internal;

/**
 * Created and discarded by AdLoadedDeliverer for non-AdMob adapters.
 */
public final class AdPlaceholder {
}
