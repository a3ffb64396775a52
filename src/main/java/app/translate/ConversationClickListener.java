package app.translate;

import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;

/**
 * Opens the from-country picker from the conversation screen. The flags are fixed at construction,
 * while the language names are read from the fragment on each click.
 */
public final class ConversationClickListener implements View.OnClickListener {

    public final Conversation_Fragment fragment;
    public final int fromFlag;
    public final int toFlag;

    public ConversationClickListener(Conversation_Fragment fragment, int fromFlag, int toFlag) {
        super();
        this.fragment = fragment;
        this.fromFlag = fromFlag;
        this.toFlag = toFlag;
    }

    @Override
    public final void onClick(View view) {
        Conversation_Fragment fragment = this.fragment;
        int fromFlag = this.fromFlag;
        int toFlag = this.toFlag;

        String toLanguageName = fragment.getToLanguageName();
        String fromLanguageName = fragment.getFromLanguageName();
        ActionConversationToFromCountry action = new ActionConversationToFromCountry(toLanguageName, fromFlag, fromLanguageName, toFlag);
        fragment.getNavController().navigate(action);
    }
}
