/*
 * Checks that perform moves the BottomSheetBehavior to the state the listener was built with and
 * returns true. It works with a null second argument.
 */
package app.sheet;

import static org.junit.Assert.*;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetStateListenerTest {
    @Test
    public void commandSetsTheSheetState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        View sheet = new View(RuntimeEnvironment.getApplication());
        assertTrue(new BottomSheetStateListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(sheet, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
