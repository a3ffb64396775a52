package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.ClickAction;

/**
 * On click, hands the stored state value to the behavior.
 */
public final class BottomSheetStateListener implements ClickAction {

    public final BottomSheetBehavior behavior;
    public final int state;

    @Override
    public final boolean onClick(View window) {
        behavior.B(state);
        // Always true, so the click is always consumed.
        return true;
    }

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }
}
