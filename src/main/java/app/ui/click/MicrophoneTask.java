/*
 * Implements VoiceInputPopup.ResultListener while holding only the SoftKeyboard passed to its
 * constructor, which it keeps in a final public field.
 */
package app.ui.click;

import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import voice.keyboard.popup.VoiceInputPopup;

/**
 * The voice popup's result listener: it only holds the keyboard, and the popup commits the result
 * through that keyboard's input connection.
 */
public final class MicrophoneTask implements VoiceInputPopup.ResultListener {

    public final SoftKeyboard keyboard;

    public MicrophoneTask(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
