package com.sdk.mxsdk.im.core;

/**
 * 资源下载进度回调（由底层 im 库调用）
 */
public interface MXHttpProgress {
    void onProgress(int instanceId, String domain, int request, int code, String result, int download, int total, Object ctx);
}
