/*
 * On each click, builds a navigation action from the Translator's current from and to country
 * names plus the two flag ints fixed at construction, then hands it to the Translator's
 * NavController.
 */
package app.translate;

import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {

    public final Translator translator;
    public final int fromFlag;
    public final int toFlag;

    @Override
    public final void onClick(View v) {
        Translator fragment = translator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The names are read at click time, not cached, while the flags keep whatever values the
        // constructor was given.
        String fromCountryName = fragment.fromCountryName();
        String toCountryName = fragment.toCountryName();
        SpeechToTextToToCountryAction action = new SpeechToTextToToCountryAction(
                fromCountryName,
                fromFlag,
                toCountryName,
                toFlag
        );
        fragment.getNavController().navigate(action);

    }

    public NavigateClickListener(Translator translator, int fromFlag, int toFlag) {
        this.translator = translator;
        this.fromFlag = fromFlag;
        this.toFlag = toFlag;
    }
}
