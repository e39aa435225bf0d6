package com.wellevia.push.base;

public interface OpenCallback {
    void onSuccess();

    void onFail(int errorType);
}
