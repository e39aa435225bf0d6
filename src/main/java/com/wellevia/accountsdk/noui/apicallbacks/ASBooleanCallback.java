/*
 * Callback receiving a single boolean result; failures arrive through the inherited onFail.
 */
package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * 返回统一使用Boolean回调
 */
public interface ASBooleanCallback extends NPBaseApiCallback {
    void onBooleanResult(boolean result);
}
