/*
 * Forwards an advertising id request to the shared AdidHelper, which calls the listener back on
 * the main thread.
 */
package com.wellevia.framework.base.ad.adid;

import android.content.Context;

public class AdidWrapper {

    /**
     * 获取设备广告id，主线程，异步
     *
     * @param context
     * @param listener
     */
    public void getAdid(Context context, OnGetAdidListener listener) {
        AdidHelper.getInstance().requestAdid(context, listener);
    }
}
