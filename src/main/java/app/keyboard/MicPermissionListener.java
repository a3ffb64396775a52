/*
 * Handles the outcome of a Dexter permission request made for the soft keyboard. A grant does
 * nothing, and a denial shows a long toast asking the user to allow microphone access. When a
 * rationale is due, the request simply continues without showing one.
 */
package app.keyboard;

import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

public final class MicPermissionListener implements PermissionListener {

    public final SoftKeyboard keyboard;

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {}

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // The toast is built from the held keyboard's application context, so keyboard must be
        // non-null by the time a denial arrives.
        Toast.makeText(
                keyboard.getApplicationContext(),
                "Please allow mic permission to use voice typing",
                Toast.LENGTH_LONG
        ).show();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            PermissionRequest permission,
            PermissionToken token) {

        // Resumes the request at once, so no rationale screen appears before the system prompt.
        token.continuePermissionRequest();
    }

    public MicPermissionListener(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
