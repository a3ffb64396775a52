/*
 * Popup window that gives a keyboard a voice input panel. The constructor inflates the mic_icons
 * layout, creates a SpeechRecognizer with this popup as its listener, and prepares an English
 * free-form recognition intent. That intent asks for one result and for partial results. It wires
 * the backspace, keyboard and mic buttons to their listener classes, which read this popup's
 * public fields. The recognition callbacks update the status text and animation. Final results go
 * into the result field and, when a result listener is set, are committed to the keyboard's input
 * connection. KeyboardLayoutListener updates keyboardHeight, keyboardVisible and pendingShow from
 * outside.
 */
package voice.keyboard.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.click.MicrophoneTask;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import emoji.EmojiPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;

public final class VoiceInputPopup extends PopupWindow implements RecognitionListener {
    /**
     * Cast to SoftKeyboardListener by DeleteKeyClickListener. While null, the backspace key does
     * nothing.
     */
    public InputConnectionHolder inputConnectionHolder;
    public PopupStateListener popupStateListener;
    /**
     * Cast to MicrophoneTask in onResults. While null, results are shown but not committed.
     */
    public ResultListener resultListener;
    public int keyboardHeight = 0;
    public Boolean pendingShow;
    /**
     * The chained assignment starts both pendingShow and keyboardVisible as Boolean.FALSE.
     */
    public Boolean keyboardVisible = pendingShow = Boolean.FALSE;
    /**
     * Holds the text of the latest final result set, with each match followed by a newline.
     */
    public String lastResult = "";
    public SpeechRecognizer speechRecognizer = null;
    public Context context;
    public View anchorView;
    public Intent recognizerIntent;
    public LottieAnimationView micAnimation;
    public ImageView micIcon;
    public TextView statusText;
    public EditText resultField;

    public interface InputConnectionHolder {
    }

    public interface PopupStateListener {
    }

    public interface ResultListener {
    }

    public VoiceInputPopup(View anchor, Context ctx) {
        super(ctx);
        this.context = ctx;
        this.anchorView = anchor;
        View layout = ((LayoutInflater) ctx.getSystemService("layout_inflater")).inflate(R.layout.mic_icons, null, false);
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.context);
        this.speechRecognizer.setRecognitionListener(this);
        this.recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        this.recognizerIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
        this.recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        this.recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
        this.recognizerIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        this.micAnimation = (LottieAnimationView) layout.findViewById(R.id.mic_animate);
        this.micIcon = (ImageView) layout.findViewById(R.id.ime_mic);
        this.statusText = (TextView) layout.findViewById(R.id.tvSpeak);
        this.micAnimation.setVisibility(View.INVISIBLE);
        this.resultField = (EditText) layout.findViewById(R.id.edTesting);
        // The delete listener is wrapped in EmojiPopupWindow.RepeatListener and attached as a
        // touch listener, not a click listener.
        layout.findViewById(R.id.emojis_backspace).setOnTouchListener(new EmojiPopupWindow.RepeatListener(new DeleteKeyClickListener(this)));
        layout.findViewById(R.id.abc_keyboard).setOnClickListener(new DismissClickListener(this));
        layout.findViewById(R.id.ime_mic).setOnClickListener(new StartListeningClickListener(this));
        setContentView(layout);
        // Asks for the soft input to stay visible while the popup is shown.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Starts at the keyboard_height dimension; KeyboardLayoutListener later replaces it with
        // the measured keyboard height.
        setPopupSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) ctx.getResources().getDimension(R.dimen.keyboard_height));
    }

    public final void setPopupSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle results) {
        ArrayList<String> matches = results.getStringArrayList("results_recognition");
        // Reset first, so each result set replaces the previous text instead of appending to it.
        this.lastResult = "";
        Iterator<String> it = matches.iterator();
        while (it.hasNext()) {
            // Each match is followed by a newline. For ["hello"], lastResult becomes "hello\n".
            this.lastResult += it.next() + "\n";
        }
        // The result field gets the trimmed text, while the status text below gets it untrimmed.
        this.resultField.setText(this.lastResult.trim());
        this.statusText.clearComposingText();
        this.statusText.setText(this.lastResult);
        Log.d("Something Happened", this.lastResult);
        ResultListener resultListener = this.resultListener;
        if (resultListener != null) {
            String result = this.lastResult;
            SoftKeyboard keyboard = ((MicrophoneTask) resultListener).keyboard;
            ArrayList list = SoftKeyboard.commonWords;
            // Commits voiceTextPrefix, a space, then the untrimmed result. A cursor position of
            // 1 places the cursor after the inserted text.
            keyboard.getCurrentInputConnection().commitText(keyboard.voiceTextPrefix + " " + result, 1);
            Log.d("text111", result);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        // Restores the idle state that StartListeningClickListener replaced: the icon is shown and
        // the animation is stopped and hidden.
        this.micIcon.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.VISIBLE);
        this.micAnimation.cancelAnimation();
        this.micAnimation.setVisibility(View.INVISIBLE);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        // Any error code shows the same not-understood string and restores the idle mic state; the
        // code itself is not inspected.
        this.statusText.setText(R.string.str_speak_not);
        this.micAnimation.cancelAnimation();
        this.micAnimation.setVisibility(View.INVISIBLE);
        this.micIcon.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.VISIBLE);
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle partialResults) {
        ArrayList<String> results = partialResults.getStringArrayList("results_recognition");
        // Only the last entry of the partial list is shown, replacing the status text each time.
        String partialResultText = results.get(results.size() - 1);
        this.statusText.setText(partialResultText);
        Log.d("TEST", "partial_results: " + partialResultText);
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle params) {
        Log.d("Something Happened", "Something Happened");
    }
}
