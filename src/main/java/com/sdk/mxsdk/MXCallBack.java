package com.sdk.mxsdk;

/**
 * 无返回值的结果回调
 */
public interface MXCallBack {
    void onSuccess();

    void onError(int code, String msg);
}
