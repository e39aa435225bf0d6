package com.wellevia.push.client;

import android.content.Context;

import com.wellevia.push.base.OpenCallback;
import com.wellevia.push.base.PushProvider;

/**
 * The chosen vendor channel, as the steps and the self-check handlers see it.
 */
public class PushClient2 {

    private final PushProvider provider;

    public PushClient2(PushProvider provider) {
        this.provider = provider;
    }

    public String getAppId() {
        return provider.getAppId();
    }

    public String getAppKey() {
        return provider.getAppKey();
    }

    public boolean isSupported(Context context) {
        return provider.isSupported(context);
    }

    public boolean register(Context context, String appId, String appKey) {
        return provider.register(context, appId, appKey);
    }

    public void open(Context context, OpenCallback callback) {
        provider.enablePush(context, callback);
    }

    /**
     * The vendor's platform id (vivo 3, OPPO 4, Huawei 5), as reported with the token.
     */
    public int getPushType() {
        return provider.getPlatformId();
    }
}
