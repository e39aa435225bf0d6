/*
 * Base implementation of DfgaApi that validates events and user properties through EventSender and
 * returns its result code. Subclasses such as DfgaImpl call super first and track only on an OK
 * code. Login, logout, super-property, channel and webview hooks are empty here, and initAppInfo
 * only stores the application context. The projectName-less overloads and the remaining interface
 * methods are left to subclasses, which is why the class is abstract.
 */
package com.wellevia.dfga.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.utils.EventSender;
import com.wellevia.dfga.sdk.utils.MapConverter;

import java.util.Map;

public abstract class BaseDfgaImpl implements DfgaApi {
    public Context appContext;

    @Override
    public int addUserProperties(String projectName, Map<String, Number> properties) {
        // Number values are turned into strings so that the same string-map check used by
        // setUserProperties validates them under the user_add event name.
        return EventSender.checkEvent(projectName, "user_add", MapConverter.numberMapToStrings(properties));
    }

    @Override
    public void initAppInfo(Context context, DfgaConfig dfgaConfig) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo) {
    }

    @Override
    public void logout(String projectName, String userId) {
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> properties) {
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> properties) {
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> properties) {
        return EventSender.checkEvent(projectName, "user_set", properties);
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> properties) {
        // The Ex variants use checkParams on Object values, while the plain variants use
        // checkEvent on String values.
        return EventSender.checkParams(projectName, "user_set", properties);
    }

    @Override
    public void showWebview(WebView webView, boolean useJS, boolean useJSB) {
    }

    @Override
    public int uploadEvent(String projectName, String eventId, Map<String, String> properties) {
        return EventSender.checkEvent(projectName, eventId, properties);
    }

    @Override
    public int uploadEventEx(String projectName, String eventId, Map<String, Object> properties) {
        return EventSender.checkParams(projectName, eventId, properties);
    }
}
