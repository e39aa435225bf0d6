/*
 * Listener for a bind outcome: success, or failure with a numeric code and message.
 */
package com.wellevia.accountsdk.callback.open;

public interface AccountBindListener {
    void onBindSuccess();

    void onBindFail(int errorCode, String errorMsg);
}
