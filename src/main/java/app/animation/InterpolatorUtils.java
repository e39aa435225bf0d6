package app.animation;

import android.view.animation.Interpolator;

import d.o.b.a.b;

public class InterpolatorUtils {

    public static final Interpolator interpolator = new b();

    public static int lerp(int value1, int value2, float amount) {
        return value1 + Math.round(amount * (value2 - value1));
    }
}
