package com.wellevia.activity.video.live;

import com.wellevia.activity.ActivityConfig;

/**
 * The live-show settings LiveShowManager reads.
 */
public class LiveInnerConfig {
    public String liveUrl;
    public int playerScreenPercent;
    public ActivityConfig activityConfig;

    public String getLiveUrl() {
        return liveUrl;
    }

    public static class Builder {
        private final LiveInnerConfig config = new LiveInnerConfig();

        public Builder setLiveUrl(String liveUrl) {
            config.liveUrl = liveUrl;
            return this;
        }

        public Builder setPlayerScreenPercent(int percent) {
            config.playerScreenPercent = percent;
            return this;
        }

        public Builder setActivityConfig(ActivityConfig activityConfig) {
            config.activityConfig = activityConfig;
            return this;
        }

        public LiveInnerConfig build() {
            return config;
        }
    }
}
