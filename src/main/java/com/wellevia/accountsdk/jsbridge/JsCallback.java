/*
 * Receives one string result, such as the page's reply data.
 */
package com.wellevia.accountsdk.jsbridge;

public interface JsCallback {

    void onResult(String data);

}
