/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and an array that holds it as its only entry.
 */
package base;

import com.google.android.gms.common.Feature;

/**
 * The feature a telemetry call needs, and the features the telemetry service offers.
 */
public final class Features {
    public static final Feature REQUIRED = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] AVAILABLE = {REQUIRED};
}
