/*
 * A holder for the emoji selection callback; the private constructor keeps it from being
 * instantiated.
 */
package emoji;

import emojimodel.EmojiItem;

/**
 * The emoji panel's callback type; the panel itself is the grid of EmojiPopupWindow.
 */
public final class EmojiPanel {

    private EmojiPanel() {
    }

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(EmojiItem item);
    }
}
