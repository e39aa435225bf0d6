/*
 * Keeps activities on a stack in creation order through lifecycle callbacks, so other code can
 * reach the activity below the current one. register must be called with the application before
 * any activity is recorded. Created activities are pushed, and destroyed ones are removed wherever
 * they sit.
 */
package app.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * This class keeps a track of all the activities stacked in the app
 */
public class ActivityTracker extends ActivityCallbacksBase {

    /**
     * This is the shared instance, but the public constructor still allows other trackers, each
     * with its own stack.
     */
    public static final ActivityTracker instance = new ActivityTracker();

    public Stack<Activity> activityStack;

    public ActivityTracker() {
        activityStack = new Stack<>();
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getPreviousActivity() {
        if (activityStack.size() < 2) {
            return null;
        }
        // With the stack [A, B, C], the size is 3 and index 1 returns B.
        return activityStack.get(activityStack.size() - 2);
    }

    /**
     * Registers this tracker for the application's activity lifecycle callbacks.
     *
     * @param app the application to register with
     */
    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove(Object) takes out the first matching entry, not just the top one.
        activityStack.remove(activity);
    }
}
