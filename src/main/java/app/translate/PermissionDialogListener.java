/*
 * Dexter single-permission callback for the Translator. A denial shows a dialog whose buttons
 * either open the app's settings page or close the dialog. A rationale request simply resumes the
 * request, and a grant does nothing here.
 */
package app.translate;

import android.app.AlertDialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import java.util.Objects;

public final class PermissionDialogListener implements PermissionListener {
    public final Translator translator;

    public PermissionDialogListener(Translator translator) {
        this.translator = translator;
    }

    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Translator fragment = translator;
        Objects.requireNonNull(fragment);
        // Because setCancelable(false) is set, back presses and outside taps do not close the
        // dialog; only its two buttons do.
        new AlertDialog.Builder(fragment.requireContext()).setTitle("Allow permissions to continue").setMessage("looks like you have denied requests").setCancelable(false).setPositiveButton("GO TO SETTINGS", new OpenSettingsClickListener(fragment)).setNegativeButton("Cancel", DismissDialogClickListener.INSTANCE).show();
    }

    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // A null token is skipped; otherwise the request continues without showing any rationale
        // first.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
    }
}
