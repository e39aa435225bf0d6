package com.sdk.mxsdk.im.core;

/**
 * 频道资源下载进度回调（由底层 im 库调用）
 */
public interface MXChannelDownloadProgress {
    void onProgress(int instanceId, String cid, int request, String extend, int download, int total, Object ctx);
}
