package app.error;

import util.KotlinIntrinsics;

public final class MessageException extends Exception {
    public MessageException(String msg) {
        super(msg);
        // Java requires super first, so msg reaches Exception before being checked.
        KotlinIntrinsics.checkNotNullParameter(msg, "msg");
    }
}
