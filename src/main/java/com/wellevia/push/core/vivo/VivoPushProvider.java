/*
 * Bridges PushClient to PushProvider. Support is checked by the client, and credentials come from
 * the vivo section of PushAgent's ConfigProvider. register initialises the client, turns push on
 * and sends either the registration id or "" to PushCallbackDispatcher depending on the state
 * code, and enablePush maps the same state code onto an OpenCallback.
 */
package com.wellevia.push.core.vivo;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.wellevia.push.PushAgent;
import com.wellevia.push.base.ConfigProvider;
import com.wellevia.push.base.OpenCallback;
import com.wellevia.push.base.PushProvider;
import com.wellevia.push.utils.PushLogger;

public class VivoPushProvider extends PushProvider {

    @Override
    public boolean isSupported(Context context) {
        // Uses the application context, while register and enablePush pass the given context to
        // getInstance.
        return PushClient.getInstance(context.getApplicationContext()).isSupport();
    }

    @Override
    public String getAppId() {
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getVivoClientConfig() != null) {
            return configProvider.getVivoClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public String getAppKey() {
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getVivoClientConfig() != null) {
            return configProvider.getVivoClientConfig().getAppKey();
        }
        return null;
    }

    @Override
    public boolean register(final Context context, String appId, String appKey) {
        PushClient.getInstance(context).initialize();
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // State 0 means success, and only then is the registration id read; any other
                // state sends "" to the dispatcher and logs the code.
                if (state == 0) {
                    String regId = PushClient.getInstance(context.getApplicationContext()).getRegId();
                    PushLogger.info("vivo 获取到token-> " + regId);
                    PushCallbackDispatcher.getInstance().dispatchToken(context, regId);
                } else {
                    PushCallbackDispatcher.getInstance().dispatchToken(context, "");
                    PushLogger.info("vivo 获取到token-> " + "失败 code ：" + state);
                }
            }
        });
        return true;
    }

    @Override
    public void enablePush(Context context, final OpenCallback callback) {
        // Only turns push on; the registration id is neither read nor dispatched here.
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 0) {
                    // The callback may be null, since both branches check it before use.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        // The non-zero state is passed through as the failure code, whereas the
                        // HMS provider always reports 0.
                        callback.onFail(state);
                    }
                }
            }
        });
    }

    @Override
    public int getPlatformId() {
        return 3;
    }
}
