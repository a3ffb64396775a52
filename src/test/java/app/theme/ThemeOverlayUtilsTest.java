/*
 * Checks wrapWithThemeOverlay. It wraps the context once in the style named by
 * materialThemeOverlay and applies the android:theme style on top. A context it already wrapped
 * comes back unchanged. When the attributes name no overlay, the base context itself comes back.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    @Test
    public void wrapsOncePerOverlayAndAppliesTheExplicitThemeOnTop() {
        Context base = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.UiHelpers.Red")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.UiHelpers.Green").build();
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(base, attrs, 0, 0);
        // The wrapper's own theme id is the style from materialThemeOverlay, not the one from
        // android:theme.
        assertEquals(R.style.ThemeOverlay_UiHelpers_Red, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue primary = new TypedValue();
        wrapped.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // colorPrimary resolves to 0xFF00FF00, the value that wins when the android:theme style is
        // applied after the overlay.
        assertEquals(0xFF00FF00, primary.data);
        // Wrapping the result again returns the same object, so wrapping twice does not stack a
        // second wrapper.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
        // No overlay attribute, so no wrapper is created.
        assertSame(base, ThemeOverlayUtils.wrapWithThemeOverlay(base, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
