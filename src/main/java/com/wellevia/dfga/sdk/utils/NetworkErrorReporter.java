/*
 * Ties ErrorCounter to EventRouter for network failures; keys come from buildKey, so the same host
 * with different api values is counted separately.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;

import com.wellevia.dfga.sdk.event2.EventRouter;

import java.util.Map;

/**
 * 通用的网络错误上报工具：
 * 1. 按 host+api 累计次数，前100次每次上报，超出100每100次上报一次
 * 2. 填充 times 并通过 EventRouter 上报
 */
public class NetworkErrorReporter {

    public static void reportNetworkError(Context context, String projectName, String host, int api, Map<String, Object> params) {
        String key = ErrorCounter.buildKey(host, api);
        boolean shouldReport = ErrorCounter.getInstance(context).incrementAndCheck(key);
        if (!shouldReport) return;

        // The count is read after incrementAndCheck, so it includes this failure; params is
        // modified in place.
        int times = ErrorCounter.getInstance(context).getCount(key);
        params.put("times", String.valueOf(times));
        EventRouter.getInstance().sendAppEvent(projectName, "$AppSDKNetworkError", params, 2, 1);
    }
}
