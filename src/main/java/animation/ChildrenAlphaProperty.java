/*
 * Animates one alpha value across all direct children of a ViewGroup, storing it in a view tag so
 * that get returns the last value set instead of reading any child.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Float get(ViewGroup viewGroup) {
        Float tag = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // If no value has been set yet, the group reports fully opaque 1.0.
        return tag != null ? tag : Float.valueOf(1.0f);
    }

    @Override
    public final void set(ViewGroup viewGroup, Float value) {
        float alpha = value.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        // Only children present at this call are changed; children added later keep their own
        // alpha.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
