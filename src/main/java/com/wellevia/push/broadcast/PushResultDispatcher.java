/*
 * Routes a PushCommand to one of several broadcast actions, each sent through BroadcastHelper with
 * the command as the extra. dispatchCommand sets type 3001 and separates register results (subType
 * 2021 or 2022) from other command results. dispatchNotification sets type 3000 and sends a
 * notification, message or click broadcast for subType 2027, 2028 or 2029.
 */
package com.wellevia.push.broadcast;

import android.content.Context;

import java.io.Serializable;

public class PushResultDispatcher {

    /**
     * A null command is ignored. type is set before the subType test, so both paths carry 3001.
     * For example, subType 2022 goes to the register-result action and 2030 goes to the
     * command-result action.
     */
    public static void dispatchCommand(Context context, PushCommand pushCommand) {
        if (pushCommand != null) {
            pushCommand.setType(3001);

            int subType = pushCommand.getSubType();
            if (2021 == subType || 2022 == subType) {
                sendRegisterResult(context, pushCommand);
            } else {
                sendCommandResult(context, pushCommand);
            }
        }
    }

    public static void dispatchNotification(Context context, PushCommand pushCommand) {
        // Needs a non-null token as well as a command. Any subType other than 2027, 2028 or 2029
        // is dropped without a broadcast, after type has already been changed to 3000.
        if (pushCommand != null && pushCommand.getToken() != null) {
            pushCommand.setType(3000);

            int subType = pushCommand.getSubType();
            if (2027 == subType) {
                PushResultDispatcher.sendNotification(context, pushCommand);
            } else if (2028 == subType) {
                PushResultDispatcher.sendMessage(context, pushCommand);
            } else if (2029 == subType) {
                PushResultDispatcher.sendNotificationClick(context, pushCommand);
            }
        }

    }

    /**
     * 发送通知广播
     *
     * @param context context
     * @param extra   extra
     */
    public static void sendNotification(Context context, Serializable extra) {
        sendBroadcast(context, "com.brimemex.push.ACTION_RECEIVE_NOTIFICATION", extra);
    }

    /**
     * 发送通知点击广播
     *
     * @param context context
     * @param extra   extra
     */
    public static void sendNotificationClick(Context context, Serializable extra) {
        sendBroadcast(context, "com.brimemex.push.ACTION_RECEIVE_NOTIFICATION_CLICK", extra);
    }

    public static void sendRegisterResult(Context context, Serializable extra) {
        sendBroadcast(context, "com.brimemex.push.ACTION_RECEIVE_REGISTER_RESULT", extra);
    }

    public static void sendCommandResult(Context context, Serializable extra) {
        sendBroadcast(context, "com.brimemex.push.ACTION_RECEIVE_COMMAND_RESULT", extra);
    }

    /**
     * Every send helper ends here, so a null context drops the broadcast without an error.
     */
    public static void sendBroadcast(Context context, String action, Serializable extra) {
        BroadcastHelper.send(context, action, extra);
    }

    public static void sendMessage(Context context, Serializable extra) {
        sendBroadcast(context, "com.brimemex.push.ACTION_RECEIVE_MESSAGE", extra);
    }
}
