/*
 * Collects a context, a permission array and an ActionCallback through chained setters, then hands
 * them all to PermissionActivity.start in one request call.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;

import com.wellevia.accountsdk.callback.ActionCallback;
import com.wellevia.accountsdk.widget.PermissionActivity;

/**
 * 请求动态权限的Builder
 * desc 用法
 * <pre>
 * PermissionRequest.create(context)
 * .setPermissions(permissions)//动态权限,数组
 * .setCallback(callback)
 * .request();
 * </pre>
 */
public class PermissionRequest {
    public ActionCallback callback;
    public String[] permissions;
    public Context context;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest create(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * With a null or empty permission array nothing is started and the callback is never invoked,
     * so callers must not wait on it in that case.
     */
    public void request() {
        if (permissions != null && permissions.length > 0) {
            PermissionActivity.start(context, permissions, callback);
        }
    }
}
