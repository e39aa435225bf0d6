package com.wellevia.dfga.sdk.manager;

/**
 * SDK initialization and enable on/off status recording class
 * Singleton mode
 */
public class SdkState {
    public static volatile SdkState instance;
    public boolean initialized = false;
    public boolean enabled = false;

    /**
     * Double-checked lazy creation; the volatile field makes sure the fully built instance is what
     * other threads see.
     */
    public static SdkState getInstance() {
        if (null == instance) {
            synchronized (SdkState.class) {
                if (null == instance) {
                    instance = new SdkState();
                }
            }
        }
        return instance;
    }

    /**
     * The getters are synchronized, but the public fields can still be read or written directly
     * without the lock.
     */
    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
