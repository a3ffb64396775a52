/*
 * Click handler for the popup's backspace key. When the popup has an input connection holder, it
 * treats it as a SoftKeyboardListener and sends a delete key event through the keyboard's current
 * input connection. Only a key-down event is sent, with zero times and soft-keyboard flags. With
 * no holder the click does nothing.
 */
package voice.keyboard.popup;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.SoftKeyboardListener;

public final class DeleteKeyClickListener implements View.OnClickListener {
    public final VoiceInputPopup popup;

    public DeleteKeyClickListener(VoiceInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        VoiceInputPopup.InputConnectionHolder holder = this.popup.inputConnectionHolder;
        if (holder != null) {
            // Sends a delete (backspace) key press to the current input connection.
            ((SoftKeyboardListener) holder).keyboard.getCurrentInputConnection().sendKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }
}
