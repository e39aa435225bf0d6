/*
 * Builds a WPMessage from a notification Intent and logs the result. It reads the app id, ext,
 * extSdk and message id from string extras, and exposes one shared instance that is created lazily
 * with double-checked locking.
 */
package com.wellevia.push.core.oppo;

import android.content.Intent;

import com.wellevia.push.base.IntentParser;
import com.wellevia.push.broadcast.WPMessage;
import com.wellevia.push.utils.PushLogger;

public class OppoIntentParser implements IntentParser {


    /**
     * volatile lets getInstance's unsynchronized first check see a fully constructed instance.
     */
    public static volatile OppoIntentParser instance;

    public static OppoIntentParser getInstance() {
        if (instance == null) {
            synchronized (OppoIntentParser.class) {
                if (instance == null) {
                    instance = new OppoIntentParser();
                }
            }
        }
        return instance;
    }

    @Override
    public WPMessage parseIntent(Intent intent) {
        try {
            String appId = intent.getStringExtra("appid");
            // Unlike HuaweiIntentParser, every field here comes from Intent extras rather than the
            // data URI, so a missing key just leaves that field null.
            String ext = intent.getStringExtra("ext");
            String extSdk = intent.getStringExtra("extSdk");
            String messageId = intent.getStringExtra("msgId");
            WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
            builder.setMessageId(messageId)
                    .setAppId(appId)
                    .setExt(ext)
                    .setExtSdk(extSdk);
            WPMessage message = builder.build();
            PushLogger.info("oppo 解析出来的消息参数-》 " + message.toString());
            return message;
        } catch (Exception e) {
        }
        return null;
    }

}
