package com.wellevia.activity.video.live;

import com.wellevia.activity.ActivityConfig;

/**
 * Holds the Activity SDK config the live-show page's bridge answers with.
 */
public class ActivityWebUtil {
    private static final ActivityWebUtil DEFAULT = new ActivityWebUtil();
    private ActivityConfig config;

    public static ActivityWebUtil getDefault() {
        return DEFAULT;
    }

    public void init(ActivityConfig config) {
        this.config = config;
    }

    public void resetListener() {
        config = null;
    }
}
