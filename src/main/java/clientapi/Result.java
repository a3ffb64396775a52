/*
 * Common contract for operation results: each one exposes the Play services Status that describes
 * its outcome.
 */
package clientapi;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
