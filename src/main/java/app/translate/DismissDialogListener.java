package app.translate;

import android.content.DialogInterface;

/**
 * Stateless, so the shared INSTANCE can serve any number of dialogs.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
