/*
 * Binder-backed interface exposing an ad item's integer type and its name.
 */
package ads.internal;

import android.os.IInterface;

public interface AdMetadata extends IInterface {
    int getType();

    String getName();
}
