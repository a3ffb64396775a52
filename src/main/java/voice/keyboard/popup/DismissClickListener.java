/*
 * Click handler that closes the voice popup by calling dismiss on it.
 */
package voice.keyboard.popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VoiceInputPopup popup;

    public DismissClickListener(VoiceInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
