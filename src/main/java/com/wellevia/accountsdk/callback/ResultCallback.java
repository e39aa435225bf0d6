/*
 * Callback delivering a JSON result string, optionally together with a jsbridge JsCallback.
 */
package com.wellevia.accountsdk.callback;

import com.wellevia.accountsdk.jsbridge.JsCallback;

public interface ResultCallback {

    void onResult(String jsonData);

    void onResultWithConfig(String jsonData, JsCallback config);
}
