/*
 * Dialog button listener that only dismisses the dialog it is attached to; one shared stateless
 * instance serves every use.
 */
package app.translate;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
