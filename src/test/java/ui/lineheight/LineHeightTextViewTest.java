/*
 * Checks that LineHeightTextView takes its line height from its own lineHeight attribute or from
 * its text appearance. It also checks that the LineHeightOff theme overlay stops the
 * text-appearance value, both at construction and in setTextAppearance.
 */
package ui.lineheight;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    @Test
    public void lineHeightComesFromAttributesOrTextAppearanceWhileTheThemeAllows() {
        // The Material light theme wraps the test application, and the off context below layers
        // the overlay on top of it.
        Context material = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        AttributeSet own = Robolectric.buildAttributeSet().addAttribute(R.attr.lineHeight, "20px").build();
        assertEquals(20, new LineHeightTextView(material, own).getLineHeight());
        AttributeSet appearance = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.UiHelpers.Tall").build();
        // 30 px is the line height TextAppearance.UiHelpers.Tall gives, against the 20 px set
        // directly.
        assertEquals(30, new LineHeightTextView(material, appearance).getLineHeight());

        Context off = new ContextThemeWrapper(material, R.style.ThemeOverlay_UiHelpers_LineHeightOff);
        assertNotEquals(30, new LineHeightTextView(off, appearance).getLineHeight());
        LineHeightTextView view = new LineHeightTextView(material, null);
        // The context passed here decides, not the view's own, since the view was built with the
        // plain Material theme.
        view.setTextAppearance(off, R.style.TextAppearance_UiHelpers_Tall);
        assertNotEquals(30, view.getLineHeight());
    }
}
