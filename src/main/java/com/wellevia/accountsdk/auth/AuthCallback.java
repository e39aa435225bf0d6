/*
 * Listener for one third-party login attempt, told when it starts and when it fails, succeeds or
 * is cancelled.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.StatusInfo;

import java.util.Map;

public interface AuthCallback {
    void onStart(AuthPlatform platform);
    void onError(AuthPlatform platform, StatusInfo status, Throwable error);
    void onSuccess(AuthPlatform platform, Map<String, String> result);
    void onCancel(AuthPlatform platform);
}
