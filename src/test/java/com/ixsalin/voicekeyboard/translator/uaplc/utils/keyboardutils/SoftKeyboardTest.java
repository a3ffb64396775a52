/*
 * Runs SoftKeyboard the way the system would. start builds a fresh activity with a focused
 * EditText, creates the service, and hands it a recording proxy for the privileged system
 * operations and a window token. It then starts input on the editor and shows the window. Tests
 * tap keys through KeyboardView touch events at each key's centre, idling the main looper after
 * every tap, and check the editor text, the layout shown, started activities, popups and the
 * candidate strip. Every call to start replaces kb, edit, info and ic, so one test can restart on
 * a new editor.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.GridView;

import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;
import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes.ThemeActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import emoji.EmojiPopupWindow;

/** The keyboard as the system runs it: created, started on an editor, shown, typed on by touch. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    SoftKeyboard kb;
    EditText edit;
    EditorInfo info;
    InputConnection ic;
    /**
     * Names of every method the keyboard called on the system side, in call order, so a test can
     * check that it asked the system for something.
     */
    final List<String> systemCalls = new ArrayList<>();

    void start(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The subclass appends a committed completion to the text, so a candidate touch that
        // commits an editor completion shows up in text().
        edit = new EditText(activity) {
            @Override
            public void onCommitCompletion(CompletionInfo completion) {
                append(completion.getText());
            }
        };
        edit.setInputType(inputType);
        edit.setImeOptions(imeOptions);
        activity.setContentView(edit);
        edit.requestFocus();
        kb = Robolectric.buildService(SoftKeyboard.class).create().get();
        // The system side of the IME: records what the keyboard asks of it.
        Object ops = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInputMethodPrivilegedOperations.class}, (p, m, args) -> {
                    // Only the method name is kept; the arguments are not recorded.
                    systemCalls.add(m.getName());
                    for (Object a : args == null ? new Object[0] : args) {
                        // Completing each future argument with null ends any wait for an answer
                        // from the system, since none would otherwise come.
                        if (a instanceof CompletableFuture) ((CompletableFuture) a).complete(null);
                    }
                    // A Proxy handler that returns null for a primitive boolean result throws
                    // NullPointerException on unboxing, so boolean calls answer false and every
                    // other method gets null.
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        ((InputMethodPrivilegedOperations) ReflectionHelpers.getField(kb, "mPrivOps"))
                .set((IInputMethodPrivilegedOperations) ops);
        // The window token the system hands the IME's window (attachToken needs a display area).
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(kb, "mWindow"), "setToken",
                from(IBinder.class, new Binder()));
        info = new EditorInfo();
        // Creating the connection also fills info from the input type and IME options set above,
        // which the keyboard uses to pick its layout.
        ic = edit.onCreateInputConnection(info);
        startInput(false);
        kb.showWindow(true);
        // As on a device, the IME window takes no focus: the editor's window keeps it.
        edit.getViewRootImpl().windowFocusChanged(true);
        idle();
    }

    void startInput(boolean restarting) {
        // doStartInput is InputMethodService's own start entry, reached by reflection; restarting
        // is false for a first start and true for a restart on the same editor.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, kb, "doStartInput",
                from(InputConnection.class, ic), from(EditorInfo.class, info), from(boolean.class, restarting));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the keys of the layout shown by their first code; a missing key fails with an
     * AssertionError naming the code rather than a NullPointerException later in tap.
     */
    Keyboard.Key key(int code) {
        for (Keyboard.Key k : kb.keyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) return k;
        }
        throw new AssertionError("no key " + code + " on this layout");
    }

    /** A finger tap on the key with this code, on the layout shown. */
    void tap(int code) {
        Keyboard.Key k = key(code);
        long t = SystemClock.uptimeMillis();
        // The centre of the key, e.g. a key at x 0 with width 48 is touched at x 24, so the touch
        // lands inside it whatever its neighbours are.
        float x = k.x + k.width / 2f, y = k.y + k.height / 2f;
        kb.keyboardView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN 30 ms later at the same point, a plain press with no movement.
        kb.keyboardView.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the keyboard posts to the main looper, so the text is up to date
        // when the next line reads it.
        idle();
    }

    void type(String s) {
        // Each char is tapped using its own value as the key code, e.g. 'h' as 104, so it must be
        // a key on the layout shown.
        for (char c : s.toCharArray()) tap(c);
    }

    String text() {
        return edit.getText().toString();
    }

    @Test
    public void typesWithShiftDeletesAndEntersNewline() {
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        // A multi-line text field opens on otherQwertyKeyboard.
        assertSame(kb.otherQwertyKeyboard, kb.keyboardView.getKeyboard());
        tap(100000); // ABC: qwerty, shifted
        tap(Keyboard.KEYCODE_SHIFT); // caps lock
        tap(Keyboard.KEYCODE_SHIFT); // off
        tap(Keyboard.KEYCODE_SHIFT); // shift once
        type("hi");
        tap(32);
        type("there");
        // Only the H is capital: the single shift applied to one letter and then released.
        assertEquals("Hi there", text());
        tap(Keyboard.KEYCODE_DELETE);
        assertEquals("Hi ther", text());
        // In this field, which has no IME action, code 10 commits a newline.
        tap(10);
        assertEquals("Hi ther\n", text());
    }

    @Test
    public void enterKeyFollowsTheEditorAction() {
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT};
        String[] labels = {"Go", "Send", "Next"};
        for (int i = 0; i < actions.length; i++) {
            start(InputType.TYPE_CLASS_TEXT, actions[i]);
            // For Go, Send and Next the enter key shows the action's name as its label; each round
            // runs start again on a new editor.
            assertEquals(labels[i], key(10).label);
        }
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        // Search gets an icon and no label.
        assertNull(key(10).label);
        assertNotNull(key(10).icon);
        List<Integer> done = new ArrayList<>();
        edit.setOnEditorActionListener((v, id, e) -> done.add(id));
        tap(10);
        // Tapping it runs the editor action listener instead of typing, so the text stays empty.
        assertFalse(done.isEmpty());
        assertEquals("", text());
    }

    @Test
    public void switchesLayoutsAndPicksThemPerField() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(Keyboard.KEYCODE_SHIFT);
        assertSame(kb.otherShiftKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_SHIFT);
        assertSame(kb.otherQwertyKeyboard, kb.keyboardView.getKeyboard());
        tap(200000);
        // Code 200000 brings up symbolsKeyboard, where shift toggles between symbolsKeyboard and
        // symbolsShiftKeyboard.
        assertSame(kb.symbolsKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_SHIFT);
        assertSame(kb.symbolsShiftKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_SHIFT);
        assertSame(kb.symbolsKeyboard, kb.keyboardView.getKeyboard());
        type("7");
        assertEquals("7", text());
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        // Mode change from the symbols layout goes to qwertyKeyboard, not otherQwertyKeyboard, and
        // back again; 300000 later returns to otherQwertyKeyboard.
        assertSame(kb.qwertyKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        assertSame(kb.symbolsKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        tap(300000);
        assertSame(kb.otherQwertyKeyboard, kb.keyboardView.getKeyboard());

        start(InputType.TYPE_CLASS_NUMBER, 0);
        // The starting layout also follows the field: a number field opens on otherShiftKeyboard
        // and a password field on qwertyKeyboard.
        assertSame(kb.otherShiftKeyboard, kb.keyboardView.getKeyboard());
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        assertSame(kb.qwertyKeyboard, kb.keyboardView.getKeyboard());
        tap(Keyboard.KEYCODE_CANCEL);
        // Cancel asks the system to hide the keyboard, which shows in the proxy's recorded calls.
        assertTrue(systemCalls.contains("hideMySoftInput"));
    }

    @Test
    public void themeAndSettingsKeysOpenTheirScreens() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(17);
        // The service starts activities through the application, so the intents are read from the
        // application's shadow.
        Intent theme = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        tap(400000);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The settings key reaches HomeActivity with "settingsactivity" set to "s".
        assertEquals("s", home.getStringExtra("settingsactivity"));
    }

    @Test
    public void eachSavedThemeGivesItsLayoutAndBackground() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        List<String> themes = new ArrayList<>(Arrays.asList("black", "white"));
        // Together with black and white this gives 20 theme names, keyboard_bg3 to keyboard_bg20.
        for (int i = 3; i <= 20; i++) themes.add("keyboard_bg" + i);
        List<String> light = Arrays.asList("keyboard_bg3", "keyboard_bg7", "keyboard_bg9", "keyboard_bg10", "keyboard_bg11");
        for (String theme : themes) {
            // commit writes synchronously, so onStartInputView reads the new theme straight away.
            kb.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE).edit().putString("BACKGROUND", theme).commit();
            kb.onStartInputView(info, true);
            // Expected layout tag: black and white each have their own, the five names in light
            // take input_black, and every other keyboard_bg theme takes input_default_white.
            String layout = theme.equals("black") ? "input_default_black" : theme.equals("white") ? "input_white"
                    : light.contains(theme) ? "input_black" : "input_default_white";
            // The theme name is the failure message, so a failure names which of the 20 themes
            // broke.
            assertEquals(theme, layout, kb.inputView.getTag());
            int id = kb.getResources().getIdentifier(theme, "drawable", kb.getPackageName());
            // The keyboard background must have the colour of the drawable resource named after
            // the theme; both are cast to ColorDrawable.
            assertEquals(theme, ((ColorDrawable) kb.getDrawable(id)).getColor(),
                    ((ColorDrawable) kb.keyboardView.getBackground()).getColor());
        }
    }

    @Test
    public void micKeyWithPermissionCommitsTheRecognizedText() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(981);
        assertTrue(kb.voicePopup.isShowing());
        kb.voicePopup.getContentView().findViewById(R.id.ime_mic).performClick();
        // Clicking the popup's mic button starts listening, which the status text shows.
        assertEquals("Listening…", kb.voicePopup.statusText.getText().toString());
        Bundle results = new Bundle();
        // "results_recognition" is the key SpeechRecognizer uses for its list of results.
        results.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList("hello world")));
        ((ShadowSpeechRecognizer) Shadow.extract(kb.voicePopup.speechRecognizer)).triggerOnResults(results);
        // The recognized text is committed with a leading space and a trailing newline.
        assertEquals(" hello world\n", text());
    }

    @Test
    public void micKeyWithoutPermissionAsksAndToastsOnDenial() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(981);
        // Without RECORD_AUDIO the popup stays closed, and a permission request activity is
        // started instead.
        assertFalse(kb.voicePopup.isShowing());
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The request activity is built from the started intent, so its permission request can be
        // answered here.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Please allow mic permission to use voice typing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emojiKeyOpensThePanelAndCommitsTheTappedEmoji() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(500000);
        assertTrue(kb.emojiPopup.isShowing());
        GridView grid = kb.emojiPopup.getContentView().findViewById(R.id.emoji_grid);
        // Position 2 commits EMOJI[2] as the whole text of the empty field.
        grid.performItemClick(null, 2, 2);
        assertEquals(EmojiPopupWindow.EMOJI[2], text());
    }

    /** Draws the strip, then a finger on its second candidate. */
    void touchSecondCandidate() {
        app.keyboard.CandidateView strip = kb.candidateView;
        // The strip's candidates are set directly rather than produced by the keyboard.
        strip.candidates = new ArrayList<>(Arrays.asList("one", "two"));
        // An exact 480 by 60 px measure and layout gives draw a fixed size to lay the cells out
        // in.
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 60);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 60, Bitmap.Config.ARGB_8888));
        strip.draw(canvas);
        // draw fills cellWidths and cellOffsets, and the second cell starts where the first ends,
        // e.g. a first width of 60 puts the second at offset 60.
        assertTrue(strip.cellWidths[0] > 20 && strip.cellOffsets[1] == strip.cellWidths[0]);
        assertEquals(strip.cellWidths[0] + strip.cellWidths[1], strip.contentWidth);
        // Five pixels into the second cell, at half the strip's 60 px height.
        float x = strip.cellOffsets[1] + 5;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30, 0));
        // The strip is drawn again while the finger is down, before UP ends the touch.
        strip.draw(canvas);
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 30, 0));
    }

    @Test
    @Config(qualifiers = "land")
    public void candidateTouchCommitsTheEditorsCompletion() {
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        startInput(true); // fullscreen now, so completions are taken
        // The two completions fill the strip, and the touch then picks "beta" at index 1.
        kb.onDisplayCompletions(new CompletionInfo[]{new CompletionInfo(1, 0, "alpha"), new CompletionInfo(2, 1, "beta")});
        touchSecondCandidate();
        assertEquals("beta", text());
        // After the commit the strip holds the shared EMPTY_CANDIDATES list itself, which
        // assertSame checks.
        assertSame(app.keyboard.CandidateView.EMPTY_CANDIDATES, kb.candidateView.candidates);
    }

    @Test
    public void candidateTouchWithoutCompletionsCommitsTheComposingWord() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // Prediction is switched on in the default preferences, not in keyboard_prefs.
        PreferenceManager.getDefaultSharedPreferences(kb).edit().putBoolean("prefPrediction", true).commit();
        tap(100000);
        type("hi");
        assertEquals("Hi", kb.composingWord.toString());
        // The composing word "Hi" already shows in the editor before it is committed.
        assertEquals("Hi", text());
        touchSecondCandidate();
        // The touched candidate "two" is not inserted; the composing word is committed as it
        // stands and then cleared.
        assertEquals("Hi", text());
        assertEquals(0, kb.composingWord.length());
    }

    @Test
    public void predictionCommitsEachWordOnceBeforeASeparatorOrASymbol() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        PreferenceManager.getDefaultSharedPreferences(kb).edit().putBoolean("prefPrediction", true).commit();
        tap(200000);
        // From symbols, mode change gives qwertyKeyboard, so the letters typed are lower case.
        tap(Keyboard.KEYCODE_MODE_CHANGE); // abc
        type("hi");
        tap(32);
        type("yo");
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        tap('#');
        // Space and '#' each end a word, and each word and symbol appears exactly once.
        assertEquals("hi yo#", text());
        // without auto-complete the word goes out as it stands, then the symbol, once each
        PreferenceManager.getDefaultSharedPreferences(kb).edit().putBoolean("prefAutoComplate", false).commit();
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        type("ok");
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        tap('#');
        tap('#');
        // "ok" is followed by two '#', neither doubled nor lost.
        assertEquals("hi yo#ok##", text());
    }

    @Test
    public void conjunctKeyAndKeyTextLeaveTheCursorAfterWhatTheyAdd() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        tap(-2363);
        tap(-2363);
        // Two taps on the conjunct key give two copies of its text.
        assertEquals("క్షక్ష", text());
        // onText is the KeyboardView listener call for keys that carry text; the 7 typed
        // afterwards must land after ".com".
        kb.onText(".com");
        tap(200000);
        type("7");
        assertEquals("క్షక్ష.com7", text());
    }

    @Test
    public void draggingCandidatesNarrowerThanTheStripKeepsThemInPlace() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // touchSecondCandidate leaves the strip laid out with its two short candidates.
        touchSecondCandidate();
        app.keyboard.CandidateView strip = kb.candidateView;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 30, 0));
        // A 100 px move starts a scroll, yet the strip must not move.
        assertTrue(strip.scrolling);
        assertEquals(0, strip.getScrollX());
    }
}
