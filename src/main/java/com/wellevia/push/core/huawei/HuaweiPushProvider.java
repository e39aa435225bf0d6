/*
 * Implements PushProvider on top of HMS. Credentials come from the HMS client section of
 * PushAgent's ConfigProvider. isSupported gates use on the installed HMS Core package version and
 * a system-property API level. register fetches a token on a background executor and reports it
 * through sendToken or sendError, and enablePush turns push on via HmsMessaging and relays the
 * task outcome to an OpenCallback.
 */
package com.wellevia.push.core.huawei;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.wellevia.push.PushAgent;
import com.wellevia.push.base.ConfigProvider;
import com.wellevia.push.base.OpenCallback;
import com.wellevia.push.base.PushProvider;
import com.wellevia.push.utils.ExecutorUtils;
import com.wellevia.push.utils.PushLogger;

import java.lang.reflect.Method;

public class HuaweiPushProvider extends PushProvider {

    /**
     * Thresholds read by isSupported; they are public, static and mutable, so a change applies to
     * every later support check.
     */
    public static int minHmsVersion = 30000000;
    public static int minEmuiApiLevel = 12;

    /**
     * Scope passed to HmsInstanceId.getToken in register.
     */
    public static String tokenScope = "HCM";

    public static String getTokenScope() {
        return tokenScope;
    }

    @Override
    public String getAppId() {
        // Returns null rather than throwing when either the config provider or its HMS client
        // config is absent; getAppKey follows the same rule.
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getHmsClientConfig() != null) {
            return configProvider.getHmsClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public String getAppKey() {
        ConfigProvider configProvider = PushAgent.getConfigProvider();
        if (configProvider != null && configProvider.getHmsClientConfig() != null) {
            return configProvider.getHmsClientConfig().getAppKey();
        }
        return null;
    }

    private int readEmuiApiLevel() {
        int emuiApiLevel;
        try {
            // SystemProperties is reached by reflection; invoke is given the Class object as
            // receiver, which a static method ignores.
            Class<?> buildExClass = Class.forName("android.os.SystemProperties");
            Method method = buildExClass.getDeclaredMethod("get", new Class[]{String.class});
            String version = (String) method.invoke(buildExClass, new Object[]{"ro.build.hw_emui_api_level"});
            // A non-numeric value makes parseInt throw, and any failure here returns 0, which
            // fails the minEmuiApiLevel check.
            emuiApiLevel = Integer.parseInt(version);
            return emuiApiLevel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int readHmsVersionCode(Context context) {
        int versionCode;
        try {
            // If the package is not installed, NameNotFoundException is thrown and 0 is returned,
            // so isSupported becomes false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            } else {
                versionCode = 0;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 要求HMS Core版本号不低于minHmsVersion, 且EMUI API级别不低于minEmuiApiLevel
     */
    @Override
    public boolean isSupported(Context context) {
        // Both values are read fresh on every call; with the defaults, a version code of 29999999
        // or an API level of 11 makes this false.
        return readHmsVersionCode(context) >= minHmsVersion && readEmuiApiLevel() >= minEmuiApiLevel;
    }

    /**
     * 注册push
     */
    @Override
    public boolean register(final Context context, final String appId, final String appSecret) {
        // Only a null context or an empty appId fails synchronously, and appSecret is never used.
        // Returning true means the token request was queued, not that it succeeded.
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        ExecutorUtils.execute3(new Runnable() {
            @Override
            public void run() {
                try {
                    // getToken is synchronous, so it runs on the ExecutorUtils.execute3 executor
                    // rather than on the caller's thread.
                    String token = HmsInstanceId.getInstance(context).getToken(appId, getTokenScope());
                    PushLogger.info("huawei token : " + token);
                    // An empty token is reported as an error only when the API level is at least
                    // 21. Below that, nothing is sent from here, though a token can still arrive
                    // through HmsPushService.onNewToken.
                    if (!TextUtils.isEmpty(token)) {
                        sendToken(context, 2021, token);
                    } else if (readEmuiApiLevel() >= 21) {
                        sendError(context, 2021, "Emui Version = " + readEmuiApiLevel() + " token is null or empty !!!");
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    sendError(context, 2021, e.getMessage());
                }
            }
        });
        return true;
    }

    @Override
    public void enablePush(Context context, final OpenCallback callback) {
        // The callback runs asynchronously on task completion and is not null-checked; every
        // failure is reported as code 0.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFail(0);
                }
            }
        });
    }

    @Override
    public int getPlatformId() {
        return 5;
    }

}
