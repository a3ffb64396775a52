/*
 * Handles view clicks for several screens from one class. The int given to the constructor picks a
 * branch, and the owner object is cast to the type that branch expects, so a mismatched pair
 * throws ClassCastException on click. Branch 0 starts a speech recognizer activity and branch 1
 * reads a translation aloud. Branch 2 navigates from the home screen to settings. Any other value
 * checks the translator screen's input, then either launches a translation coroutine or shows a
 * toast naming what is missing.
 */
package app.translate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.ActionOnlyNavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import utils.NavigationUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// One listener class shared by several screens; type selects the behaviour.
public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own owner types; every other value, including negatives, falls
     * into the default translator branch.
     */
    public final int type;
    public final Object owner;

    public ClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        int type = this.type;
        switch (type) {
            case 0: {
                Conversation_Fragment fragment = (Conversation_Fragment) owner;
                fragment.checkAudioPermission();
                // If the permission is not already held at
                // this moment, the click does nothing more.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    // The recognizer language is derived from the fragment's current source
                    // language name at click time.
                    intent.putExtra("android.speech.extra.LANGUAGE", fragment.getLanguageCode(fragment.getFromLanguageName()));
                    intent.putExtra("android.speech.extra.PROMPT", "Speak To convert into text");
                    try {
                        // Set before the launch, so it stays true even when startActivityForResult
                        // throws and only the toast is shown.
                        fragment.isFromListening = true;
                        // Request code 101 is returned with the recognizer's result to the
                        // fragment's activity-result callback.
                        fragment.startActivityForResult(intent, 101);
                    } catch (Exception e) {
                        Toast.makeText(fragment.requireContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                ConversationToItem item = (ConversationToItem) owner;
                // QUEUE_FLUSH drops any utterance still queued or playing, so repeated taps
                // restart speech instead of stacking it.
                item.speaker.speak(item.translation, TextToSpeech.QUEUE_FLUSH, null, "");
                break;
            }
            case 2: {
                HomeFragment home = (HomeFragment) owner;
                // Action-only directions carry no arguments; navigation goes through
                // NavigationUtils with the fragment's context and controller.
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_nav_home_to_settings_Fragment);
                NavigationUtils.navigate(home.requireContext(), directions, home.getNavController());
                break;
            }
            default: {
                Translator translator = (Translator) owner;
                TranslatorBinding binding = translator.binding;
                String text = binding.inputText.getText().toString();
                Context context;
                String message;
                // Checks run in a fixed order (empty text, then source code, then target code), so
                // only the first problem is reported. Language codes are compared with the literal
                // text "null", not with a null reference.
                if (text.length() == 0) {
                    context = translator.requireContext();
                    message = "Source Text is Empty";
                } else {
                    if ("null".equals(translator.fromLanguageCode)) {
                        context = translator.requireContext();
                        message = "Please Select A Source Language";
                    } else {
                        if (!"null".equals(translator.toLanguageCode)) {
                            // The translation runs on the main dispatcher in a scope built from
                            // the translator's coroutine context, using the text read at click
                            // time.
                            BuildersKt.launch(
                                    CoroutineScopeKt.CoroutineScope(translator.getCoroutineContext()),
                                    Dispatchers.getMain(),
                                    CoroutineStart.DEFAULT,
                                    (scope, continuation) -> TranslateTextCoroutineKt.translateText(translator, text, translator.fromLanguageCode, translator.toLanguageCode, continuation));
                            // Returning here skips the toast below, which is reached only in the
                            // three failure cases.
                            return;
                        }
                        context = translator.requireContext();
                        message = "Please Select A Language for translation";
                    }
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
