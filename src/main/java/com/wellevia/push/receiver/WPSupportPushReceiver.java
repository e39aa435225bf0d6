/*
 * Concrete receiver that hands two kinds of push events to PushEventHandler. Pass-through messages
 * with a non-empty tag have that tag forwarded, and registration results arrive as an error code
 * and content after the base class unpacks them. The remaining overrides only call the empty base
 * methods.
 */
package com.wellevia.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellevia.push.broadcast.PushCommand;
import com.wellevia.push.event.PushEventHandler;

public class WPSupportPushReceiver extends BaseSupportPushReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onReceiveCommandResult(Context context, PushCommand pushCommand) {
        super.onReceiveCommandResult(context, pushCommand);

    }

    @Override
    public void onReceiveMessage(Context context, PushCommand pushCommand) {
        super.onReceiveMessage(context, pushCommand);
        // Skips messages that have no command, or whose tag is null or empty.
        if (pushCommand != null && !TextUtils.isEmpty(pushCommand.getTag())) {
            PushEventHandler.handleMessage(pushCommand.getTag());
        }
    }

    @Override
    public void onReceiveNotification(Context context,PushCommand pushCommand) {
        super.onReceiveNotification(context,pushCommand);
    }

    @Override
    public void onReceiveNotificationClick(Context context,PushCommand pushCommand) {
        super.onReceiveNotificationClick(context,pushCommand);

    }

    @Override
    public void onRegisterResult(Context context,PushCommand pushCommand) {
        super.onRegisterResult(context,pushCommand);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,String content) {
        // Reached through super.onRegisterResult(Context, PushCommand), which extracts these two
        // values from the command.
        PushEventHandler.handleRegisterResult(context,errorCode, content);
    }

}
