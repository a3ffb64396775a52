/*
 * Watches global layout changes to detect the soft keyboard and size the voice popup to match it.
 * The hidden height is the display height minus the visible window frame, less the status bar
 * height when that resource exists. For example, a 2400 px display with a 1400 px visible frame
 * and an 80 px status bar gives 920. Above 100 px, the popup takes that height at full width,
 * keyboardVisible is set, and any pending show is performed once.
 */
package voice.keyboard.popup;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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
        int height = metrics.heightPixels - (rect.bottom - rect.top);
        int identifier = this.popup.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and then no status bar height is
        // subtracted.
        if (identifier > 0) {
            height -= this.popup.context.getResources().getDimensionPixelSize(identifier);
        }
        // More than 100 hidden pixels means the soft keyboard is shown.
        if (height > 100) {
            popup.keyboardHeight = height;
            // The keyboard height is set before the popup is shown below, so it appears at the
            // measured height.
            popup.setPopupSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
            if (!this.popup.keyboardVisible) {
                VoiceInputPopup.PopupStateListener listener = popup.popupStateListener;
                if (listener != null) {
                    int keyboardHeight = popup.keyboardHeight;
                    Objects.requireNonNull(listener);
                }
            }
            popup.keyboardVisible = Boolean.TRUE;
            // A show requested before the keyboard appeared happens here, at bottom gravity,
            // and only once.
            if (popup.pendingShow) {
                popup.showAtLocation(popup.anchorView, Gravity.BOTTOM, 0, 0);
                this.popup.pendingShow = Boolean.FALSE;
            }
        } else {
            // At 100 px or less, the keyboard counts as hidden. The popup's size and
            // keyboardHeight keep their last values.
            popup.keyboardVisible = Boolean.FALSE;
            VoiceInputPopup.PopupStateListener listener = popup.popupStateListener;
            if (listener != null) {
                Objects.requireNonNull(listener);
            }
        }
    }

    public KeyboardLayoutListener(VoiceInputPopup popup) {
        this.popup = popup;
    }
}
