/*
 * Adapts the HeyTap push SDK to PushProvider. isSupported initialises HeytapPushManager before
 * asking whether push is supported, and the app id and key come from the Oppo section of
 * PushAgent's ConfigProvider. register passes the token to PushCallbackDispatcher from an
 * asynchronous callback.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.wellevia.push.PushAgent;
import com.wellevia.push.base.ConfigProvider;
import com.wellevia.push.base.OpenCallback;
import com.wellevia.push.base.PushProvider;
import com.wellevia.push.utils.NotificationUtils;
import com.wellevia.push.utils.PushLogger;

public class OppoPushProvider extends PushProvider {

    @Override
    public boolean isSupported(Context context) {
        // init runs on every support check, before isSupportPush, with SDK debug logging following
        // PushLogger's setting.
        HeytapPushManager.init(context, PushLogger.isDebugEnabled());
        return HeytapPushManager.isSupportPush();
    }

    @Override
    public String getAppId() {
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getOppoClientConfig() != null) {
            return configProvider.getOppoClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public String getAppKey() {
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getOppoClientConfig() != null) {
            return configProvider.getOppoClientConfig().getAppKey();
        }
        return null;
    }

    @Override
    public boolean register(final Context context, String appKey, String appSecret) {
        // The appKey and appSecret arguments go straight to the SDK; the outcome arrives only
        // later in onRegister, so the true returned below does not mean registration succeeded.
        HeytapPushManager.register(context.getApplicationContext(), appKey, appSecret, new ICallBackResultService() {
            @Override
            public void onSetPushTime(int code, String s) {

            }

            @Override
            public void onRegister(int code, String token) {
                //oppo 判断是否开启推送
                boolean notificationsEnabled = NotificationUtils.areNotificationsEnabled2(context);
                // A success code still yields an empty token when notifications are disabled, so
                // the dispatcher receives "" both in that case and for any non-zero code.
                if (notificationsEnabled && code == 0) { //0成功
                    PushCallbackDispatcher.getInstance().dispatchToken(context, token);
                    PushLogger.info("oppo 注册成功 token-> " + token);
                } else {
                    PushCallbackDispatcher.getInstance().dispatchToken(context, "");
                }
            }

            @Override
            public void onUnRegister(int code) {
            }

            @Override
            public void onGetPushStatus(int code, int status) {
            }

            @Override
            public void onGetNotificationStatus(int code, int status) {
            }
        });
        // Notification permission is requested right after the asynchronous register call, without
        // waiting for onRegister.
        HeytapPushManager.requestNotificationPermission();
        return true;
    }

    @Override
    public void enablePush(Context context, final OpenCallback callback) {
        // Reports success immediately without calling into the SDK, and the callback is not
        // null-checked.
        callback.onSuccess();
    }

    @Override
    public int getPlatformId() {
        return 4;
    }
}
