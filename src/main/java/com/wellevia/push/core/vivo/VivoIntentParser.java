/*
 * Parses a notification Intent into a WPMessage using the appid, ext, extSdk and msgId string
 * extras. It exposes one lazily created instance through double-checked locking on the class.
 */
package com.wellevia.push.core.vivo;

import android.content.Intent;

import com.wellevia.push.base.IntentParser;
import com.wellevia.push.broadcast.WPMessage;

public class VivoIntentParser implements IntentParser {

    /**
     * volatile lets getInstance's unsynchronized first check see a fully constructed instance.
     */
    public static volatile VivoIntentParser instance;

    public static VivoIntentParser getInstance() {
        if (instance == null) {
            synchronized (VivoIntentParser.class) {
                if (instance == null) {
                    instance = new VivoIntentParser();
                }
            }
        }
        return instance;
    }

    @Override
    public WPMessage parseIntent(Intent intent) {
        try {
            String appId = intent.getStringExtra("appid");
            String ext = intent.getStringExtra("ext");
            String extSdk = intent.getStringExtra("extSdk");
            String messageId = intent.getStringExtra("msgId");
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
