/*
 * Implements the popup state listener without overriding any of its methods.
 */
package app.keyboard;

import voice.keyboard.popup.VoiceInputPopup;

public final class EmptyKeyboardCallback implements VoiceInputPopup.PopupStateListener {}
