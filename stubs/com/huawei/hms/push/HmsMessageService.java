/*
 * Stand-in for HMS Push Kit's message service (closed Huawei SDK): HMS Core binds it to deliver
 * messages and tokens; without HMS Core nothing calls it.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle extras) {
    }

    public void onTokenError(Exception e) {
    }
}
