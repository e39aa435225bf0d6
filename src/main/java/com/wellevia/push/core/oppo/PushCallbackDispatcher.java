package com.wellevia.push.core.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.mode.DataMessage;
import com.wellevia.push.base.PushProvider;
import com.wellevia.push.broadcast.PushCommand;
import com.wellevia.push.broadcast.PushResultDispatcher;
import com.wellevia.push.manager.PushStorage;

/**
 * Turns Heytap tokens and data messages into the SDK's broadcasts.
 */
public class PushCallbackDispatcher {

    private static final PushCallbackDispatcher instance = new PushCallbackDispatcher();

    public static PushCallbackDispatcher getInstance() {
        return instance;
    }

    /**
     * An empty token is a failed registration (or notifications are off).
     */
    public void dispatchToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            PushProvider.sendError(context, 2021, "oppo token is empty");
        } else {
            PushProvider.sendToken(context, 2021, token);
        }
    }

    public void dispatchMessage(Context context, DataMessage message) {
        PushResultDispatcher.dispatchNotification(context, new PushCommand.PushCommandBuilder()
                .setSubType(2028)
                .setToken(PushStorage.getInstance().getToken(context))
                .setContent(message.getContent())
                .build());
    }
}
