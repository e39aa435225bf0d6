package com.brimemex.framework.base.application;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * The Application part of one feature module: BaseApplication creates each registered class with
 * its no-argument constructor and hands it the application's lifecycle calls. A module overrides
 * the calls it needs; the others do nothing.
 */
public class BaseApplicationModuleClass {

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void registerComponentCallbacks(ComponentCallbacks callback) {
    }

    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    public void registerOnProvideAssistDataListener(Application.OnProvideAssistDataListener callback) {
    }

    public void unregisterOnProvideAssistDataListener(Application.OnProvideAssistDataListener callback) {
    }
}
