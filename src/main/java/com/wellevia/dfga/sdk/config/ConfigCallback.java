package com.wellevia.dfga.sdk.config;

/** Async callback for remote config requests. */
public interface ConfigCallback {
    /**
     * Either onError or onResult is expected per request; both paths end in finishFetch.
     */
    void onError(Throwable th);
    void onResult(String str);
}
