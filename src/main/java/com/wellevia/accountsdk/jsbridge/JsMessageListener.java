/*
 * Listener given a message id and a callback for its result.
 */
package com.wellevia.accountsdk.jsbridge;

public interface JsMessageListener {

    void handleMessage(String messageId,JsCallback jsCallback);
}
