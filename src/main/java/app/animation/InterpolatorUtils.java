/*
 * Shares one fast-out-slow-in interpolator and linearly interpolates between two integers.
 */
package app.animation;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class InterpolatorUtils {

    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    public static int lerp(int value1, int value2, float amount) {
        // The scaled difference is rounded, so lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13; an
        // amount outside 0 to 1 extrapolates past the ends.
        return value1 + Math.round(amount * (value2 - value1));
    }
}
