package com.wellevia.accountsdk.network.core;

import android.content.Context;

import java.util.Map;

/**
 * 网络请求引擎：params 为请求参数，headers 为请求头，结果回调 RequestCallback。
 */
public interface HttpEngine {

    void post(Context context, String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback);

    void get(Context context, String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback);

    interface RequestCallback {
        void onFailure(Exception e);

        void onResponse(String body);
    }
}
