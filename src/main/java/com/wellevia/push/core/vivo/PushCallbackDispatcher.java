package com.wellevia.push.core.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.push.base.PushProvider;

/**
 * Turns vivo registration ids into the SDK's register-result broadcast.
 */
public class PushCallbackDispatcher {

    private static final PushCallbackDispatcher instance = new PushCallbackDispatcher();

    public static PushCallbackDispatcher getInstance() {
        return instance;
    }

    /**
     * An empty id is a failed registration.
     */
    public void dispatchToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            PushProvider.sendError(context, 2021, "vivo token is empty");
        } else {
            PushProvider.sendToken(context, 2021, token);
        }
    }
}
