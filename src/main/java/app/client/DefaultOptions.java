/*
 * Options object with no settings of its own. equals treats any two DefaultOptions as equal, and
 * hashCode returns the same value for every instance, so all copies act as one key.
 */
package app.client;

import clientapi.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class DefaultOptions implements Api.ApiOptions {
    /**
     * Single shared instance.
     */
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean b = Boolean.FALSE;
        // A fixed array of FALSE and null values always yields the same hash, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new Object[]{b, b, null, b, b, null, null, null, null});
    }
}
