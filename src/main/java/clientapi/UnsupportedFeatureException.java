/*
 * Unchecked exception that carries the unavailable Feature; its message is built on each call as
 * "Missing " followed by the feature's string form.
 */
package clientapi;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException{
    public final Feature feature;

    public UnsupportedFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + this.feature;
    }
}
