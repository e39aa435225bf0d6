package com.wellevia.push.h;

import android.content.Context;

import com.wellevia.push.broadcast.PushCommand;
import com.wellevia.push.broadcast.PushResultDispatcher;
import com.wellevia.push.broadcast.WPMessage;
import com.wellevia.push.manager.PushStorage;

/**
 * Announces a notification click (subType 2029) with the message's ext as content.
 */
public class PushDispatcher {

    private static final PushDispatcher instance = new PushDispatcher();

    public static PushDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Context context, WPMessage message) {
        PushResultDispatcher.dispatchNotification(context, new PushCommand.PushCommandBuilder()
                .setSubType(2029)
                .setToken(PushStorage.getInstance().getToken(context))
                .setContent(message.getExt())
                .build());
    }
}
