/*
 * No-op AuthCallback for callers that want no notifications; subclasses can override only the
 * events they need.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.StatusInfo;

import java.util.Map;

public class EmptyAuthCallback implements AuthCallback {
    @Override
    public void onStart(AuthPlatform platform) {

    }

    @Override
    public void onError(AuthPlatform platform, StatusInfo status, Throwable error) {

    }

    @Override
    public void onSuccess(AuthPlatform platform, Map<String, String> result) {

    }

    @Override
    public void onCancel(AuthPlatform platform) {

    }
}
