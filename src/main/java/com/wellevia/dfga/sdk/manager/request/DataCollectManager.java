package com.wellevia.dfga.sdk.manager.request;

/**
 * Consent switch of the SDK: nothing identifying is collected and nothing is uploaded until the
 * host app calls enableDataCollect, which starts it; disableDataCollect stops it again.
 */
public class DataCollectManager {
    private static final DataCollectManager INSTANCE = new DataCollectManager();

    private volatile boolean enabled = false;

    public static DataCollectManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        enabled = true;
    }

    public void stop() {
        enabled = false;
    }

    public boolean isAgreed() {
        return enabled;
    }
}
