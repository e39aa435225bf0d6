/*
 * Stand-in for the push service's token upload. The SDK reports each vendor token to its own push
 * server, whose address and API are not in this tree, so the upload cannot be made: it is
 * answered as a server error (WPPushResponseCode.ERROR_FROM_SERVER) and the chain stops there.
 */
package com.wellevia.push.manager;

import android.content.Context;

import com.wellevia.push.bean.WPPushResponseCode;
import com.wellevia.push.network.NetworkCallback;
import com.wellevia.push.utils.PushLogger;

public class PushDispatcher {

    private static final PushDispatcher instance = new PushDispatcher();

    public static PushDispatcher getInstance() {
        return instance;
    }

    public void uploadToken(Context context, String token, int pushType, NetworkCallback callback) {
        PushLogger.info("push token upload unavailable, type " + pushType);
        callback.onFail(WPPushResponseCode.ERROR_FROM_SERVER);
    }
}
