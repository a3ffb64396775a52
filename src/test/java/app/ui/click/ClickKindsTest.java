/*
 * Checks two click kinds, selected by their integer code. ClickListener with kind 0 toggles an
 * EditText's password mask through its holder and calls refresh. ClickHandler with kind 1 runs its
 * action.
 */
package app.ui.click;

import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickKindsTest {
    @Test
    public void kind0TogglesThePasswordMaskAndKeepsTheCaret() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setText("secret");
        et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret sits mid-text, so the test can see that it stays at 3 when the transformation
        // changes.
        et.setSelection(3);
        // A one-element array lets the anonymous holder increment the count.
        int[] refreshes = {0};
        PasswordFieldHolder h = new PasswordFieldHolder() {
            public EditText getPasswordField() { return et; }
            public void refresh() { refreshes[0]++; }
        };
        ClickListener l = new ClickListener(h, 0);
        l.onClick(et);
        // The first click removes the mask, keeps the caret and calls refresh once.
        assertNull(et.getTransformationMethod());
        assertEquals(3, et.getSelectionEnd());
        assertEquals(1, refreshes[0]);
        // The second click puts the mask back, so the listener toggles rather than only clearing.
        l.onClick(et);
        assertTrue(et.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void clickHandlerKind1PerformsItsAction() {
        int[] runs = {0};
        // The cast picks ClickAction as the lambda's type; a null view is enough for kind 1.
        new ClickHandler((ClickAction) () -> runs[0]++, 1).onClick(null);
        assertEquals(1, runs[0]);
    }
}
