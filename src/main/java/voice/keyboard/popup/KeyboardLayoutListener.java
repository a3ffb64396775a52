package voice.keyboard.popup;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Objects;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VoiceInputPopup popup;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.popup.anchorView.getWindowVisibleDisplayFrame(rect);
        VoiceInputPopup popup = this.popup;
        Objects.requireNonNull(popup);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) popup.context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        // Hidden height is the screen height minus the visible frame, minus the status bar when
        // that dimen exists. Example: 2000 - 1100 - 60 = 840, so the popup becomes 840px high.
        int height = metrics.heightPixels - (rect.bottom - rect.top);
        int identifier = this.popup.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            height -= this.popup.context.getResources().getDimensionPixelSize(identifier);
        }
        // More than 100 hidden pixels means the soft keyboard is shown.
        if (height > 100) {
            VoiceInputPopup popup1 = this.popup;
            popup1.keyboardHeight = height;
            // A width of -1 is MATCH_PARENT.
            popup1.setPopupSize(-1, height);
            if (!this.popup.keyboardVisible) {
                VoiceInputPopup popup2 = this.popup;
                VoiceInputPopup.PopupStateListener listener = popup2.popupStateListener;
                if (listener != null) {
                    int keyboardHeight = popup2.keyboardHeight;
                    Objects.requireNonNull(listener);
                }
            }
            VoiceInputPopup popup2 = this.popup;
            popup2.keyboardVisible = Boolean.TRUE;
            // A show requested before the keyboard appeared happens here, at bottom gravity (80),
            // and only once.
            if (popup2.pendingShow) {
                VoiceInputPopup popup3 = this.popup;
                popup3.showAtLocation(popup3.anchorView, 80, 0, 0);
                this.popup.pendingShow = Boolean.FALSE;
            }
        } else {
            // At 100px or less the keyboard counts as hidden. The popup keeps its last size.
            VoiceInputPopup popup1 = this.popup;
            popup1.keyboardVisible = Boolean.FALSE;
            VoiceInputPopup.PopupStateListener listener = popup1.popupStateListener;
            if (listener != null) {
                Objects.requireNonNull(listener);
            }
        }
    }

    public KeyboardLayoutListener(VoiceInputPopup popup) {
        this.popup = popup;
    }
}
