package compat.input;

import android.os.Build;
import android.view.VelocityTracker;

/**
 * Helper for accessing features in {@link android.view.VelocityTracker}
 * in a backwards compatible fashion.
 */
public class VelocityTrackerCompat {
    /**
     * One implementation is chosen per process in the static block below.
     */
    public interface VelocityTrackerImpl {
        public float getXVelocity(VelocityTracker tracker, int pointerId);
        public float getYVelocity(VelocityTracker tracker, int pointerId);
    }

    /**
     * pointerId is ignored here; the tracker's single velocity is returned for any id.
     */
    public static class BaseImpl implements VelocityTrackerImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity();
        }
        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    /**
     * Delegates to VelocityTrackerHoneycomb, which honours pointerId.
     */
    public static class HoneycombImpl implements VelocityTrackerImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            return VelocityTrackerHoneycomb.getXVelocity(tracker, pointerId);
        }
        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
           return VelocityTrackerHoneycomb.getYVelocity(tracker, pointerId);
        }

    }

    public static VelocityTrackerImpl IMPL;
    static {
        // Chosen once at class load. API 11 and above get per-pointer velocities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombImpl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    /**
     * Returns the X velocity for the given pointer.
     *
     * @param tracker the velocity tracker object
     *
     * @return The X velocity.
     */
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        // The tracker must have run computeCurrentVelocity first; these getters only read the last
        // computed values.
        return IMPL.getXVelocity(tracker, pointerId);
    }

    /**
     * Returns the Y velocity for the given pointer.
     *
     * @param tracker the velocity tracker object
     *
     * @return The Y velocity.
     */
    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getYVelocity(tracker, pointerId);
    }
}
