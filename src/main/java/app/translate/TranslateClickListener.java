/*
 * Click handler that reads the Translator's bound input text at click time and passes it, as a
 * plain string, to the Translator's translate method.
 */
package app.translate;

import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateClickListener implements View.OnClickListener {

    public final Translator translator;

    @Override
    public final void onClick(View view) {
        Translator fragment = translator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TranslatorBinding binding = fragment.binding;
        // Throws if the binding field is null at click time, so a click needs the view binding to
        // be set.
        Intrinsics.checkNotNull(binding);
        fragment.translate(binding.inputText.getText().toString());

    }

    public TranslateClickListener(Translator translator) {
        this.translator = translator;
    }
}
