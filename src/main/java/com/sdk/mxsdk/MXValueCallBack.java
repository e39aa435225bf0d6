package com.sdk.mxsdk;

/**
 * 带返回值的结果回调
 */
public interface MXValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String msg);
}
