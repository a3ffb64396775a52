/*
 * Checked exception carrying a message that must not be null.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class DetailException extends Exception {
    public DetailException(String s) {
        super(s);
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
