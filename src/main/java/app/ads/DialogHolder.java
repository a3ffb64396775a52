/*
 * Holds process-wide static slots for a DialogHolder and a Dialog; this class assigns neither.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;

public final class DialogHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static DialogHolder instance;

    public static Dialog dialog;
}
