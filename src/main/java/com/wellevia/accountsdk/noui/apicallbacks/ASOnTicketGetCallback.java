/*
 * Callback delivering a ticket string on success, or an error through the inherited onFail.
 */
package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * ticket获取回调
 */
public interface ASOnTicketGetCallback extends NPBaseApiCallback {
    void onTicketGet(String ticket);

}
