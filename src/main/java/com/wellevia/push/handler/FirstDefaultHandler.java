package com.wellevia.push.handler;

import android.content.Context;

import com.wellevia.push.client.PushClient2;
import com.wellevia.push.exception.PushException;

/**
 * The vendor's push service must be available on this device.
 */
public class FirstDefaultHandler extends BaseHandler {

    @Override
    protected void check(Context context, PushClient2 client) throws PushException {
        if (!client.isSupported(context)) {
            throw new PushException(10001, "push platform " + client.getPushType() + " is not supported on this device");
        }
    }
}
