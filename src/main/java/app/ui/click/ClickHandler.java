/*
 * Routes a click to one of three owners, chosen by type. A type of 1 runs a ClickAction. A type of
 * 2 opens the system input-method settings from a SetKeyboard activity. Any other value translates
 * the Translator fragment's input text. The owner must match the type its case casts to, or the
 * click throws ClassCastException.
 */
package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding;

import voice.keyboard.popup.PickIntentPrefs;

public final class ClickHandler implements View.OnClickListener {
    // Selects which kind of owner this listener acts for
    public final int type;
    /**
     * Cast on each click according to type.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                ((ClickAction) this.owner).perform();
                return;
            case 2: {
                SetKeyboard activity = (SetKeyboard) this.owner;
                try {
                    // If no activity handles the settings intent, the exception skips
                    // markPickFromIntent and the click does nothing.
                    activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                    PickIntentPrefs.markPickFromIntent(activity);
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            }
            default: {
                Translator translator = (Translator) this.owner;
                TranslatorBinding binding = translator.binding;
                // The text is read from the binding at click time, so the current contents of the
                // field are translated.
                translator.translate(binding.inputText.getText().toString());
                return;
            }
        }
    }

    public ClickHandler(Object owner, int flag) {
        super();
        this.type = flag;
        this.owner = owner;
    }
}
