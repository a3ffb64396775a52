/*
 * Click handler that opens a language picker from either the conversation screen or the translator
 * screen, chosen by an int mode fixed at construction. Mode 0 casts the fragment to
 * Conversation_Fragment and navigates with ActionConversationToToCountry. Any other mode casts it
 * to Translator and navigates with SpeechToTextToFromCountryAction. Language names are read from
 * the fragment when clicked, while the flags come from the constructor.
 */
package app.translate;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;


public final class NavigationClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int fromFlag;
    public final int toFlag;

    /**
     * The flag order here is from then to, unlike ConversationClickListener, which takes to then
     * from.
     */
    public NavigationClickListener(Fragment fragment, int fromFlag, int toFlag, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.fromFlag = fromFlag;
        this.toFlag = toFlag;

    }

    /**
     * 0 selects the conversation branch and every other value selects the translator branch.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {

                // Throws ClassCastException if mode 0 was paired with a fragment of another type.
                Conversation_Fragment fragment = (Conversation_Fragment) this.fragment;
                int fromFlag = this.fromFlag;
                int toFlag = this.toFlag;

                String fromLanguageName = fragment.getFromLanguageName();
                String toLanguageName = fragment.getToLanguageName();
                ActionConversationToToCountry action = new ActionConversationToToCountry(fromLanguageName, fromFlag, toLanguageName, toFlag);
                fragment.getNavController().navigate(action);
                return;
            }
            default: {

                Translator fragment = (Translator) this.fragment;
                int fromFlag = this.fromFlag;
                int toFlag = this.toFlag;

                String fromLanguageName = fragment.getFromLanguageName();
                String toLanguageName = fragment.getToLanguageName();
                // This action takes the to pair first, so the names and flags are passed in
                // reverse of this branch's local order.
                SpeechToTextToFromCountryAction action = new SpeechToTextToFromCountryAction(toLanguageName, toFlag, fromLanguageName, fromFlag);
                fragment.getNavController().navigate(action);
                return;
            }
        }
    }
}
