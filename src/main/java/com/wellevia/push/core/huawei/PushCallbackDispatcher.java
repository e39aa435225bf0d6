package com.wellevia.push.core.huawei;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.push.RemoteMessage;
import com.wellevia.push.base.PushProvider;
import com.wellevia.push.broadcast.PushCommand;
import com.wellevia.push.broadcast.PushResultDispatcher;
import com.wellevia.push.manager.PushStorage;

/**
 * Turns HMS tokens and data messages into the SDK's broadcasts.
 */
public class PushCallbackDispatcher {

    private static final PushCallbackDispatcher instance = new PushCallbackDispatcher();

    public static PushCallbackDispatcher getInstance() {
        return instance;
    }

    /**
     * A null or empty token is a failed registration.
     */
    public void dispatchToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            PushProvider.sendError(context, 2021, "huawei token is empty");
        } else {
            PushProvider.sendToken(context, 2021, token);
        }
    }

    public void dispatchMessage(Context context, RemoteMessage message) {
        PushResultDispatcher.dispatchNotification(context, new PushCommand.PushCommandBuilder()
                .setSubType(2028)
                .setToken(PushStorage.getInstance().getToken(context))
                .setContent(message.getData())
                .build());
    }
}
