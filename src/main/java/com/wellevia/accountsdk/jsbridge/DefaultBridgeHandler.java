/*
 * Answers every call with a fixed string, ignoring its data; a null callback gets nothing.
 */
package com.wellevia.accountsdk.jsbridge;

public class DefaultBridgeHandler implements BridgeHandler {
    public String name = "DefaultHandler";

    @Override
    public void handleMessage(String data, JsCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.onResult("DefaultHandler response data");
        }
    }
}
