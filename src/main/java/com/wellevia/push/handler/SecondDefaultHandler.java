package com.wellevia.push.handler;

import android.content.Context;

import com.wellevia.push.activities.WPNotifyClickActivity;
import com.wellevia.push.client.PushClient2;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.receiver.WPSupportPushReceiver;
import com.wellevia.push.utils.ManifestChecker;

/**
 * The SDK's own receiver, click activity and broadcast permission must be in the manifest.
 */
public class SecondDefaultHandler extends BaseHandler {

    @Override
    protected void check(Context context, PushClient2 client) throws PushException {
        boolean declared;
        try {
            declared = ManifestChecker.hasReceiver(context, WPSupportPushReceiver.class.getName())
                    && ManifestChecker.hasActivity(context, WPNotifyClickActivity.class.getName())
                    && ManifestChecker.hasPermission(context, context.getPackageName() + ".permission.PW_PUSH_PROCESS_MSG");
        } catch (Exception e) {
            throw new PushException(10002, e.getMessage());
        }
        if (!declared) {
            throw new PushException(10002, "push receiver, click activity or permission missing");
        }
    }
}
