package app.error;

import util.KotlinIntrinsics;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception cause) {
        super(msg, cause);
        // Only msg is checked here; cause is passed to Exception without any check.
        KotlinIntrinsics.checkNotNullParameter(msg, "msg");
    }
}
