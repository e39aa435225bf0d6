/*
 * Turns an Intent that opened a notification into a WPMessage, through one lazily created instance
 * guarded by double-checked locking. The app id comes from a string extra, while ext, extSdk and
 * the message id come from query parameters of the Intent's data URI.
 */
package com.wellevia.push.core.huawei;

import android.content.Intent;

import com.wellevia.push.base.IntentParser;
import com.wellevia.push.broadcast.WPMessage;

public class HuaweiIntentParser implements IntentParser {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    public static volatile HuaweiIntentParser instance;

    public static HuaweiIntentParser getInstance() {
        if (instance == null) {
            synchronized (HuaweiIntentParser.class) {
                if (instance == null) {
                    instance = new HuaweiIntentParser();
                }
            }
        }
        return instance;
    }

    @Override
    public WPMessage parseIntent(Intent intent) {
        try {
            String appId = intent.getStringExtra("appid");
            // getData() is dereferenced directly, so an Intent without a data URI throws here and
            // ends in the catch; an absent query parameter just leaves that field null.
            String ext = intent.getData().getQueryParameter("ext");
            String extSdk = intent.getData().getQueryParameter("extSdk");
            String messageId = intent.getData().getQueryParameter("msgId");
            WPMessage.WPMessageBuilder builder = new WPMessage.WPMessageBuilder();
            builder.setMessageId(messageId)
                    .setAppId(appId)
                    .setExt(ext)
                    .setExtSdk(extSdk);
            return builder.build();
        } catch (Exception e) {
        }
        return null;
    }


}
