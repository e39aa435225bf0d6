/*
 * Single-method callback that hands one result of type T to its caller.
 */
package com.wellevia.accountsdk.utils;

public interface Callback<T> {
    // 结果回调
    void onResult(T result);
}
