/*
 * Base for a platform login handler. AuthManager calls attach with the current Activity and token,
 * then isAvailable, then start with the callback. onActivityResult gets results only when
 * handlesActivityResult returns true. The Activity is held weakly and getActivity returns null
 * once it has been collected, while the application context is kept strongly.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthCallback;
import com.wellevia.accountsdk.auth.AuthTokenStore.AuthToken;

import java.lang.ref.WeakReference;

/**
 * 作为授权接口定义
 */
public abstract class AuthHandler {
    public Context appContext = null;
    public WeakReference<Activity> activityRef;
    public AuthToken token;

    public void attach(Activity activity, AuthToken token) {
        this.appContext = activity.getApplicationContext();
        this.token = token;
        this.activityRef = new WeakReference<>(activity);
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean handlesActivityResult() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    public abstract void start(Activity activity, AuthCallback callback);

    public Context getContext() {
        return this.appContext;
    }

    public Activity getActivity() {
        return this.activityRef != null && this.activityRef.get() != null ? this.activityRef.get() : null;
    }

    public AuthToken getToken() {
        return this.token;
    }
}
