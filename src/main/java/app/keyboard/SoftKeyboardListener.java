/*
 * Implements the popup's input connection holder by keeping a reference to the soft keyboard,
 * without overriding any interface method.
 */
package app.keyboard;

import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import voice.keyboard.popup.VoiceInputPopup;

public final class SoftKeyboardListener implements VoiceInputPopup.InputConnectionHolder {

    public final SoftKeyboard keyboard;

    public SoftKeyboardListener(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
