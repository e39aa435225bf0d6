package com.wellevia.push.receiver;

import android.content.Context;

import com.wellevia.push.broadcast.PushCommand;

/**
 * Description   : 推送消息回调接口。
 */
public interface IPushReceiver {


    /**
     * 通知实时触达回调函数。
     */
    void onReceiveNotification(Context context, PushCommand pushCommand);

    /**
     * 通知点击回调函数。
     */
    void onReceiveNotificationClick(Context context, PushCommand pushCommand);

    /**
     * 指令处理结果回调函数。
     */
    void onReceiveCommandResult(Context context, PushCommand pushCommand);

    /**
     * 透传消息回调。
     */
    void onReceiveMessage(Context context, PushCommand pushCommand);

    /**
     * 消息注册回调。
     */
    void onRegisterResult(Context context, PushCommand pushCommand);


}
