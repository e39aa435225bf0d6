package com.wellevia.dfga.sdk.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

/**
 * Write event cache manager
 */
public class WriteEventCache {
    /** Write event */
    public volatile String writeEvent = Constant.DefaultValue.NULL;

    private WriteEventCache() {
    }

    public static WriteEventCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        public static final WriteEventCache instance = new WriteEventCache();

        public static WriteEventCache getInstance() {
            return instance;
        }
    }

    public String getWriteEvent2(Context context) {
        // Loaded once and cached afterwards
        Logger2.logDebug("getWriteEvent() In mWriteEvent:" + writeEvent);
        // Double-checked lazy load: the volatile field lets the unlocked check skip the lock once
        // a non-empty value is cached, and the second check keeps two racing threads from both
        // loading. An empty result is not cached, so the next call tries again.
        if (StringUtils2.isEmpty(writeEvent)) {
            synchronized (WriteEventCache.class) {
                if (StringUtils2.isEmpty(writeEvent)) {
                    writeEvent = DeviceInfoUtils.getWriteEvent(context);
                }
            }
        }
        return writeEvent;
    }

}
