/*
 * Dialog button handler that opens the system details page for the app's own package. It is tied
 * to the conversation fragment, whose activity supplies the package name and whose startActivity
 * launches the page.
 */
package app.translate;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Conversation_Fragment fragment;

    public OpenAppSettingsListener(Conversation_Fragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Conversation_Fragment fragment = this.fragment;
        try {
            // Open this app's system settings page so the user can grant permissions.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI built from the activity's package name selects which app's page
            // opens. requireActivity throws IllegalStateException if the fragment is no longer
            // attached.
            intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
