package com.wellevia.push.base;

import android.content.Context;

import com.wellevia.push.bean.WPPushResponseCode;
import com.wellevia.push.broadcast.PushCommand;
import com.wellevia.push.broadcast.PushResultDispatcher;

/**
 * One vendor's push channel. Register results travel as a register-result broadcast (subType
 * 2021/2022) that WPSupportPushReceiver hands to the waiting PushStepInitPush.
 */
public abstract class PushProvider {

    public abstract boolean isSupported(Context context);

    public abstract String getAppId();

    public abstract String getAppKey();

    /**
     * Starts registration; false when it cannot start. The token arrives later through sendToken.
     */
    public abstract boolean register(Context context, String appId, String appKey);

    public abstract void enablePush(Context context, OpenCallback callback);

    public abstract int getPlatformId();

    public static void sendToken(Context context, int subType, String token) {
        PushResultDispatcher.dispatchCommand(context, new PushCommand.PushCommandBuilder()
                .setSubType(subType)
                .setToken(token)
                .setContent(token)
                .build());
    }

    public static void sendError(Context context, int subType, String message) {
        PushResultDispatcher.dispatchCommand(context, new PushCommand.PushCommandBuilder()
                .setSubType(subType)
                .setResultCode(WPPushResponseCode.ERROR_FROM_SERVER)
                .setContent(message)
                .build());
    }
}
