/*
 * Keeps paints and colours for shadow drawing. The constructor sets black as the base colour, and
 * setBaseColor derives three alpha levels from one base colour.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the paints, colours and gradient stops used to draw shadows.
 */
public final class ShadowRenderer {

    // Alpha components of the start and middle shadow colours.
    private static final int START_ALPHA = 68;
    private static final int MIDDLE_ALPHA = 20;


    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();

    // Objects for drawing into.
    public final Path path = new Path();

    /**
     * Static arrays are shared by every instance; the stop arrays place colours at gradient
     * positions between 0 and 1.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0f, .5f, 1f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = {0f, 0f, .5f, 1f};

    public int startColor;
    public int middleColor;
    public int endColor;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public ShadowRenderer() {
        // Runs first so the three colour fields and ambientPaint hold values before any drawing.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint, so shadowPaint also dithers and uses the fill style.
        shadowPaint = new Paint(fillPaint);
    }
    public final void setBaseColor(int color) {
        // For black, alpha 68 gives 0x44000000 and alpha 20 gives 0x14000000; the end colour has
        // alpha 0 and is fully transparent.
        startColor = ColorUtils.setAlphaComponent(color, START_ALPHA);
        middleColor = ColorUtils.setAlphaComponent(color, MIDDLE_ALPHA);
        endColor = ColorUtils.setAlphaComponent(color, 0);

        ambientPaint.setColor(startColor);
    }
}
