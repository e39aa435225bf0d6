/*
 * Keeps one lazily created instance holding the WeChat OpenSDK IWXAPI handle. Until registerApp2
 * runs, isWxAppInstalled returns false and getWxApi returns null.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatManager {
    public IWXAPI wxApi;
    public static final String TAG = "ASWechat";
    public static volatile WeChatManager sInstance;

    /**
     * Because sInstance is volatile, a thread that sees it non-null also sees a fully built
     * instance.
     */
    public static WeChatManager getInstance() {
        if (sInstance == null) {
            synchronized (WeChatManager.class) {
                if (sInstance == null) {
                    sInstance = new WeChatManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each call creates a new handle and replaces the previous one.
     */
    public void registerApp2(Context context, String appId) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        // 将应用的appId注册到微信
        wxApi.registerApp(appId);
    }

    public boolean isWxAppInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
