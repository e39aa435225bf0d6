package com.wellevia.push;

import android.content.Context;

import com.wellevia.push.base.ConfigProvider;
import com.wellevia.push.bean.WPPushPlatformConfigBuilder;
import com.wellevia.push.bean.WPPushResponseCode;
import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.step.PushStepPerCheck;
import com.wellevia.push.utils.PushLogger;

/**
 * Entry point of the push SDK. init keeps the vendor configs and runs the step chain
 * (PushStepPerCheck -> PushStepInitPush -> PushStepReport2Server -> PushStepOpen); the steps report
 * to the callback of the call that started the chain.
 */
public class PushAgent {

    private static Context context;
    private static ConfigProvider configProvider;
    private static IPushCallBack.OnPushOpenCallBack pushCallback;

    /**
     * appId and appKey name the app to the push service's token upload (see manager.PushDispatcher).
     */
    public static void initPushSDK(Context context, String appId, String appKey, WPPushPlatformConfigBuilder builder) {
        PushAgent.context = context.getApplicationContext();
        configProvider = builder.getConfigProvider();
        PushLogger.init(context);
        PushLogger.info("initPushSDK appId:" + appId);
        startUpdatePushData(null);
    }

    public static ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public static IPushCallBack.OnPushOpenCallBack getPushCallback() {
        return pushCallback;
    }

    /**
     * Checks the switches, registers with the ROM's vendor if there is no token yet, reports the
     * token and turns push on.
     */
    public static void startUpdatePushData(IPushCallBack.OnPushOpenCallBack callback) {
        pushCallback = callback;
        if (context == null) {
            if (callback != null) {
                callback.onFail(WPPushResponseCode.ERROR_NOT_INIT);
            }
            return;
        }
        new PushStepPerCheck(null).execute(context);
    }

    public static void openPushStatus(IPushCallBack.OnPushOpenCallBack callback) {
        if (context != null) {
            PushStorage.getInstance().setPushOpened(context, true);
        }
        startUpdatePushData(callback);
    }

    /**
     * Turns the app's switch off; the next chain then stops at PushStepPerCheck with error 1.
     */
    public static void closePushStatus(IPushCallBack.OnPushCloseCallBack callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(WPPushResponseCode.ERROR_NOT_INIT);
            }
            return;
        }
        PushStorage.getInstance().setPushOpened(context, false);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static WPPushStatus getPushStatus() {
        return PushStorage.getInstance().getPushStatus(context);
    }
}
