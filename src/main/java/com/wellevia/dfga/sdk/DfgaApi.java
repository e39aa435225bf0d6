/*
 * Declares the public analytics SDK surface: main and sub project initialization, consent toggles,
 * event upload, user and super properties, login state, channel, debug logging, device info, A/B
 * test lookup and webview bridging. Many calls come in pairs, one taking a projectName and one
 * without it; DfgaImpl resolves the latter to the stored default project. The int-returning calls
 * report a validation code from EventSender. isInit is deprecated; in DfgaImpl it reads the same
 * flag as hasFinishedInit.
 */
package com.wellevia.dfga.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;

import java.util.HashMap;
import java.util.Map;

public interface DfgaApi {

    int addUserProperties(String projectName, Map<String, Number> properties);

    int addUserProperties(Map<String, Number> properties);

    void disableDataCollect(Context context);

    void enableDataCollect(Context context);

    /**
     * The result arrives asynchronously through the callback; in DfgaImpl, ext values must be
     * String, Number or Boolean.
     */
    void getABTestConfig(Context context, String projectName, String configId, Map<String, Object> ext, DfgaCallback.IGetABTestConfigCallback getABTestConfigCallback);

    HashMap<String, String> getDeviceInfo();

    boolean hasFinishedInit();

    void initAppInfo(Context context, DfgaConfig dfgaConfig);

    void initSubAppInfo(Context mApplicationContext, DfgaConfig buildSubConfig);

    @Deprecated
    boolean isInit();

    void login(String userId);

    void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo);

    void logout(String userId);

    void logout(String projectName, String userId);

    void registerSuperProperties(String projectName, Map<String, String> properties);

    void registerSuperProperties(Map<String, String> properties);

    void registerSuperPropertiesEx(String projectName, Map<String, Object> properties);

    void setChannelName(String channelName);

    void setChannelName(String projectName, String channelName);

    void setDebug(boolean debug);

    int setUserProperties(String projectName, Map<String, String> properties);

    int setUserProperties(Map<String, String> properties);

    int setUserPropertiesEx(String projectName, Map<String, Object> properties);

    void showWebview(WebView webview, boolean useJS, boolean useJSB);

    void unregisterSuperProperties();

    void unregisterSuperProperties(String projectName);

    int uploadEvent(String projectName, String eventId, Map<String, String> properties);

    /**
     * priority is passed on to the event router; in DfgaImpl the overloads without it use 2.
     */
    int uploadEvent(String projectName, String eventId, Map<String, String> properties, int priority);

    int uploadEvent(String eventId, Map<String, String> properties);

    int uploadEvent(String eventId, Map<String, String> properties, int priority);

    int uploadEventEx(String projectName, String eventId, Map<String, Object> properties);

    int uploadEventEx(String projectName, String eventId, Map<String, Object> properties, int priority);

}
