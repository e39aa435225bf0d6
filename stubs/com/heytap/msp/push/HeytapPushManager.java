/*
 * Stand-in for OPPO/Heytap MSP push (a closed vendor SDK, not on a registry reached here).
 * Outside ColorOS push is unsupported: register answers at once with an error and no token.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(-1, null);
    }

    public static void requestNotificationPermission() {
    }
}
