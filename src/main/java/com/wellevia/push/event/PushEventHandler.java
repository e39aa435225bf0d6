package com.wellevia.push.event;

import android.content.Context;

import com.wellevia.push.utils.PushLogger;

/**
 * Hands what WPSupportPushReceiver receives to the SDK: register results go to the step waiting
 * for its token.
 */
public class PushEventHandler {

    public interface RegisterCallback {
        void onRegisterResult(Context context, int errorCode, String token);
    }

    private static RegisterCallback registerCallback;

    /**
     * One step waits at a time; a later registration replaces the earlier one.
     */
    public static void registerCallback(RegisterCallback callback) {
        registerCallback = callback;
    }

    public static void handleRegisterResult(Context context, int errorCode, String token) {
        if (registerCallback != null) {
            registerCallback.onRegisterResult(context, errorCode, token);
        }
    }

    public static void handleMessage(String tag) {
        PushLogger.info("push message tag: " + tag);
    }
}
