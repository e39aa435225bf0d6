/*
 * Turns push broadcasts into typed callbacks. onReceive reads the intent's action, converts the
 * intent into a PushCommand through BroadcastHelper, and calls the IPushReceiver method that
 * matches the action. The notification, click, command-result and message callbacks are empty
 * here, so a subclass overrides only the ones it needs. The register-result callback instead
 * unpacks the command's result code and content and passes them to the abstract three-argument
 * onRegisterResult, which every concrete subclass must supply.
 */
package com.wellevia.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellevia.push.broadcast.BroadcastHelper;
import com.wellevia.push.broadcast.PushCommand;

/**
 * Description   : 提供便于开发者使用的推送透传消息监听基类。
 */
public abstract class BaseSupportPushReceiver extends BroadcastReceiver implements IPushReceiver {

    /**
     * 根据广播 action 分发到对应的回调。
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The command is parsed before the action is checked, so it is built even for an action
        // that matches no branch; such intents are then ignored.
        String action = intent.getAction();
        PushCommand command = BroadcastHelper.fromIntent(intent);

        // With the constant string on the left of equals, a null action never throws here and
        // simply matches no branch.
        if ("com.brimemex.push.ACTION_RECEIVE_NOTIFICATION".equals(action)) {
            onReceiveNotification(context, command);
        } else if ("com.brimemex.push.ACTION_RECEIVE_NOTIFICATION_CLICK".equals(action)) {
            onReceiveNotificationClick(context, command);
        } else if ("com.brimemex.push.ACTION_RECEIVE_COMMAND_RESULT".equals(action)) {
            onReceiveCommandResult(context, command);
        } else if ("com.brimemex.push.ACTION_RECEIVE_MESSAGE".equals(action)) {
            onReceiveMessage(context, command);
        } else if ("com.brimemex.push.ACTION_RECEIVE_REGISTER_RESULT".equals(action)) {
            onRegisterResult(context, command);
        }
    }

    @Override
    public void onReceiveNotification(Context context, PushCommand pushCommand) {

    }

    @Override
    public void onReceiveNotificationClick(Context context, PushCommand pushCommand) {

    }

    @Override
    public void onReceiveCommandResult(Context context, PushCommand pushCommand) {

    }

    @Override
    public void onReceiveMessage(Context context, PushCommand pushCommand) {

    }

    @Override
    public void onRegisterResult(Context context, PushCommand pushCommand) {
        // Requires a non-null command; its result code becomes the errorCode argument of the
        // abstract overload.
        String content = pushCommand.getContent();
        onRegisterResult(context, pushCommand.getResultCode(), content);
    }

    /**
     * 消息注册反馈接口。该抽象方法需由子类实现。
     * @param context
     * @param errorCode 错误码
     * @param content 注册的内容
     */
    public abstract void onRegisterResult(Context context, int errorCode,String content);


}
