package compat.input;

import android.view.VelocityTracker;

/**
 * VelocityTrackerCompat's per-pointer calls on the platform VelocityTracker API.
 */
class VelocityTrackerHoneycomb {

    static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
