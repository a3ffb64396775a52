package app.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * On its accessibility command, hands the stored state value to the behavior.
 */
public final class BottomSheetStateListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        behavior.setState(state);
        // Always true, so the command is always consumed.
        return true;
    }

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }
}
