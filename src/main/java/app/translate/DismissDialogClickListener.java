/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button index
 * arrives.
 */
package app.translate;

import android.content.DialogInterface;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so this one shared instance can serve every dialog.
     */
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
