/*
 * Receives either the result of an asynchronous operation or the exception that ended it.
 */
package com.wellevia.activity.http;

public interface Callback<T>{
    void onSuccess(T object);
    void onError(Throwable e);
}
