package com.wellevia.dfga.sdk.network;

/**
 * Outcome of an asynchronous {@link HttpRequest}.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
