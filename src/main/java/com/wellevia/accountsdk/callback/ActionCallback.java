/*
 * Callback reporting success with no data, or failure with a JSON string.
 */
package com.wellevia.accountsdk.callback;

public interface ActionCallback {

    void onSuccess();

    void onFailure(String jsonData);
}
