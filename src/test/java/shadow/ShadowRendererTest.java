/*
 * Checks that ShadowRenderer.setBaseColor keeps the base colour's RGB (0x112233 here) and gives it
 * fixed alphas: 0x44 for the start colour and the ambient paint, 0x14 for the middle and 0x00 for
 * the end.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
    @Test
    public void baseColourGivesTheThreeColoursAndTheAmbientPaint() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.setBaseColor(0xFF112233);
        assertEquals(0x44112233, renderer.startColor);
        assertEquals(0x14112233, renderer.middleColor);
        assertEquals(0x00112233, renderer.endColor);
        assertEquals(0x44112233, renderer.ambientPaint.getColor());
    }
}
