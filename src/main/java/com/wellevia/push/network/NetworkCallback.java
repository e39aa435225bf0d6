package com.wellevia.push.network;

public interface NetworkCallback {
    void onSuccess();

    void onFail(int errorType);
}
