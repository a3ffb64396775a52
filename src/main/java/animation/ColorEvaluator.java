package animation;

import android.animation.TypeEvaluator;

/**
 * Both values must be ARGB ints boxed as Integer; any other type throws ClassCastException at the
 * casts.
 */
public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator instance = new ColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // startValue is the start color of the animation
        int startColor = (Integer) startValue;
        // Alpha is only normalized to 0..1 and never raised to 2.2, so it blends linearly as
        // stored.
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        // r, g, b are float values, which are powed to 2.2
        // then later converted back to color using the 1/2.2 power
        // so when we get the difference in color, it is done on linear scale
        // to get a natural looking animation
        float startRed = (float) Math.pow(((float) ((startColor >> 16) & 255)) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((float) ((startColor >> 8) & 255)) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow(((float) (startColor & 255)) / 255.0f, 2.2d);
        // endValue is the end color of the animation
        int endColor = (Integer) endValue;
        // For example, a channel of 128 normalizes to about 0.502 and becomes about 0.22 after the
        // 2.2 power.
        float endAlpha = ((float) ((endColor >> 24) & 255)) / 255.0f;
        float endRed = (float) Math.pow(((float) ((endColor >> 16) & 255)) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((float) ((endColor >> 8) & 255)) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow(((float) (endColor & 255)) / 255.0f, 2.2d);
        // now getting the new color based on the animation fraction
        // result is the new linear color
        float alpha = MotionUtils.lerp(startAlpha, endAlpha, fraction);
        float red = MotionUtils.lerp(startRed, endRed, fraction);
        float green = MotionUtils.lerp(startGreen, endGreen, fraction);
        float blue = MotionUtils.lerp(startBlue, endBlue, fraction);
        // converting back to pixel value
        float scale = 255.0f;
        // 0.45454545454545453 is 1/2.2, so this undoes the earlier power; 0.22 maps back to about
        // 128.
        int redValue = Math.round(((float) Math.pow(red, 0.45454545454545453d)) * 255.0f);
        int greenValue = Math.round(((float) Math.pow(green, 0.45454545454545453d)) * 255.0f);
        int blueValue = Math.round(((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f);
        // combining with the alpha
        return Integer.valueOf((Math.round(alpha * scale) << 24) | (redValue << 16) | (greenValue << 8) | blueValue);
    }
}
