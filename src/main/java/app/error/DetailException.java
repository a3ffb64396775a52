package app.error;

import util.KotlinIntrinsics;

public final class DetailException extends Exception {
    public DetailException(String s) {
        super(s);
        // The check follows super, because Java requires super to come first.
        KotlinIntrinsics.checkNotNullParameter(s, "s");
    }
}
