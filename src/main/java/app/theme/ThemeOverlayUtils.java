/*
 * Wraps a context in the materialThemeOverlay theme named by a view's attributes or default style,
 * when one is set and the context does not already use it. On top of that overlay it re-applies
 * any declared theme attribute, so the explicit theme wins. In every other case the context is
 * returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttrs =
            new int[]{com.ixsalin.voicekeyboard.translator.uaplc.R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context ctx, AttributeSet attrs, int attr, int style) {
        Context wrapper;

        // Reads the overlay from attrs, then from the default style attribute and style; a result
        // of 0 means none was found.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, overlayAttrs, attr, style);
        int themeOverlayId = ta.getResourceId(0, 0);
        ta.recycle();

        // Skips wrapping when ctx is already a ContextThemeWrapper with this exact theme, so the
        // same overlay is not stacked twice.
        if (!(ctx instanceof ContextThemeWrapper)
                || ((ContextThemeWrapper) ctx).getThemeResId() != themeOverlayId) {

            final boolean useMaterialThemeOverlay = themeOverlayId != 0;

            if (useMaterialThemeOverlay) {
                wrapper = new ContextThemeWrapper(ctx, themeOverlayId);

                // Attempt to apply any explicitly declared theme attributes
                ta = ctx.obtainStyledAttributes(attrs, themeAttrs);
                int androidThemeId = ta.getResourceId(0, 0);

                if (androidThemeId == 0) {
                    // The theme at index 0 of themeAttrs takes priority, and the appcompat
                    // attribute at index 1 is only a fallback.
                    androidThemeId = ta.getResourceId(1, 0);
                }

                ta.recycle();

                if (androidThemeId != 0) {
                    // Passing force as true lets the declared theme's values override those the
                    // overlay set.
                    wrapper.getTheme().applyStyle(androidThemeId, true);
                }

                return wrapper;
            }
        }

        return ctx;
    }
}
