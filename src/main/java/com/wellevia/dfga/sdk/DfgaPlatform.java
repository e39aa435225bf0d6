/*
 * Acts as the single public entry point that forwards each DfgaApi call to a DfgaImpl through a
 * dynamic proxy. Before invoking the implementation, the proxy counts calls whose method name is
 * in a fixed set, using GeneratedKeyStore.markApiCalled. Each override wraps its delegate call in
 * try/catch so exceptions do not reach the app. Most failures are reported through
 * EventReporter.reportException with a numeric code and a map of the arguments, and methods
 * returning int give APIErrorCode.INTERNAL_ERROR instead. The two init methods throw
 * NullPointerException on a null context before delegating.
 */
package com.wellevia.dfga.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.manager.EventReporter;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.utils.APIErrorCode;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.IProguard;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public enum DfgaPlatform implements DfgaApi, IProguard {
    INSTANCE;

    /**
     * Log tag for the warnings printed when the SDK is not ready.
     */
    public static final String TAG = DfgaPlatform.class.getSimpleName();
    /**
     * Method names whose calls are counted. Matching is by name only, so every overload is
     * counted, for example all four uploadEvent variants and both login variants. Calls such as
     * registerSuperProperties or logout are not counted.
     */
    public String[] keys = new String[]{"uploadEvent", "uploadEventEx", "setUserProperties", "setUserPropertiesEx", "addUserProperties", "login"};
    public String[] keysExtract = new String[]{};
    // 需要统计调用的api
    public HashSet<String> keysTobeTracked = new HashSet<>(Arrays.asList(keys));
    /**
     * Built from an empty array, so the set starts empty.
     */
    public HashSet<String> keysTobeExtract = new HashSet<>(Arrays.asList(keysExtract));
    /**
     * Holds the proxy, not DfgaImpl itself. The overrides below call through it, which is what
     * makes the call counting happen.
     */
    public DfgaApi mDelegate;

    /**
     * An enum constructor runs once, when INSTANCE is created. The field initializers above run
     * before this body, so keysTobeTracked is already filled before any proxied call.
     */
    private DfgaPlatform() {
        mDelegate = getDelegateInstance(new DfgaImpl());
    }

    /**
     * Builds a proxy that implements only DfgaApi, loaded with this class's class loader. The
     * handler sends every interface method to impl.
     */
    private DfgaApi getDelegateInstance(DfgaApi impl) {
        return (DfgaApi) Proxy.newProxyInstance(DfgaPlatform.class.getClassLoader(), new Class[]{DfgaApi.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] obj) throws Throwable {
                // Counting runs before the real call. If markApiCalled throws, the implementation
                // is not invoked for that call.
                trackCountOfApiCall(method, obj);
                // method.invoke wraps any exception from the implementation in
                // InvocationTargetException. As a result, the catch blocks in this class receive a
                // wrapper rather than the original exception.
                return method.invoke(impl, obj);
            }
        });
    }

    /**
     * Returns the single enum constant. Every caller shares one delegate and one tracking set.
     */
    public static DfgaPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * Skips counting when the name is not tracked, or when no application context has been stored
     * yet. Tracked calls made before the context exists are therefore not recorded.
     */
    private void trackCountOfApiCall(Method method, Object[] obj) {
        if (!keysTobeTracked.contains(method.getName()) || AppContextHolder.getContext() == null) {
            return;
        }
        GeneratedKeyStore.markApiCalled(AppContextHolder.getContext());
    }

    @Override
    public int addUserProperties(String projectName, Map<String, Number> map) {
        int ret;
        try {
            ret = mDelegate.addUserProperties(projectName, map);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", "user_add");
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("eventInfo", String.valueOf(map));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int addUserProperties(Map<String, Number> map) {
        int ret;
        try {
            ret = mDelegate.addUserProperties(map);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", "user_add");
            exceptionInfos.put("eventInfo", String.valueOf(map));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public void disableDataCollect(Context context) {
        try {
            mDelegate.disableDataCollect(context);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(context, "disableDataCollect", "", 1022,
                    e, exceptionInfos);
        }
    }

    @Override
    public void enableDataCollect(Context context) {
        try {
            mDelegate.enableDataCollect(context);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(context, "enableDataCollect", "", 1023,
                    e, exceptionInfos);
        }
    }

    @Override
    public void getABTestConfig(Context context, String layerId, String key, Map<String, Object> defaultValue, DfgaCallback.IGetABTestConfigCallback iGetABTestConfigCallback) {
        try {
            mDelegate.getABTestConfig(context, layerId, key, defaultValue, iGetABTestConfigCallback);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(context, "getABTestConfig", "", 1023,
                    e, exceptionInfos);
        }
    }

    @Override
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> ret;
        try {
            ret = mDelegate.getDeviceInfo();
        } catch (Exception e) {
            ret = new HashMap<String, String>();
            EventReporter.reportException(AppContextHolder.getContext(), "getDeviceInfo", "", 2000, e, null);
        }
        return ret;
    }

    @Override
    public boolean hasFinishedInit() {
        boolean ret;
        try {
            ret = mDelegate.hasFinishedInit();
            if (ret == false) {
                String log = StringUtils2.getCallerLocation();
                Log.w(TAG, "DfgaPlatform not yet call hasFinishedInit before call" + log);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    @Override
    public void initAppInfo(Context context, DfgaConfig config) {
        if (context == null) {
            throw new NullPointerException("DfgaPlatform initAppInfo: context is null!!!");
        }
        try {
            mDelegate.initAppInfo(context, config);
        } catch (Exception e) {
            EventReporter.reportException(context, "initAppInfo", "", 1000, e, null);
        }
    }

    @Override
    public void initSubAppInfo(Context context, DfgaConfig config) {
        if (context == null) {
            throw new NullPointerException("DfgaPlatform initAppInfo: context is null!!!");
        }
        try {
            mDelegate.initSubAppInfo(context, config);
        } catch (Exception e) {
            EventReporter.reportException(context, "initAppInfo", "", 1000, e, null);
        }
    }

    @Override
    @Deprecated
    public boolean isInit() {
        boolean ret;
        try {
            ret = mDelegate.isInit();
            if (ret == false) {
                String log = StringUtils2.getCallerLocation();
                Log.w(TAG, "DfgaPlatform not yet call initAppInfo before call" + log);
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void login(String userId) {
        try {
            mDelegate.login(userId);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("userId", userId);
            EventReporter.reportException(AppContextHolder.getContext(), "AppLogin", String.valueOf(Constant.unsetId), 1019, e, exceptionInfos);
        }
    }

    @Override
    public void login(String projectName, String userId, ThirdLoginInfo info) {
        try {
            mDelegate.login(projectName, userId, info);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("userId", userId);
            EventReporter.reportException(AppContextHolder.getContext(), "AppLogin", String.valueOf(Constant.unsetId), 1019, e, exceptionInfos);
        }
    }

    @Override
    public void logout(String projectName) {
        try {
            mDelegate.logout(projectName);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(AppContextHolder.getContext(), "AppLogin", String.valueOf(Constant.unsetId), 1020, e, exceptionInfos);
        }
    }

    @Override
    public void logout(String projectName, String userId) {
        try {
            mDelegate.logout(projectName, userId);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(AppContextHolder.getContext(), "AppLogin", String.valueOf(Constant.unsetId), 1020, e, exceptionInfos);
        }
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> eventInfo) {
        try {
            mDelegate.registerSuperProperties(projectName, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("superProperties", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "registSuperProperties",
                    String.valueOf(Constant.unsetId), 1016, e, exceptionInfos);
        }
    }

    @Override
    public void registerSuperProperties(Map<String, String> eventInfo) {
        try {
            mDelegate.registerSuperProperties(eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("superProperties", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "registSuperProperties",
                    String.valueOf(Constant.unsetId), 1016, e, exceptionInfos);
        }
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> eventInfo) {
        try {
            mDelegate.registerSuperPropertiesEx(projectName, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("superProperties", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "registSuperProperties",
                    String.valueOf(Constant.unsetId), 1016, e, exceptionInfos);
        }
    }

    @Override
    public void setChannelName(String channelName) {
        try {
            mDelegate.setChannelName(channelName);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("channelName", channelName);
            EventReporter.reportException(AppContextHolder.getContext(), "setChannelName", String.valueOf(Constant.unsetId), 1020, e, exceptionInfos);
        }
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
        try {
            mDelegate.setChannelName(projectName, channelName);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("channelName", channelName);
            EventReporter.reportException(AppContextHolder.getContext(), "setChannelName", String.valueOf(Constant.unsetId), 1020, e, exceptionInfos);
        }
    }

    @Override
    public void setDebug(boolean ifDebug) {
        try {
            mDelegate.setDebug(ifDebug);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("ifDebug", String.valueOf(ifDebug));
            EventReporter.reportException(AppContextHolder.getContext(), "setDebug", String.valueOf(Constant.unsetId), 1017, e, exceptionInfos);
        }
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> eventInfo) {
        int ret;
        try {
            ret = mDelegate.setUserProperties(projectName, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", "user_set");
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int setUserProperties(Map<String, String> eventInfo) {
        int ret;
        try {
            ret = mDelegate.setUserProperties(eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", "user_set");
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> eventInfo) {
        int ret;
        try {
            ret = mDelegate.setUserPropertiesEx(projectName, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", "user_set");
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public void showWebview(WebView webView, boolean settingMode, boolean openwebview) {
        try {
            mDelegate.showWebview(webView, settingMode, openwebview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterSuperProperties() {
        try {
            mDelegate.unregisterSuperProperties();
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            EventReporter.reportException(AppContextHolder.getContext(), "unregistSuperProperties", String.valueOf(Constant.unsetId), 1018, e, exceptionInfos);
        }
    }

    @Override
    public void unregisterSuperProperties(String projectName) {
        try {
            mDelegate.unregisterSuperProperties(projectName);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("projectName", projectName);
            EventReporter.reportException(AppContextHolder.getContext(), "unregistSuperProperties", String.valueOf(Constant.unsetId), 1018, e, exceptionInfos);
        }
    }

    @Override
    public int uploadEvent(String projectName, String k, Map<String, String> eventInfo) {
        int ret;
        try {
            ret = mDelegate.uploadEvent(projectName, k, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int uploadEvent(String projectName, String k, Map<String, String> eventInfo, int priority) {
        int ret;
        try {
            ret = mDelegate.uploadEvent(projectName, k, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("priority", String.valueOf(priority));
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int uploadEvent(String k, Map<String, String> eventInfo) {
        int ret;
        try {
            ret = mDelegate.uploadEvent(k, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int uploadEvent(String k, Map<String, String> eventInfo, int priority) {
        int ret;
        try {
            ret = mDelegate.uploadEvent(k, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("priority", String.valueOf(priority));
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int uploadEventEx(String projectName, String k, Map<String, Object> eventInfo) {
        int ret;
        try {
            ret = mDelegate.uploadEventEx(projectName, k, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }

    @Override
    public int uploadEventEx(String projectName, String k, Map<String, Object> eventInfo, int priority) {
        int ret;
        try {
            ret = mDelegate.uploadEventEx(projectName, k, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> exceptionInfos = new HashMap<>();
            exceptionInfos.put("k", k);
            exceptionInfos.put("projectName", projectName);
            exceptionInfos.put("priority", String.valueOf(priority));
            exceptionInfos.put("eventInfo", String.valueOf(eventInfo));
            EventReporter.reportException(AppContextHolder.getContext(), "uploadEvent",
                    String.valueOf(Constant.unsetId), 1001, e, exceptionInfos);
            ret = APIErrorCode.INTERNAL_ERROR;
        }
        return ret;
    }
}
