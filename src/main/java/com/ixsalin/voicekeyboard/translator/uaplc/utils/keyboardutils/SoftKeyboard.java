/*
 * Implements an Android soft keyboard as an InputMethodService that switches among several key
 * layouts, skins them by a stored theme name, and opens voice and emoji popups. onCreate loads the
 * preferences and the theme source, onInitializeInterface builds the layouts, onStartInput picks a
 * layout and restyles its enter key for the editor, and onStartInputView inflates a fresh view
 * through onCreateInputView and shows that layout. Key taps reach onKey, which sends text to the
 * editor either directly or through the composingWord buffer that handleDelete,
 * commitComposingWord, pickCompletion and onUpdateSelection also use. The keyboards must exist
 * before a view is created, because onCreateInputView installs otherQwertyKeyboard on the new
 * view.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes.ThemeActivity;

import app.keyboard.EmptyKeyboardCallback;
import app.keyboard.KeyboardPreferences;
import app.keyboard.CandidateView;
import app.keyboard.MicPermissionListener;
import app.keyboard.QwertyKeyboard;
import app.keyboard.SoftKeyboardListener;

import app.ui.click.MicrophoneTask;

import emoji.EmojiPanel;
import emoji.EmojiPopupLayoutListener;
import emoji.EmojiPopupWindow;

import emojimodel.EmojiItem;

import voice.keyboard.popup.KeyboardLayoutListener;
import voice.keyboard.popup.VoiceInputPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives key actions from the KeyboardView that onCreateInputView registers it on, and
 * preference changes through the listener that onCreate registers.
 */
public class SoftKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Static, so every instance of the service shares one list; each onCreate call appends
     * thirteen lowercase words to it.
     */
    public static final ArrayList commonWords = new ArrayList();
    /**
     * Loaded from a string resource in onCreate; onKey casts each key code to a char and checks
     * whether this string contains it, and a match commits the pending word before the separator
     * is sent.
     */
    public String wordSeparators;
    /**
     * Replaced every time onCreateInputView inflates a new layout, so any reference taken from it
     * goes stale after the next onStartInputView.
     */
    public KeyboardView keyboardView;
    /**
     * The layouts below are built in onInitializeInterface and compared by reference (==) in
     * onKey, onRelease and updateShiftState to decide how shift and mode keys behave.
     */
    public QwertyKeyboard qwertyKeyboard;
    public QwertyKeyboard symbolsKeyboard;
    public QwertyKeyboard symbolsShiftKeyboard;
    public QwertyKeyboard otherQwertyKeyboard;
    public QwertyKeyboard otherShiftKeyboard;
    /**
     * The three flags below are assigned only in onSharedPreferenceChanged in this class, so they
     * hold Java's default of false until a preference changes.
     */
    public boolean vibrateOnKey;
    public boolean soundOnKey;
    public boolean showKeyPreview;
    /**
     * Built with the one-argument QwertyKeyboard constructor rather than from an XML layout, and
     * chosen by onStartInput for email, URI and filter fields.
     */
    public QwertyKeyboard phoneKeyboard;
    /**
     * Chosen by onStartInput, shown by onStartInputView, and reset to qwertyKeyboard by
     * onFinishInput.
     */
    public QwertyKeyboard currentKeyboard;
    /**
     * Set only when the editor asks for auto-complete and the service is fullscreen; it gates
     * onDisplayCompletions, pickCompletion and swipeRight.
     */
    public boolean completionMode;
    public CandidateView candidateView;
    public EmojiPopupWindow emojiPopup;
    /**
     * Flipped in onKey when shift is tapped on an already shifted qwerty or phone layout; while
     * true those layouts stay shifted and show the caps icon.
     */
    public boolean capsLock;
    /**
     * Width recorded by onInitializeInterface; it starts at 0 and is compared against getMaxWidth
     * to decide whether the layouts must be rebuilt.
     */
    public int maxWidth;
    /**
     * A new popup is built on every onCreateInputView call, anchored to the keyboard view of that
     * call.
     */
    public VoiceInputPopup voicePopup;
    /**
     * Supplies the background theme name that picks layouts, icons and background, and the
     * preferences read for the POPUP, SOUND and VIBRATION keys.
     */
    public KeyboardPreferences themeManager;
    public LinearLayout inputView = null;
    /**
     * Letters typed while prediction is on; the editor shows the same text as its composing region
     * until it is committed or dropped.
     */
    public StringBuilder composingWord = new StringBuilder();
    /**
     * Cleared by onStartInput on every new input and set from the "prefPrediction" preference in
     * onSharedPreferenceChanged.
     */
    public boolean predictionEnabled;
    /**
     * Packed modifier state kept by MetaKeyKeyListener for hardware keys; onStartInput resets it
     * to 0 unless the input is restarting.
     */
    public long metaState;
    /**
     * Last array handed over by the editor in completion mode; pickCompletion indexes into it.
     */
    public CompletionInfo[] completions;
    public SharedPreferences prefs;
    /**
     * Set when code 100000 switches to the shifted qwerty layout; from then on onKey recomputes
     * shift after each ordinary key, and this class never clears it.
     */
    public boolean shiftTapped = false;

    /**
     * Obtained in onCreate and used only by the 90 ms vibration in the default branch of onKey.
     */
    public Vibrator vibrator;
    /**
     * Decides whether a non-letter key first commits the pending word through commitComposingWord
     * or by a direct commitText call.
     */
    public boolean autoCompleteEnabled;
    public String voiceTextPrefix = "";

    @Override
    public View onCreateInputView() {
        // Emptying the previous view detaches its children before a new layout replaces the field.
        if (inputView != null) {
            inputView.removeAllViews();
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        // Picks a layout by theme name: "white" gives input_white, "black" gives
        // input_default_black, the six listed background names give input_black, and any other
        // name gives input_default_white; for example "keyboard_bg3" gives input_black.
        // getBackgroundTheme must not return null here, since equals is called on its result.
        if (themeManager.getBackgroundTheme().equals("white")){
            inputView = (LinearLayout) layoutInflater.inflate(
                    R.layout.input_white, null);
            Log.d("TAGG","WHITE_KEYBOARD");
        }else if (themeManager.getBackgroundTheme().equals("black")){
            inputView = (LinearLayout) layoutInflater.inflate(
                    R.layout.input_default_black, null);
            Log.d("TAGG","BLACK_DEFAULT_KEYBOARD");
        }else{
            if (themeManager.getBackgroundTheme().equals("keyboard_bg1")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg3")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg7")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg9")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg10")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg11")){
                Log.d("TAGG","BLACK_KEYBOARD");
                inputView = (LinearLayout) layoutInflater.inflate(
                        R.layout.input_black, null);
            }else{
                Log.d("TAGG","NORMAL_KEYBOARD");
                inputView = (LinearLayout) layoutInflater.inflate(
                        R.layout.input_default_white, null);
            }


        }
        // The keyboard starts on otherQwertyKeyboard, which onInitializeInterface must already
        // have built; onStartInputView later swaps in currentKeyboard.
        keyboardView = inputView.findViewById(R.id.keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setKeyboard(otherQwertyKeyboard);
        //Create a new VoiceInputPopup anchored to the keyboard
        getWindow().getOwnerActivity();
        // The popup it replaces releases its recognizer.
        if (voicePopup != null) {
            voicePopup.speechRecognizer.destroy();
        }
        // The new popup is anchored to the fresh keyboard view, and a global layout listener on
        // that view's tree receives the popup so it can follow later layout passes.
        voicePopup = new VoiceInputPopup(keyboardView, this);
        ViewTreeObserver viewTreeObserver = voicePopup.anchorView.getViewTreeObserver();
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(voicePopup);
        viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener);
        // FILL_PARENT makes the popup as wide as its parent, and the height equals that of the
        // keyboard just installed, so the popup covers the keys exactly.
        voicePopup.setPopupSize(
                ViewGroup.LayoutParams.FILL_PARENT, keyboardView.getKeyboard().getHeight());
        return inputView;
    }


    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (completionMode) {
            this.completions = completions;
            // With no completions the candidate strip is shown only when the extract view is
            // visible, and nothing else changes.
            if (completions == null) {
                if (isExtractViewShown()) {
                    setCandidatesViewShown(true);
                }
                return;
            }

            // Collects the text of each non-null entry, so null slots do not count; for example
            // three entries with one null give a list of size 2, enough to show the strip.
            ArrayList stringList = new ArrayList();
            for (CompletionInfo ci : completions) {
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }
            if ((stringList.size() > 0) || isExtractViewShown()) {
                setCandidatesViewShown(true);
            }
        }
    }

    /**
     * Use this to monitor key events being delivered to the application. We get
     * first crack at them, and can either resume them or let them continue to
     * the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware keys are inspected here first; returning true consumes the event, and break
        // passes it on to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (event.getRepeatCount() == 0 && (keyboardView != null)) {
                    // handleBack lets the keyboard view consume the first Back press (for example
                    // to close a popup keyboard), and only then is the event swallowed.
                    if (keyboardView.handleBack()) {
                        if (predictionEnabled) {
                            handleKeyAsText(keyCode, event);
                        }
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:

                // While a word is composing, a hardware delete goes through onKey so the buffer
                // and the editor's composing text shrink together; with an empty buffer the editor
                // handles delete itself.
                if (composingWord.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_ENTER:
                // Returning false here skips the base class and reports Enter as not handled.
                return false;

            default:

                // Alt+Space clears the Alt state first so it is not applied to the injected keys,
                // then sends a fixed sequence of seven letter key presses through sendKeyCode.
                if (keyCode == KeyEvent.KEYCODE_SPACE
                        && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Use this to monitor key events being delivered to the application. We get
     * first crack at them, and can either resume them or let them continue to
     * the app.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Mirrors onKeyDown for long presses, except that Back does not call handleKeyAsText and
        // other keys can be turned into text when prediction is on.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && (keyboardView != null)) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:

                if (composingWord.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_ENTER:

                return false;

            default:
                if (keyCode == KeyEvent.KEYCODE_SPACE
                        && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }

                // With prediction on, a long-pressed printable key becomes text through
                // handleKeyAsText; a key with no character returns false there and falls through
                // to the base class.
                if (predictionEnabled && handleKeyAsText(keyCode, event)) {
                    return true;

                }
                break;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Use this to monitor key events being delivered to the application. We get
     * first crack at them, and can either resume them or let them continue to
     * the app.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Feeds each release into metaState so handleKeyAsText sees which hardware modifiers are
        // still held.
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    public final boolean handleKeyAsText(int keyCode, KeyEvent event) {
        // Records the press, reads the character under the current modifiers, then clears one-shot
        // modifiers so a tapped shift applies to this key only.
        metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
        int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
        metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
        InputConnection ic = getCurrentInputConnection();
        // A key with no character (c is 0) or a missing input connection is reported as unhandled
        // so the caller can pass it on.
        if ((c == 0) || (ic == null)) {
            return false;
        }

        // Masking drops the combining-accent flag that getUnicodeChar sets for dead keys, leaving
        // the plain character value.
        c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
        if (composingWord.length() > 0) {
            char accent = composingWord.charAt(composingWord.length() - 1);
            // If the last buffered char and the new one combine, the composed char replaces both;
            // for example a buffered '´' followed by 'e' gives 'é', the '´' is removed from the
            // buffer and 'é' goes to onKey.
            int composed = KeyEvent.getDeadChar(accent, c);
            if (composed != 0) {
                c = composed;
                composingWord.setLength(composingWord.length() - 1);
            }
        }

        onKey(c, null);
        return true;
    }

    @Override
    public void swipeRight() {
        // A right swipe accepts the first completion, but only in completion mode.
        if (completionMode) {
            pickCompletion(0);
        }
    }

    @Override
    public void swipeLeft() {
        handleDelete();
    }

    @Override
    public void swipeDown() {
        // The pending word is committed before the window hides so typed letters are not lost, and
        // closing dismisses any open key popups.
        commitComposingWord(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void onPress(int primaryCode) {
        // Preview is enabled only for ordinary character keys and only when showKeyPreview is set;
        // enter (10), space (32), shift, delete, cancel, mode change and the six large custom
        // codes always turn it off. For example 'a' (97) turns preview on, and space turns it off.
        // When showKeyPreview is false a character key leaves the previous setting as it was.
        if ((primaryCode != Keyboard.KEYCODE_MODE_CHANGE)
                && (primaryCode != 10)
                && (primaryCode != 300000) && (primaryCode != 400000)
                && (primaryCode != 500000) && (primaryCode != 100000) && !(primaryCode == 32) && !(primaryCode == 200000)
                && !(primaryCode == Keyboard.KEYCODE_CANCEL) && !(primaryCode == Keyboard.KEYCODE_SHIFT)
                && !(primaryCode == Keyboard.KEYCODE_DELETE)) {
            if (!showKeyPreview) {
                return;
            }
            keyboardView.setPreviewEnabled(true);
        } else {
            keyboardView.setPreviewEnabled(false);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // After a layout-switching key is released (mode change, shift, 100000 or 200000), the
        // special keys of the layout now shown are re-skinned; other key codes change no icons.
        // Dark icons are used for the themes white, keyboard_bg1, keyboard_bg3, keyboard_bg7,
        // keyboard_bg8 and keyboard_bg9, white icons for any other theme.
        List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
        for (Keyboard.Key key : keyList) {
            if ((themeManager.getBackgroundTheme().equals("white")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg1")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg3")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg7")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg8")||
                    themeManager.getBackgroundTheme().equals("keyboard_bg9")) &&
                    (primaryCode==Keyboard.KEYCODE_MODE_CHANGE||primaryCode==Keyboard.KEYCODE_SHIFT||primaryCode==100000||primaryCode==200000)) {
                if (key.codes[0] == 10) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_return_black_24dp);
                }
                // The shift icon follows the shown layout: qwerty and phone show shifted,
                // caps-lock or normal states; the symbol and other layouts show only shifted or
                // normal; any other layout gets the white shift icon.
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    if (keyboardView.getKeyboard() == qwertyKeyboard || keyboardView.getKeyboard() == phoneKeyboard) {
                        if (keyboardView.isShifted() && !capsLock) {
                            key.icon =getResources()
                                    .getDrawable(R.drawable.ic_shift_shifted_black);
                        } else if ((keyboardView.isShifted() && capsLock)) {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_caps_black);
                        } else {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_normal_black);
                        }
                    }else if (keyboardView.getKeyboard() == symbolsKeyboard || keyboardView.getKeyboard() == symbolsShiftKeyboard) {
                        if (keyboardView.isShifted() && !capsLock) {
                            key.icon =getResources()
                                    .getDrawable(R.drawable.ic_shift_shifted_black);
                        } else {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_normal_black);
                        }
                    }else if (keyboardView.getKeyboard() == otherQwertyKeyboard || keyboardView.getKeyboard() == otherShiftKeyboard) {
                        if (keyboardView.isShifted() && !capsLock) {
                            key.icon =getResources()
                                    .getDrawable(R.drawable.ic_shift_shifted_black);
                        } else {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_normal_black);
                        }
                    }else{
                        key.icon = getResources()
                                .getDrawable(R.drawable.ic_shift_white_24dp);
                    }

                }
                if (key.codes[0] == 32) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.sym_keyboard_space_black);
                }

                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_keyboard_hide_black_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_backspace_black_24dp);
                }
                //settings
                if (key.codes[0] == 400000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_settings_black);
                }
                //emoji
                if (key.codes[0] == 500000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_emoticon_black);
                }
                //theme
                if (key.codes[0] == 17) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shirt_black);
                }
                //mic
                if (key.codes[0] == 981) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_mic_black);
                }


            }else if(!themeManager.getBackgroundTheme().equals("white") && (primaryCode==Keyboard.KEYCODE_MODE_CHANGE||primaryCode==Keyboard.KEYCODE_SHIFT||primaryCode==100000||primaryCode==200000)){
                if (key.codes[0] == 10) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_return_white_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    if (keyboardView.getKeyboard() == qwertyKeyboard || keyboardView.getKeyboard() == phoneKeyboard) {
                        if (keyboardView.isShifted() && !capsLock) {
                            key.icon =getResources()
                                    .getDrawable(R.drawable.ic_shift_shifted);
                        } else if ((keyboardView.isShifted() && capsLock)) {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_caps);
                        } else {
                            key.icon = getResources()
                                    .getDrawable(R.drawable.ic_shift_normal);
                        }
                    }else{
                        key.icon = getResources()
                                .getDrawable(R.drawable.ic_shift_white_24dp);
                    }
                }
                if (key.codes[0] == 32) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.sym_keyboard_space);
                }

                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_keyboard_hide_white_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_backspace_white_24dp);
                }
                //settings
                if (key.codes[0] == 400000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_settings_white);
                }
                //emoji
                if (key.codes[0] == 500000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_emoticon_white);
                }
                //theme
                if (key.codes[0] == 17) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shirt_white);
                }
                //mic
                if (key.codes[0] == 981) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_mic_white);
                }
            }
        }
        

        /*DISABLE PREVIEW*/
        if (Boolean.valueOf(themeManager.preferences
                .getBoolean("POPUP", true))) {
            // With the POPUP preference on, the preview is switched off after each release except
            // for delete and space, so it appears only during the press that onPress enabled it
            // for.
            if (primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != 32) {
                keyboardView.setPreviewEnabled(false);
            }
        }
    }

    /**
     * Helper to send a key down / key up pair to the current editor.
     */
    public final void sendKeyCode(int keyCode) {
        // Sends a down then an up event so the editor sees a full key press; it does not check the
        // input connection, so callers need an active one.
        InputConnection ic = getCurrentInputConnection();
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public final void pickCompletion(int index) {
        // A valid index in completion mode commits that completion; with completions of length 3,
        // index 0 commits completions[0], while index 3 falls through and commits the pending word
        // instead.
        if (completionMode && (completions != null) && (index >= 0)
                && (index < completions.length)) {

            getCurrentInputConnection().commitCompletion(completions[index]);
            // Dismiss current candidates.
            if (candidateView != null) {
                // Resetting the candidate view's list, pressed index and touch position and then
                // invalidating it clears the strip on its next draw.
                candidateView.candidates = CandidateView.EMPTY_CANDIDATES;
                candidateView.pressedIndex = -1;
                candidateView.touchX = -1;
                candidateView.invalidate();
            }
            updateShiftState(getCurrentInputEditorInfo());
        } else if (composingWord.length() > 0) {
            commitComposingWord(getCurrentInputConnection());
        }
    }

    public final void recordComposingWord() {
        // Has nothing to do in completion mode or when the buffer is empty.
        if (completionMode || composingWord.length() <= 0) {
            return;
        }

        // The suggestion list is built but never shown.
        ArrayList<String> list = new ArrayList<>();
        list.add(composingWord.toString());
    }

    public final void commitComposingWord(InputConnection ic) {
        // An empty buffer commits nothing; otherwise the text is committed with the cursor placed
        // after it and the buffer is cleared, so the editor and the buffer agree again.
        if (composingWord.length() > 0) {
            ic.commitText(composingWord, 1);
            composingWord.setLength(0);
            recordComposingWord();
        }
    }

    public final void handleDelete() {
        // Three cases by buffer length: "cat" becomes "ca" and is re-sent as composing text; "c"
        // becomes empty and an empty commit replaces the composing region; an empty buffer sends a
        // real delete key to the editor.
        int length = composingWord.length();
        if (length > 1) {
            composingWord.delete(length - 1, length);
            getCurrentInputConnection().setComposingText(composingWord, 1);
            recordComposingWord();
        } else if (length > 0) {
            composingWord.setLength(0);
            getCurrentInputConnection().commitText("", 0);
            recordComposingWord();
        } else {
            sendKeyCode(KeyEvent.KEYCODE_DEL);
        }
        updateShiftState(getCurrentInputEditorInfo());
    }

    public final void updateShiftState(EditorInfo currentEditorInfo) {
        // Without editor info nothing changes, and only the qwerty layout ever has its shift state
        // recomputed.
        if (currentEditorInfo == null) {
            return;
        }
        if (keyboardView != null) {
            int shiftState = 0;
            if (qwertyKeyboard == keyboardView.getKeyboard()) {
                EditorInfo editorInfo = getCurrentInputEditorInfo();
                if (editorInfo != null && editorInfo.inputType != EditorInfo.TYPE_NULL) {
                    // The editor's caps mode for the cursor is nonzero when the field wants a
                    // capital there, such as at the start of a sentence in a field with sentence
                    // capitalization, which shifts the keyboard automatically.
                    shiftState = getCurrentInputConnection().getCursorCapsMode(currentEditorInfo.inputType);
                }
                keyboardView.setShifted(
                        capsLock || shiftState != 0);
                List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
                for (int i = 0; i < keyList.size() - 1; i++) {
                    Keyboard.Key key = keyList.get(i);
                    keyboardView.invalidateAllKeys();
                    // Once the shift key is found its label is cleared so the icon draws, the icon
                    // is picked from theme, shift and caps-lock state, and the method returns
                    // without looking at later keys.
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        if ((themeManager.getBackgroundTheme().equals("white")||
                                themeManager.getBackgroundTheme().equals("keyboard_bg1")||
                                themeManager.getBackgroundTheme().equals("keyboard_bg3")||
                                themeManager.getBackgroundTheme().equals("keyboard_bg7")||
                                themeManager.getBackgroundTheme().equals("keyboard_bg8")||
                                themeManager.getBackgroundTheme().equals("keyboard_bg9"))) {
                            key.label = null;
                            if (keyboardView.isShifted() && !capsLock) {
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_shifted_black);
                            } else if (keyboardView.isShifted() && capsLock) {
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_caps_black);
                            }else{
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_normal_black);
                            }
                        }else{
                            key.label = null;
                            if (keyboardView.isShifted() && !capsLock) {
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_shifted);
                            } else if (keyboardView.isShifted() && capsLock) {
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_caps);
                            }else{
                                key.icon = getResources()
                                        .getDrawable(R.drawable.ic_shift_normal);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    // Implementation of KeyboardView.OnKeyboardActionListener

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        // Every key first gives optional feedback from the theme preferences (a click when SOUND
        // is true, a 50 ms vibration when VIBRATION is true) and is then handled by exactly one
        // branch below, chosen by its code.
        AudioManager audio =(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        boolean sound =themeManager.preferences.getBoolean("SOUND", false);
        if (Boolean.valueOf(sound)) {
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK, (float) 5.5);
        }

        Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        boolean vibrate =themeManager.preferences.getBoolean("VIBRATION", false);
        if (Boolean.valueOf(vibrate)) {
            vibratorService.vibrate(50);
        }

        Log.d("TAG", "onKey: " + composingWord.length());
        // Separator keys end the current word: the pending word is committed first, then the
        // separator itself is sent.
        if (wordSeparators.contains(String.valueOf((char) primaryCode))) {

            if (composingWord.length()
                    > 0) {
                commitComposingWord(getCurrentInputConnection());
            }

            // Enter (10) and digits go out as key events rather than text; for example '7' (55)
            // becomes KEYCODE_0 + 55 - 48, which is KEYCODE_7.
            if (primaryCode == 10) {
                sendKeyCode(KeyEvent.KEYCODE_ENTER);
            } else if ((primaryCode >= '0') && (primaryCode <= '9')) {
                sendKeyCode((KeyEvent.KEYCODE_0 + primaryCode) - '0');
            } else {
                getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
            }

            updateShiftState(getCurrentInputEditorInfo());

        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleDelete();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            if (keyboardView != null) {
                Keyboard shownKeyboard = keyboardView.getKeyboard();

                if ((qwertyKeyboard == shownKeyboard) || (phoneKeyboard == shownKeyboard)) {

                    // On qwerty or phone, taps cycle through three states: an unshifted tap
                    // shifts; a second tap sets capsLock and stays shifted; a third clears
                    // capsLock and, since the keyboard is still shifted, setShifted(false ||
                    // false) unshifts it.
                    if (!keyboardView.isShifted()) {
                        keyboardView.setShifted(capsLock || !keyboardView.isShifted());
                    } else {
                        capsLock = !capsLock;
                        keyboardView.setShifted(capsLock || !keyboardView.isShifted());
                    }

                } else if (shownKeyboard == symbolsKeyboard) {
                    symbolsKeyboard.setShifted(true);
                    keyboardView.setKeyboard(symbolsShiftKeyboard);
                    symbolsShiftKeyboard.setShifted(true);
                } else if (shownKeyboard == symbolsShiftKeyboard) {
                    symbolsShiftKeyboard.setShifted(false);
                    keyboardView.setKeyboard(symbolsKeyboard);
                    symbolsKeyboard.setShifted(false);
                } else if (shownKeyboard == otherQwertyKeyboard) {
                    keyboardView.setKeyboard(otherShiftKeyboard);
                } else if (shownKeyboard == otherShiftKeyboard) {
                    keyboardView.setKeyboard(otherQwertyKeyboard);
                }


            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {

            commitComposingWord(getCurrentInputConnection());
            requestHideSelf(0);
            keyboardView.closing();

        } else if (primaryCode == -100) {

        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && keyboardView != null) {
            // Mode change toggles between the symbol layouts and qwerty; from any non-symbol
            // layout, including otherQwertyKeyboard, it goes to symbols, whose shift is cleared on
            // entry.
            Keyboard current = keyboardView.getKeyboard();
            if ((current == symbolsKeyboard) || (current == symbolsShiftKeyboard)) {
                current = qwertyKeyboard;
            } else {
                current = symbolsKeyboard;
            }
            keyboardView.setKeyboard(current);
            if (current == symbolsKeyboard) {
                current.setShifted(false);
            }
        } else if (primaryCode == -2363) {
            // The fixed string is appended to any letters already in the buffer, so those letters
            // are finished together with it.
            composingWord.append("క్ష");
            getCurrentInputConnection().setComposingText(composingWord, 1);
            // The appended text is finished at once, so it reaches the editor as committed text
            // rather than staying as a composing region, and the buffer starts empty again.
            getCurrentInputConnection().finishComposingText();
            composingWord.setLength(0);
        } else if (primaryCode == 100000) {
            // Shows qwerty already shifted and sets shiftTapped so the next ordinary key
            // recomputes shift and the shift lasts for one letter unless the editor's caps mode
            // keeps it.
            qwertyKeyboard.setShifted(true);
            shiftTapped = true;
            keyboardView.setKeyboard(qwertyKeyboard);

        } else if (primaryCode == 200000) {
            keyboardView.setKeyboard(symbolsKeyboard);

        } else if (primaryCode == 300000) {
            keyboardView.setKeyboard(otherQwertyKeyboard);

            //settings
        }else if (primaryCode == 400000){
                // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start an activity from it; the extra tells HomeActivity how it was opened.
                Intent settingsIntent = new Intent(this, HomeActivity.class);
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsIntent.putExtra("settingsactivity","s");
                startActivity(settingsIntent);
            return;

        }
        //theme
        else if (primaryCode == 17){
            Intent intent = new Intent(getApplicationContext(), ThemeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;


        }
        //mic
        else if (primaryCode == 981){
            Log.d("Mic","Mic Clicked");

            Log.d("Emoji","Emoji keyboard clicked");
            // With RECORD_AUDIO granted the voice popup opens at the bottom of its anchor and
            // receives its result, input connection and state handlers; otherwise Dexter asks for
            // the permission and MicPermissionListener receives the answer.
            if (ContextCompat.checkSelfPermission(
                    getApplicationContext(), Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED) {


                //mic
                voicePopup.showAtLocation(voicePopup.anchorView, Gravity.BOTTOM, 0, 0);
                voicePopup.resultListener = new MicrophoneTask(this);
                voicePopup.inputConnectionHolder = new SoftKeyboardListener(this);
                voicePopup.popupStateListener = new EmptyKeyboardCallback();
            }else {


                Dexter.withContext(getApplicationContext().getApplicationContext())
                        .withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new MicPermissionListener(this))
                        .check();
            }
            return;
        }else if (primaryCode == 500000) {

            // A new emoji popup is built on each press, tied to the current keyboard view, and
            // each chosen emoji is committed as text; a null selection is ignored.
            emojiPopup = new EmojiPopupWindow(keyboardView, this);

            ViewTreeObserver viewTreeObserver = emojiPopup.anchorView.getViewTreeObserver();
            EmojiPopupLayoutListener emojiLayoutListener = new EmojiPopupLayoutListener(emojiPopup);
            viewTreeObserver.addOnGlobalLayoutListener(emojiLayoutListener);

            emojiPopup.showAtLocation(emojiPopup.anchorView, Gravity.BOTTOM, 0, 0);

            emojiPopup.onEmojiSelectedListener = new EmojiPanel.OnEmojiSelectedListener() {
                @Override
                public void onEmojiSelected(EmojiItem item) {
                    if (item != null) {
                        getCurrentInputConnection().commitText(item.text, 1);
                    }
                }
            };

            emojiPopup.onPopupCloseListener = new EmojiPopupWindow.OnPopupCloseListener() {};

            emojiPopup.onPopupPageListener = new EmojiPopupWindow.OnPopupPageListener() {};

        } else {
            try {
                // Any other code is treated as a character; a failed vibration is swallowed so it
                // cannot stop the key from being typed.
                if (vibrateOnKey == true) {
                    try {
                        vibrator.vibrate(90);
                    } catch (Exception e) {

                    }

                }

                if (soundOnKey) {
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.5f);
                }
                // Uppercasing happens only while the input view is shown and shifted; for example
                // 'a' (97) becomes 'A' (65).
                if (isInputViewShown() && keyboardView.isShifted()) {
                    primaryCode = Character.toUpperCase(primaryCode);
                }

                if (predictionEnabled) {
                    // A letter only grows the composing word, which the editor shows until it is
                    // committed.
                    if (Character.isLetter(primaryCode)) {
                        composingWord.append((char) primaryCode);
                        getCurrentInputConnection().setComposingText(composingWord, 1);
                    } else if (autoCompleteEnabled) {
                        commitComposingWord(getCurrentInputConnection());
                        try {
                            getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
                        } catch (Exception ex) {
                        }
                    } else {
                        getCurrentInputConnection().commitText(composingWord, 1);
                        composingWord.setLength(0);
                        try {
                            getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    // Without prediction the code is cast straight to a char and committed with no
                    // buffering.
                    getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Only after code 100000 has been used: with the cursor mid-sentence the caps mode is
            // 0, so after 'H' the keyboard unshifts unless capsLock is on.
            if (shiftTapped) {
                updateShiftState(getCurrentInputEditorInfo());
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every change, whatever its key, reloads all five flags, each defaulting to true when
        // absent; this is where predictionEnabled can become true after onStartInput cleared it.
        vibrateOnKey = sharedPreferences.getBoolean("prefVibrate", true);
        soundOnKey = prefs.getBoolean("prefSound", true);
        showKeyPreview = prefs.getBoolean("prefKeyPreview", true);

        autoCompleteEnabled = prefs.getBoolean("prefAutoComplate", true);

        predictionEnabled = prefs.getBoolean("prefPrediction", true);
    }

    // ------------------------------------------------------
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate() {
        // Preferences, word separators and themeManager are set up here before any view is
        // created, since onCreateInputView and onKey read them.
        super.onCreate();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        wordSeparators = getResources().getString(R.string.word_separators);
        themeManager = new KeyboardPreferences(getApplicationContext());

        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");

    }

    @Override
    public View onCreateCandidatesView() {
        // The candidate view receives a reference back to this service, and pickCompletion later
        // clears the candidates it shows.
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        return candidateView;
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The buffer is dropped, not committed, when input ends, and the next session starts from
        // qwertyKeyboard with any key popups closed.
        composingWord.setLength(0);
        recordComposingWord();
        setCandidatesViewShown(false);
        currentKeyboard = qwertyKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @Override
    public void onInitializeInterface() {
        // The first call always builds every layout; later calls rebuild only when the available
        // width has changed. The first build leaves maxWidth at 0, so the next call with a width
        // such as 1080 rebuilds once and records it, while a later call with the same width keeps
        // the existing layouts and their shift states.
        if (otherQwertyKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == maxWidth) {
                return;
            }
            maxWidth = displayWidth;
        }
        qwertyKeyboard = new QwertyKeyboard(this, R.xml.qwerty);
        symbolsKeyboard = new QwertyKeyboard(this, R.xml.symbols);
        symbolsShiftKeyboard = new QwertyKeyboard(this, R.xml.symbols_shift);
        otherQwertyKeyboard = new QwertyKeyboard(this, R.xml.other_qwerty);
        otherShiftKeyboard = new QwertyKeyboard(this, R.xml.other_shift);
        phoneKeyboard = new QwertyKeyboard(this);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        // The whole view is rebuilt on every start so that a changed theme takes effect; the icons
        // below are applied to the keys of otherQwertyKeyboard, which onCreateInputView just
        // installed, before currentKeyboard replaces it at the end.
        super.onStartInputView(attribute, restarting);
        setInputView(onCreateInputView());
        List<Keyboard.Key> keyList = keyboardView.getKeyboard().getKeys();
        Log.d("TAGG_CHECK",themeManager.getBackgroundTheme());
        // Dark icons are used for white, keyboard_bg1, keyboard_bg3, keyboard_bg7, keyboard_bg9,
        // keyboard_bg10 and keyboard_bg11; here the shift key gets a fixed icon without regard to
        // shift state.
        if ((themeManager.getBackgroundTheme().equals("white")||
                themeManager.getBackgroundTheme().equals("keyboard_bg1")||
                themeManager.getBackgroundTheme().equals("keyboard_bg3")||
                themeManager.getBackgroundTheme().equals("keyboard_bg7")||
                themeManager.getBackgroundTheme().equals("keyboard_bg9")||
                themeManager.getBackgroundTheme().equals("keyboard_bg10")||
                themeManager.getBackgroundTheme().equals("keyboard_bg11"))) {
            for (Keyboard.Key key : keyList) {
                if (key.codes[0] == 10) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_return_black_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shift_black_24dp);
                }
                if (key.codes[0] == 32) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.sym_keyboard_space_black);
                }

                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_keyboard_hide_black_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_backspace_black_24dp);
                }
                if (key.codes[0] == 400000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_settings_black);
                }
                if (key.codes[0] == 500000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_emoticon_black);
                }
                if (key.codes[0] == 500000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_emoticon_black);
                }
                if (key.codes[0] == 17) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shirt_black);
                }
                if (key.codes[0] == 981) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_mic_black);
                }
            }
        }else {
            for (Keyboard.Key key : keyList) {
                if (key.codes[0] == 10) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_return_white_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shift_white_24dp);
                }
                if (key.codes[0] == 32) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.sym_keyboard_space);
                }

                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_keyboard_hide_white_24dp);
                }
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_backspace_white_24dp);
                }
                if (key.codes[0] == 400000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_settings_white);
                }
                if (key.codes[0] == 500000) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_emoticon_white);
                }
                if (key.codes[0] == 17) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_shirt_white);
                }
                if (key.codes[0] == 981) {
                    key.icon = getResources()
                            .getDrawable(R.drawable.ic_mic_white);
                }
            }
        }


        // The POPUP preference, defaulting to true, sets the starting preview state; onPress and
        // onRelease then change it key by key.
        if (Boolean.valueOf(themeManager.preferences.getBoolean("POPUP", true))) {
            keyboardView.setPreviewEnabled(true);
        } else {
            keyboardView.setPreviewEnabled(false);
        }

        String backgroundTheme = themeManager.getBackgroundTheme();
        int resourceId;
        // The plain white and black themes keep the layout's own background; any other name is
        // looked up as a drawable of that name, for example "keyboard_bg3" as
        // R.drawable.keyboard_bg3, and a name with no such drawable yields 0, which clears the
        // background.
        if ((backgroundTheme.equals("white") || backgroundTheme.equals("black"))) {
            //Do Nothing
        } else {

            Log.d("TAGG_CHCCHCHC",backgroundTheme);
            resourceId = getResources().getIdentifier(backgroundTheme, "drawable", getPackageName());
            keyboardView.setBackgroundResource(resourceId);
        }



        // currentKeyboard, chosen in onStartInput, replaces the starting layout, and closing
        // dismisses any popup left from the previous field.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.closing();

    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);

        // Each new field starts with an empty buffer, and modifiers carry over only when the same
        // input is restarting.
        composingWord.setLength(0);
        recordComposingWord();

        if (!restarting) {
            metaState = 0;
        }

        predictionEnabled = false;
        completionMode = false;
        completions = null;

        // The layout follows the editor's input class: number, date-time and phone fields get
        // otherShiftKeyboard, text fields get otherQwertyKeyboard, and any other class gets
        // qwertyKeyboard.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
            case InputType.TYPE_CLASS_PHONE:
                currentKeyboard = otherShiftKeyboard;
                break;

            case InputType.TYPE_CLASS_TEXT:
                currentKeyboard = otherQwertyKeyboard;

                // Within text fields, password variations switch to qwertyKeyboard and email, URI
                // or filter variations to phoneKeyboard; for example TYPE_CLASS_TEXT |
                // TYPE_TEXT_VARIATION_EMAIL_ADDRESS ends on phoneKeyboard.
                int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;

                if ((variation == InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        || (variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    currentKeyboard = qwertyKeyboard;
                }

                if ((variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        || (variation == InputType.TYPE_TEXT_VARIATION_URI)
                        || (variation == InputType.TYPE_TEXT_VARIATION_FILTER)) {
                    currentKeyboard = phoneKeyboard;
                }

                // Completion mode is turned on only for auto-complete fields, and only when the
                // service runs fullscreen.
                if (((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0)) {
                    completionMode = isFullscreenMode();
                }

                updateShiftState(attribute);
                break;

            default:
                currentKeyboard = qwertyKeyboard;

                updateShiftState(attribute);
        }

        // Adapt the enter key of the chosen keyboard to the editor's action.
        Resources resources = getResources();
        // The enter key is changed on the shared layout object, so the change stays until the next
        // onStartInput; a layout with no enter key is left alone.
        Keyboard.Key enterKey = currentKeyboard.enterKey;
        if (enterKey != null) {
            // IME_FLAG_NO_ENTER_ACTION is part of the mask, so when it is set the value matches no
            // action case and the default return icon is used; for example IME_ACTION_SEARCH with
            // that flag shows the return icon, not the search icon.
            switch (attribute.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    enterKey.icon = resources.getDrawable(R.drawable.sym_keyboard_search);
                    enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_send_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_next_key);
                    break;
                default:
                    enterKey.icon = resources.getDrawable(R.drawable.ic_return_white_24dp);
                    enterKey.label = null;
                    break;
            }
        }
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);

        // The composing region ends at candidatesEnd; if the cursor or selection moves anywhere
        // else, the buffer is dropped and the region finished so the text stays as typed. For
        // example a word composed over 10–13 with the cursor tapped to 5 is finished, while normal
        // typing keeps both ends at 13.
        if (composingWord.length() > 0
                && ((newSelStart != candidatesEnd) || (newSelEnd != candidatesEnd))) {
            composingWord.setLength(0);
            recordComposingWord();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            // The batch edit groups the commit of the pending word and of the new text so the
            // editor handles them as one change; with no input connection nothing at all is done.
            ic.beginBatchEdit();
            if (composingWord.length()
                    > 0) {
                commitComposingWord(ic);
            }
            // With newCursorPosition 1 the cursor ends after the inserted text.
            ic.commitText(text, 1);
            ic.endBatchEdit();
            // Shift is recomputed after the text lands, so inserting text that ends a sentence can
            // shift the qwerty layout for the next letter.
            updateShiftState(getCurrentInputEditorInfo());
        }
    }
}
