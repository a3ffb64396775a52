package app.error;

import util.KotlinIntrinsics;

public final class PlainException extends Exception {
    public PlainException(String str) {
        super(str);
        // Java requires super first, so the message reaches Exception before this check runs.
        KotlinIntrinsics.checkNotNullParameter(str, "str");
    }
}
