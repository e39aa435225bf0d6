/*
 * Stand-in for the Sina Weibo SDK (io.github.sinaweibosdk:core, not served on a registry reached
 * here). The stand-in cannot reach the Weibo app: it reports it as not installed, so the share
 * handler fails the share, and a result that comes back anyway is an error. Only the members the
 * Weibo share handler calls.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            }

            @Override
            public void doResultIntent(Intent intent, WbShareCallback callback) {
                callback.onError(new UiError(-1, "Weibo SDK unavailable", null));
            }
        };
    }
}
