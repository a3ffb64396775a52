/*
 * Answers each new list of stored conversation rows by clearing the fragment's adapter and
 * refilling it in list order, then showing the empty view or scrolling to the newest row.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import app.translate.ConversationFromItem
import app.translate.ConversationToItem
import app.translate.Convo
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment

/** Rebuilds the chat from the stored rows: "from" rows and "to" rows, or the empty view. */
class ConversationObserver(private val fragment: Conversation_Fragment) : Observer<List<Convo>> {
    override fun onChanged(rows: List<Convo>) {
        val adapter = fragment.getAdapter()
        adapter.clear()
        for (row in rows) {
            // Only a from value of exactly "from" gives a from item; any other value gives a to
            // item.
            adapter.add(
                if (row.from == "from") ConversationFromItem(row.source, row.translation, fragment.textToSpeech)
                else ConversationToItem(row.source, row.translation, fragment.textToSpeech)
            )
        }
        // Without a binding the adapter is still refilled, but the view steps are skipped.
        val binding = fragment.binding ?: return
        binding.emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // Scrolls to the last index: 3 rows go to position 2.
        if (rows.isNotEmpty()) binding.rvConversation.scrollToPosition(rows.size - 1)
    }
}
