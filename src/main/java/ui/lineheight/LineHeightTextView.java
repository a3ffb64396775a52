/*
 * Text view that applies a line height from Material styling when the theme attribute
 * textAppearanceLineHeightEnabled resolves to true, or is absent. The constructor first looks for
 * a line height on the view's own MaterialTextView attributes. If none is found, it falls back to
 * the view's text appearance through applyLineHeight. setTextAppearance also runs applyLineHeight
 * after the normal appearance change. resolveDimensionPixelSize is the shared lookup that turns a
 * styled value, direct or theme-referenced, into pixels.
 */
package ui.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import com.google.android.material.R.styleable;

import app.theme.ThemeOverlayUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with a theme overlay before the superclass sees it, and
        // getContext() below returns that wrapped context.
        super(ThemeOverlayUtils.wrapWithThemeOverlay(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray a = theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Tries MaterialTextView indices 1 then 2 and takes the first non-negative size. -1
            // means neither was set.
            int lineHeight = resolveDimensionPixelSize(themedContext, a, 1, 2);
            a.recycle();
            // Without a line height on the view itself, fall back to its text appearance.
            if (lineHeight == -1) {
                a = theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance resource. -1 means the view has none, so no
                // line height is applied.
                int resourceId = a.getResourceId(0, -1);
                a.recycle();
                if (resourceId != -1) {
                    applyLineHeight(theme, resourceId);
                }
            }
        }
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... attributeIndices) {
        int result = -1;
        // The loop stops at the first index that gives a size of 0 or more. For indices (1, 2), if
        // index 1 is unset its lookup gives -1, and if index 2 gives 24, the method returns 24.
        // With no indices, or none set, it returns -1.
        for (int attributeIndex = 0; attributeIndex < attributeIndices.length && result < 0; attributeIndex++) {
            int attr = attributeIndices[attributeIndex];
            TypedValue value = new TypedValue();
            // Type 2 is a theme attribute reference, resolved against the current theme.
            if (a.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // The referenced theme attribute id in value.data is resolved into a one-entry
                // array, read and recycled.
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                result = typedArray.getDimensionPixelSize(0, -1);
                typedArray.recycle();
            } else {
                // An absent value yields the -1 default here, so the loop moves on to the next
                // index.
                result = a.getDimensionPixelSize(attr, -1);
            }
        }
        return result;
    }

    @Override // androidx.appcompat.widget.AppCompatTextView
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, so a line height found next overrides any
        // line spacing it set.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public final void applyLineHeight(Resources.Theme theme, int textAppearance) {
        TypedArray a = theme.obtainStyledAttributes(textAppearance, styleable.MaterialTextAppearance);
        // Material 1.2.1's MaterialTextAppearance holds the two line heights at 0 and 1.
        int lineHeight = resolveDimensionPixelSize(getContext(), a, 0, 1);
        a.recycle();
        // A size of 0 is applied; only the -1 "not found" result is skipped.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
