/*
 * Click handler on the conversation screen that opens the "from" country picker, passing the
 * fragment's current language names with the flag ints fixed when the listener was created.
 */
package app.translate;

import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;

public final class ConversationClickListener implements View.OnClickListener {

    public final Conversation_Fragment fragment;
    public final int toFlag;
    public final int fromFlag;

    public ConversationClickListener(Conversation_Fragment fragment, int toFlag, int fromFlag) {
        super();
        this.fragment = fragment;
        this.toFlag = toFlag;
        this.fromFlag = fromFlag;
    }

    @Override
    public final void onClick(View view) {
        Conversation_Fragment fragment = this.fragment;
        int toFlag = this.toFlag;
        int fromFlag = this.fromFlag;

        // The names are read at click time, so a language changed after construction is passed on,
        // while the flags stay as given to the constructor.
        String toLanguageName = fragment.getToLanguageName();
        String fromLanguageName = fragment.getFromLanguageName();
        // The constructor takes the to pair first, matching its own parameter order.
        ActionConversationToFromCountry action = new ActionConversationToFromCountry(toLanguageName, toFlag, fromLanguageName, fromFlag);
        fragment.getNavController().navigate(action);
    }
}
