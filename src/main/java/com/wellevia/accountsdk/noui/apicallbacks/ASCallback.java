/*
 * Callback for operations that report bare success; failures arrive through the inherited onFail.
 */
package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * 返回统一使用回调
 */
public interface ASCallback extends NPBaseApiCallback {
    void onSuccess();
}
