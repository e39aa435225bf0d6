/*
 * Receives a request's outcome: the decoded payload, or an error code and message.
 */
package com.wellevia.accountsdk.network;

public interface ResultCallback<T> {
    void onSuccess(T data);
    void onError(int code, String msg);
}
