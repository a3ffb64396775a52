/*
 * Chat row for a "from" message, bound by Groupie into the conversation_from_row layout, showing
 * the translation and the source text and wiring the speaker icon to a ClickHandler built with
 * this item.
 */
package app.translate;

import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import listeners.ClickHandler;

public final class ConversationFromItem extends Item<GroupieViewHolder> {
    public final String message;
    public final TextToSpeech speaker;
    public final String translation;

    public ConversationFromItem(String message, String translation, TextToSpeech speaker) {
        super();
        this.message = message;
        this.translation = translation;
        this.speaker = speaker;
    }

    /**
     * The translation goes into tvChatFrom and the original message into tvChatFrom2; the listener
     * is replaced on every bind, so a recycled view always acts for the item bound last.
     */
    @Override
    public final void bind(GroupieViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvChatFrom)).setText(translation);
        ((TextView) holder.itemView.findViewById(R.id.tvChatFrom2)).setText(message);
        ((ImageView) holder.itemView.findViewById(R.id.ivspeakerfrom)).setOnClickListener(new ClickHandler(this, 1));
    }

    /**
     * Groupie inflates this layout, and bind looks up views inside it by id.
     */
    @Override
    public final int getLayout() {
        return R.layout.conversation_from_row;
    }
}
