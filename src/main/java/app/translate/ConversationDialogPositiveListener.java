/*
 * Positive-button handler for a dialog on the conversation screen. It clears every message through
 * the fragment's view model and then makes the empty view visible, since no messages remain to
 * show. It relies on the fragment's binding being non-null when the button is pressed.
 */
package app.translate;

import android.content.DialogInterface;
import android.view.View;

import com.ixsalin.voicekeyboard.translator.uaplc.databinding.FragmentConversationBinding;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment;

public final class ConversationDialogPositiveListener implements DialogInterface.OnClickListener {
    public final Conversation_Fragment fragment;

    public ConversationDialogPositiveListener(Conversation_Fragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Conversation_Fragment fragment = this.fragment;
        fragment.getViewModel().clearAllMessages();
        FragmentConversationBinding binding = fragment.binding;
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
