package com.wellevia.activity.video.live;

/**
 * What the host passes to open the live-show overlay.
 */
public class LiveShowConfig {
    private final String liveUrl;
    private final int normalScreenPercent;

    public LiveShowConfig(String liveUrl, int normalScreenPercent) {
        this.liveUrl = liveUrl;
        this.normalScreenPercent = normalScreenPercent;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getNormalScreenPercent() {
        return normalScreenPercent;
    }
}
