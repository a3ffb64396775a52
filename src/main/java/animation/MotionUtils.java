/*
 * Holds shared interpolator instances and two interpolation helpers. clampedLerp maps a value
 * inside a factor window onto an output range through lerp, and holds the end values outside that
 * window.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator easeInOutInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator easeInInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /** The value at fraction of the way from start to end. */
    public static float lerp(float start, float end, float fraction) {
        // The fraction is not clamped, so lerp(10, 20, 0.25) gives 12.5 and a fraction of 2 gives
        // 30.
        return (end - start) * fraction + start;
    }

    public static float clampedLerp(float startValue, float endValue, float startFactor, float endFactor, float value) {

        // Both bounds are checked before dividing, so equal start and end factors never reach the
        // division below.
        if (value <= startFactor) {
            return startValue;
        }

        if (value >= endFactor) {
            return endValue;
        }

        // Example: factors 0.2 to 0.6 and a value of 0.4 give a degree of 0.5, so outputs 0 to 100
        // yield 50.
        float degree = (value - startFactor) / (endFactor - startFactor);

        return lerp(startValue, endValue, degree);
    }
}
