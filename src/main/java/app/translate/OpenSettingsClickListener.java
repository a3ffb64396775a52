/*
 * Dialog button handler that opens the system application-details settings screen for the package
 * of the Translator's activity.
 */
package app.translate;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final Translator translator;

    public OpenSettingsClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Translator fragment = translator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI has the form package:<name>, which tells the details action which app to
            // show.
            intent.setData(Uri.fromParts("package",
                    fragment.requireActivity().getPackageName(), null));
            fragment.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // When no activity handles this action, the stack trace is only logged; the user sees
            // nothing and the click has no further effect.
            e.printStackTrace();

        }
    }
}
