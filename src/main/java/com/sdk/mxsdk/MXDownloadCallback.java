package com.sdk.mxsdk;

import com.sdk.mxsdk.bean.MXProgressInfo;

/**
 * 资源下载回调：进度，完成或失败
 */
public interface MXDownloadCallback extends MXCallBack {
    void onProgress(MXProgressInfo info);
}
