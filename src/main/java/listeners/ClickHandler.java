/*
 * Runs one of four click actions chosen by kind, casting target to the type that action needs.
 * Kind 0 opens a fixed web page in a Chrome custom tab from a SetKeyboard activity. Kind 1 speaks
 * a conversation item's message. Kind 2 reads saved language and flag choices and navigates from
 * the home screen to the conversation screen. Any other kind shares a Translator's translated
 * text. If target does not match kind, the cast throws ClassCastException.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import app.keyboard.KeyboardUtils;
import app.translate.ConversationFromItem;
import home.ActionNavHomeToConversationFragment;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Must be a SetKeyboard, ConversationFromItem, HomeFragment or Translator, matching kind.
     */
    public final Object target;  // Generic object to store the reference
    /**
     * Values 0, 1 and 2 pick fixed actions; every other value falls through to the share action.
     */
    public final int kind;
    public ClickHandler(Object target, int kind) {
        this.kind=kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                SetKeyboard activity = (SetKeyboard) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder ();
                // Tints the custom tab toolbar with the app's primary colour.
                builder.setToolbarColor (ContextCompat.getColor(activity, R.color.primaryColor));
                CustomTabsIntent tabsIntent = builder.build();
                Uri uri = Uri.parse("https://developer.example/privacy-policy.html");

                tabsIntent.intent.setPackage("com.android.chrome");
                if (uri != null) {
                    tabsIntent.intent.setData(uri);
                    Intent chromeIntent = tabsIntent.intent;
                    ContextCompat.startActivity(activity, chromeIntent, null);
                }
                break;

            case 1:
                ConversationFromItem item = (ConversationFromItem) target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Log.d("BTN CLICKED", "CLICKED");
                Log.d("BTN CLICKED", "CLICKED");
                // QUEUE_FLUSH drops any utterance still queued, so only this message is heard.
                item.speaker.speak(item.message, TextToSpeech.QUEUE_FLUSH, null, "");

                break;

            case 2:
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Missing preferences fall back to English and Nepali, with the United States and
                // Nepal flag drawables.
                String fromLanguage = fragment.getMSharedPreferences().getString("fromlangconvo", "English (En)");
                String toLanguage = fragment.getMSharedPreferences().getString("tolangconvo", "Nepali (नेपाली)");
                int fromFlag = fragment.getMSharedPreferences().getInt("fromflagconvo", R.drawable.united_states_of_america);
                int toFlag = fragment.getMSharedPreferences().getInt("toflagconvo", R.drawable.nepal);

                // Passes both language names and flag resource ids to the conversation screen
                // through the navigation action.
                ActionNavHomeToConversationFragment action = new ActionNavHomeToConversationFragment(String.valueOf(fromLanguage),fromFlag,String.valueOf(toLanguage),toFlag);
                KeyboardUtils.navigate(fragment.requireContext(), action,fragment.getNavController());
                break;
            default:
                Translator translator = (Translator) target;

                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Access target-specific data

                TranslatorBinding binding = translator.binding;
                Intrinsics.checkNotNull(binding);
                CharSequence text = binding.tvtranslatedtext.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.tvtranslatedtext.text");
                // An empty translation shows a toast instead of opening the share sheet.
                if (text.length() == 0) {
                    Toast.makeText(translator.requireContext(), "Nothing to share", Toast.LENGTH_SHORT).show();
                } else {
                    TranslatorBinding shareBinding = translator.binding;
                    Intrinsics.checkNotNull(shareBinding);
                    // Reads the text again and trims surrounding whitespace before sharing it.
                    String sharedText = StringsKt.trim((CharSequence) shareBinding.tvtranslatedtext.getText().toString()).toString();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", sharedText);
                    // The chooser asks the user to pick a receiving app each time.
                    translator.startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
        }
    }

}
