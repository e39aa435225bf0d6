/*
 * Receives HMS push callbacks and forwards each one, with the application context, to the
 * PushCallbackDispatcher singleton. Incoming messages go to dispatchMessage, both onNewToken
 * variants pass the token to dispatchToken, and a token error passes null instead. Each override
 * calls the superclass first, so the base HMS handling runs before forwarding.
 */
package com.wellevia.push.core.huawei;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.wellevia.push.utils.PushLogger;

public class HmsPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        PushCallbackDispatcher.getInstance().dispatchMessage(getApplicationContext(), message);
        PushLogger.info("huawie 收到消息：" + message.getData());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushLogger.debug("onNewToken" + token);
        PushCallbackDispatcher.getInstance().dispatchToken(getApplicationContext(), token);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        // A null token is how a token failure reaches the dispatcher; the exception itself is not
        // forwarded.
        PushCallbackDispatcher.getInstance().dispatchToken(getApplicationContext(), null);
    }

    @Override
    public void onNewToken(String token, Bundle extras) {
        super.onNewToken(token, extras);
        PushCallbackDispatcher.getInstance().dispatchToken(getApplicationContext(), token);
    }

}
