/*
 * Starts speech recognition when the microphone icon is clicked. It swaps the icon for the status
 * text and the Lottie animation, shows the listening string and starts recognition with the
 * popup's prepared intent. VoiceInputPopup's onEndOfSpeech and onError restore the icon.
 */
package voice.keyboard.popup;

import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

public final class StartListeningClickListener implements View.OnClickListener {
    public final VoiceInputPopup popup;

    @Override
    public final void onClick(View view) {
        this.popup.micIcon.setVisibility(View.INVISIBLE);
        this.popup.statusText.setVisibility(View.VISIBLE);
        this.popup.statusText.setText(R.string.listening);
        this.popup.micAnimation.setVisibility(View.VISIBLE);
        this.popup.micAnimation.animate();
        this.popup.micAnimation.playAnimation();
        // Results arrive later through the popup's RecognitionListener callbacks, because the
        // constructor registered the popup as listener.
        this.popup.speechRecognizer.startListening(this.popup.recognizerIntent);
    }

    public StartListeningClickListener(VoiceInputPopup popup) {
        this.popup = popup;
    }
}
