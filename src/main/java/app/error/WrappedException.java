/*
 * Checked exception pairing a required message with a possibly null cause.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception cause) {
        super(msg, cause);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
