/*
 * Chat row for a "to" message, inflated from conversation_to_row, showing the translation above
 * the source text and handing speaker clicks to a ClickListener built with this item.
 */
package app.translate;

import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class ConversationToItem extends Item<GroupieViewHolder> {
    public final String message;
    public final TextToSpeech speaker;
    public final String translation;

    public ConversationToItem(String message, String translation, TextToSpeech speaker) {
        super();
        this.message = message;
        this.translation = translation;
        this.speaker = speaker;
    }

    /**
     * tvChatTo gets the translation and tvChatTo2 the message; setting the listener on each bind
     * keeps a reused row tied to its current item.
     */
    @Override
    public final void bind(GroupieViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvChatTo)).setText(translation);
        ((TextView) holder.itemView.findViewById(R.id.tvChatTo2)).setText(message);
        ((ImageView) holder.itemView.findViewById(R.id.ivspeakerto)).setOnClickListener(new ClickListener(this, 1));
    }

    /**
     * The ids used in bind must exist in this layout, or findViewById returns null and the cast
     * call fails.
     */
    @Override
    public final int getLayout() {
        return R.layout.conversation_to_row;
    }
}
