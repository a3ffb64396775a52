/*
 * A layout listener that copies the anchor view's height into the emoji popup on every global
 * layout. It keeps the panel the same size as the view it covers, and it also resizes a panel that
 * is already showing.
 */
package emoji;

import android.view.ViewTreeObserver;

/**
 * Keeps the emoji popup as tall as the keyboard view once that view is laid out.
 */
public final class EmojiPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiPopupWindow popup;

    public EmojiPopupLayoutListener(EmojiPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onGlobalLayout() {
        int height = popup.anchorView.getHeight();
        // A height of 0 means the anchor is not laid out yet; an equal height needs no change,
        // which avoids updating on every layout pass.
        if (height > 0 && height != popup.getHeight()) {
            popup.setHeight(height);
            if (popup.isShowing()) {
                // -1 keeps the current width and changes only the height of the popup on screen.
                popup.update(-1, height);
            }
        }
    }
}
