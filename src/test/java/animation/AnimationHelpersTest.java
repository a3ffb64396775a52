/*
 * Checks three animation helpers on concrete numbers: ColorEvaluator blending,
 * MotionUtils.clampedLerp mapping a fraction window onto a value range, and ChildrenAlphaProperty
 * spreading one alpha to every child of a group.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationHelpersTest {
    @Test
    public void colorsBlendInLinearLightLerpClampsAndChildrenAlphaFollows() {
        // Channels meet at 0.5 in linear light (186, not 128); alpha blends as stored.
        assertEquals(0xFFBABABA, ColorEvaluator.instance.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x80000000, ColorEvaluator.instance.evaluate(0.5f, 0x00000000, 0xFF000000));

        // The fraction window 0.2 to 0.6 maps onto 10 to 20. A fraction of 0.1 lies before the
        // window and clamps to 10, 0.7 lies after it and clamps to 20, and 0.4 is halfway, giving
        // 15.
        assertEquals(10f, MotionUtils.clampedLerp(10f, 20f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(20f, MotionUtils.clampedLerp(10f, 20f, 0.2f, 0.6f, 0.7f), 0f);
        assertEquals(15f, MotionUtils.clampedLerp(10f, 20f, 0.2f, 0.6f, 0.4f), 1e-4f);

        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(group.getContext()), second = new View(group.getContext());
        group.addView(first);
        group.addView(second);
        // Children that were never touched make the group read as fully opaque.
        assertEquals(1f, ChildrenAlphaProperty.instance.get(group), 0f);
        ChildrenAlphaProperty.instance.set(group, 0.3f);
        assertEquals(0.3f, ChildrenAlphaProperty.instance.get(group), 0f);
        // Each of the two children receives 0.3, so their alphas add up to 0.6.
        assertEquals(0.6f, first.getAlpha() + second.getAlpha(), 1e-6f);
    }
}
