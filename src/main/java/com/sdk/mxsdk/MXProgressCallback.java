package com.sdk.mxsdk;

import com.sdk.mxsdk.bean.MXProgressInfo;

/**
 * 消息同步回调：进度，完成或失败
 */
public interface MXProgressCallback extends MXCallBack {
    void onProgress(MXProgressInfo info);
}
