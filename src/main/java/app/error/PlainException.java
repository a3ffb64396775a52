/*
 * Checked exception built from one message string, refusing a null one.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class PlainException extends Exception {
    public PlainException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "str");
    }
}
