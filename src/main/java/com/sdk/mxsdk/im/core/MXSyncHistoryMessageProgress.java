package com.sdk.mxsdk.im.core;

/**
 * 消息同步进度回调（由底层 im 库调用）
 */
public interface MXSyncHistoryMessageProgress {
    void onProgress(int instanceId, int now, int total, Object ctx);
}
