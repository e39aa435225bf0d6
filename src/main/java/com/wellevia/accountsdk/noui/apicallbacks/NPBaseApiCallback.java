package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * 所有回调的基类
 */
public interface NPBaseApiCallback {
    /**
     * 回调失败
     * @param code 错误码(参考ASApiErrorLocal)
     * @param msg 错误消息
     */
    void onFail(int code, String msg);
}
