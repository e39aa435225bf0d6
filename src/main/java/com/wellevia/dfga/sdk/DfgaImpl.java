/*
 * Concrete SDK entry point that wires configuration, device identity, consent and event tracking
 * together. initAppInfo or initSubAppInfo must run first, in the main process: they register the
 * config, start background services once, and then either resolve the device id when data
 * collection is agreed or mark init finished at once; initFinished gates getDeviceInfo. Tracking
 * calls validate through the base class and forward to EventRouter only on an OK code, and
 * overloads without projectName use the stored project name. getABTestConfig sends a request whose
 * response comes back through ABTestFetchCallback into deliverABTestConfig, from either the server
 * or the cache path.
 */
package com.wellevia.dfga.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellevia.dfga.sdk.bean.ABTestConfig;
import com.wellevia.dfga.sdk.bean.ABTestConfigServer;
import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.manager.ActionScheduler;
import com.wellevia.dfga.sdk.manager.ActivityLifecycleTracker;
import com.wellevia.dfga.sdk.manager.AppTraceManager;
import com.wellevia.dfga.sdk.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.SdkState;
import com.wellevia.dfga.sdk.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.manager.request.DataCollectManager;
import com.wellevia.dfga.sdk.manager.third.ThirdLoginManager;
import com.wellevia.dfga.sdk.network.DomainConfig;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.mode.ReportMode;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.APIErrorCode;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.ErrorCounter;
import com.wellevia.dfga.sdk.utils.EventSender;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.MapConverter;
import com.wellevia.dfga.sdk.utils.ProcessUtils;
import com.wellevia.dfga.sdk.utils.SdkPreferences;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.wellevia.dfga.sdk.utils.h5.WebViewBridge;
import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DfgaImpl extends BaseDfgaImpl {
    /**
     * Flipped once by startServices so the background services start a single time, even when both
     * initAppInfo and initSubAppInfo run on this instance.
     */
    public AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Becomes true in finishInit and never returns to false; read by hasFinishedInit, isInit and
     * getDeviceInfo.
     */
    public AtomicBoolean initFinished = new AtomicBoolean(false);
    /**
     * Main-project config stored only by initAppInfo; enableDataCollect uses it for the deferred
     * init, so it stays null if only initSubAppInfo ran.
     */
    public DfgaConfig config;

    private void initLogger(DfgaConfig config) {
        if (config != null) {
            // An already enabled debug mode is never turned off here, e.g. a sub config with
            // debugMode false after a main config with true leaves logging on.
            if (!Logger2.isDebug()) {
                Logger2.enableDebug(config.debugMode);
            }
        } else {
            Log.e("DfgaPlatform", "DfgaConfig can not be null");
        }
    }

    private void finishInit(DfgaConfig config, String uuid) {
        UploadScheduler.getInstance().init(this.appContext, Constant.unsetId);
        MiitSDKListener miitSDKListener = config.miitSDKListener;
        // The listener fires once and is then cleared, so a later finishInit for the same config
        // does not notify it again.
        if (miitSDKListener != null) {
            miitSDKListener.onMiitSDKFinishValidation(uuid);
            config.miitSDKListener = null;
        }
        // finishInit can run more than once, e.g. initAppInfo without consent calls it with an
        // empty uuid and a later enableDataCollect calls it again, so compareAndSet simply keeps
        // the flag true.
        this.initFinished.compareAndSet(false, true);
        SdkState.getInstance().initialized = true;
    }

    private void initDeviceInfo(final DfgaConfig config, final boolean validate) {
        DeviceInfo.requestDeviceUuid(appContext, BaseframeworkAccessType.MAIN_LAND, new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String uuid) {
                Logger2.logInfo("DfgaImpl#initAppInfo()  uuid:" + uuid);
                // validate is true only when init is waiting on this lookup; a background refresh
                // after init has finished just records the attempt.
                if (validate) {
                    DfgaImpl.this.finishInit(config, uuid);
                }
                // Records whether this attempt produced an OAID; initWithDeviceState consults
                // hasReachedLimit before requesting again.
                SdkPreferences.getInstance(appContext).recordAttempt(!StringUtils2.isEmpty(DeviceInfo.getOaid(appContext)));
            }
        });
    }

    /**
     * Static entry used by both A/B test callbacks to reach the private handler; isFromServer
     * tells the caller whether the data came from the network or the cache.
     */
    public static void deliverABTestConfig(
            DfgaImpl impl,
            ABTestConfigServer abTestConfigServer,
            boolean isFromServer,
            String projectName,
            String configId,
            DfgaCallback.IGetABTestConfigCallback callback
    ) {
        impl.handleABTestConfig(
                abTestConfigServer, isFromServer, projectName, configId, callback
        );
    }

    private void handleABTestConfig(
            ABTestConfigServer abTestConfigServer,
            boolean isFromServer,
            String projectName,
            String configId,
            DfgaCallback.IGetABTestConfigCallback callback
    ) {
        // The callback always receives a config object, even when nothing was found; in that case
        // its config data stays unset.
        ABTestConfig config = new ABTestConfig();
        config.setNetworkData(isFromServer);
        if (abTestConfigServer != null && abTestConfigServer.getAbTestConfig() != null) {
            ABTestConfig.ConfigData data = new ABTestConfig.ConfigData();
            data.setConfig(abTestConfigServer.getAbTestConfig().getConfig());
            data.setVersion(abTestConfigServer.getAbTestConfig().getVersion());
            config.setConfig(data);
            Map<String, Object> properties = new HashMap<>();
            properties.put("$experimentId", configId);
            // An exposure event carrying the experiment id is sent only when config data exists,
            // for network and cached results alike.
            EventRouter.getInstance().sendEvent(projectName, AppEventKey.abtestExposure, properties, 1, 1);
        }
        callback.onResult(config);
    }

    private void startInit(DfgaConfig config) {
        this.initWithDeviceState(config);
    }

    /**
     * Three cases: a stored OAID finishes init at once and may refresh in the background; no OAID
     * with attempts left waits for the device lookup before finishing; no OAID and no attempts
     * left finishes with the current device uuid.
     */
    private void initWithDeviceState(DfgaConfig config) {
        String oaid = DeviceInfo.getOaid(this.appContext);
        if (!StringUtils2.isEmpty(oaid)) {
            this.finishInit(config, DeviceInfo.getDeviceUuid(this.appContext));
            // The argument here is always true because the OAID is non-empty; in the else-if below
            // it is always false.
            if (!SdkPreferences.getInstance(this.appContext).hasReachedLimit(!StringUtils2.isEmpty(oaid))) {
                this.initDeviceInfo(config, false);
            }
        } else if (!SdkPreferences.getInstance(this.appContext).hasReachedLimit(!StringUtils2.isEmpty(oaid))) {
            this.initDeviceInfo(config, true);
        } else {
            this.finishInit(config, DeviceInfo.getDeviceUuid(this.appContext));
        }
    }

    private void startServices(DfgaConfig config) {
        if (this.initStarted.compareAndSet(false, true)) {
            AppTraceManager.getInstance().setContext(this.appContext);
            DbManager.getInstance().startDbMonitor(this.appContext, config.dbSize);
            // The first trace upload action is scheduled with a delay value of 10000L.
            ActionScheduler.schedule(EventDbAction.UPLOAD_APP_TRACE_EVENT, 10000L);
            ErrorCounter.getInstance(this.appContext);
        }
    }

    @Override
    public int addUserProperties(String projectName, Map<String, Number> properties) {
        // The base class only validates; tracking with priority 2 happens only on API_OK, and the
        // code is returned either way.
        int code = super.addUserProperties(projectName, properties);
        if (APIErrorCode.API_OK == code) {
            EventRouter.getInstance().trackEventWithPriority(
                    projectName, "user_add",
                    MapConverter.numberMapToObjects(properties), 2
            );
        }
        return code;
    }

    @Override
    public int addUserProperties(Map<String, Number> properties) {
        // Overloads without projectName resolve the default project from preferences through
        // AppContextHolder, which initAppInfo sets up.
        return this.addUserProperties(PreferencesManager.getProjectName(AppContextHolder.getContext()), properties);
    }

    @Override
    public void disableDataCollect(Context context) {
        DataCollectManager.getInstance().stop();
    }

    @Override
    public void enableDataCollect(Context context) {
        Logger2.logInfo("DfgaImpl#enableDataCollect() begin!");
        // Only the first agreement triggers init; if consent is already recorded, the call does
        // nothing.
        if (!DataCollectManager.getInstance().isAgreed()) {
            DataCollectManager.getInstance().start();
            // config is null until initAppInfo succeeds, so consent given earlier only starts
            // collection, and initAppInfo then sees isAgreed and starts init itself.
            if (this.config != null) {
                this.startInit(this.config);
            }
        }
    }

    @Override
    public void getABTestConfig(
            Context context,
            String projectName,
            String configId,
            Map<String, Object> ext,
            DfgaCallback.IGetABTestConfigCallback getABTestConfigCallback
    ) {
        // Returns after logging, without invoking the callback.
        if (TextUtils.isEmpty(projectName)) {
            Logger2.logError("Invalid projectName");
            return;
        }

        // Every ext value must be a String, Number or Boolean; the first other value, including
        // null, aborts the whole request, and the callback is not called.
        if (ext != null && !ext.isEmpty()) {
            for (Map.Entry<String, Object> entry : ext.entrySet()) {
                Object val = entry.getValue();
                if (val instanceof String || val instanceof Number || val instanceof Boolean) {
                    continue;
                }
                Logger2.logError("extendField InvalidParamType");
                return;
            }
        }

        String loginId = UserPropertyManager.getInstance().getCurrentUserId(projectName);
        Map<String, String> params = new HashMap<>();
        params.put("project", projectName);
        params.put("experimentId", configId);
        params.put("loginId", loginId);
        params.put("deviceId", DeviceInfo.getDeviceUuid(context));

        if (ext != null && !ext.isEmpty()) {
            // ext travels as one JSON string under the key ext, next to the flat string
            // parameters.
            String extJson = JsonUtil.toJson2(ext);
            params.put("ext", extJson);
        }

        // The request is asynchronous; ABTestFetchCallback carries this instance and the caller's
        // callback so the response can be delivered through deliverABTestConfig.
        NetService.requestAsync(
                context,
                DomainConfig.getApiPath(ReportMode.ABTEST),
                params,
                new ABTestFetchCallback(this, context, projectName, configId, getABTestConfigCallback)
        );
    }

    @Override
    public HashMap<String, String> getDeviceInfo() {
        // Before init finishes, an empty map is returned instead of device parameters.
        if (this.hasFinishedInit()) {
            return DeviceInfoManager.getInstance().getDeviceParams(AppContextHolder.getContext());
        }
        return new HashMap<>();
    }

    @Override
    public boolean hasFinishedInit() {
        return this.initFinished.get();
    }

    @Override
    public void initAppInfo(Context context, DfgaConfig config) {
        super.initAppInfo(context, config);
        // Secondary processes only log and skip all setup, so initFinished stays false there; only
        // appContext has been stored by super.
        if (!ProcessUtils.isMainProcess(context)) {
            Log.e("DfgaPlatform", "SDK will only be initialized by main process! procName:" + ProcessUtils.getCurrentProcessName(context));
        } else if (!ConfigRegistry.getInstance().matchesSdkSuffix(true, config.projectName)) {
            Log.e("DfgaPlatform", "Main task project can't end with SDK!");
            Toast.makeText(context, "主业务项目名不能带 sdk 后缀! " + config.projectName, Toast.LENGTH_SHORT).show();
        } else {
            // Set before the other steps so the projectName-less overloads can later resolve the
            // context.
            AppContextHolder.init(context);
            this.initLogger(config);
            DomainConfig.applyConfig(config);
            PreferencesManager.applyConfig(this.appContext, config);
            DeviceInfo.setSdkType(context, "SDK_TYPE_APP");
            ConfigRegistry.getInstance().addConfig(config);
            DeviceInfoManager.getInstance().setAccessType(config.accessType);
            ((Application) this.appContext.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(config));
            this.startServices(config);
            // Stored before the consent check so that enableDataCollect can start init later with
            // this config.
            this.config = config;
            if (DataCollectManager.getInstance().isAgreed()) {
                this.startInit(config);
            } else {
                // Without consent, init is marked finished right away with an empty uuid, and the
                // device lookup waits for enableDataCollect.
                this.finishInit(config, "");
            }
            Logger2.logInfoFormat("DfgaSDK initAppInfo: clientLogDomain = %s, projectName = %s, appDownloadChannel = %s, trackEventMode = %s",
                    config.clientLogDomain,
                    config.projectName,
                    config.appDownloadChannel,
                    String.valueOf(config.trackEventMode)
            );
        }
    }

    @Override
    public void initSubAppInfo(Context context, DfgaConfig subConfig) {
        // Unlike initAppInfo, the sub path skips the SDK suffix check, preferences setup and
        // access type, and does not replace the stored main config.
        super.initAppInfo(context, subConfig);
        if (!ProcessUtils.isMainProcess(context)) {
            Log.e("DfgaPlatform", "SDK will only be initialized by main process! procName:" + ProcessUtils.getCurrentProcessName(context));
        } else {
            AppContextHolder.init(context);
            this.initLogger(subConfig);
            DomainConfig.applyConfig(subConfig);
            DeviceInfo.setSdkType(context, "SDK_TYPE_APP");
            ConfigRegistry.getInstance().addConfig(subConfig);
            ((Application) this.appContext.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(subConfig));
            this.startServices(subConfig);
            if (DataCollectManager.getInstance().isAgreed()) {
                this.startInit(subConfig);
            } else {
                this.finishInit(subConfig, "");
            }
            Logger2.logInfoFormat("DfgaSDK initAppInfo: clientLogDomain = %s, projectName = %s, appDownloadChannel = %s, trackEventMode = %s",
                    subConfig.clientLogDomain,
                    subConfig.projectName,
                    subConfig.appDownloadChannel,
                    String.valueOf(subConfig.trackEventMode)
            );
        }
    }

    @Override
    public boolean isInit() {
        return this.initFinished.get();
    }

    @Override
    public void login(String userId) {
        this.login(PreferencesManager.getProjectName(AppContextHolder.getContext()), userId, null);
    }

    @Override
    public void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo) {
        super.login(projectName, userId, thirdLoginInfo);
        ThirdLoginManager.getInstance().saveThirdLoginInfo(projectName, userId, thirdLoginInfo);
        Map<String, Object> properties = new HashMap<>();
        // isFirstLogin is computed before setCurrentUserId runs below, so it reflects whether the
        // id was new before being stored.
        properties.put(AppEventKey.isFirstLogin, UserPropertyManager.getInstance().isNewUserId(projectName, userId));
        EventRouter.getInstance().trackEventWithPriority(projectName, AppEventKey.appLogin, properties, 1);
        UserPropertyManager.getInstance().setCurrentUserId(projectName, userId);
    }

    @Override
    public void logout(String userId) {
        this.logout(PreferencesManager.getProjectName(AppContextHolder.getContext()), userId);
    }

    @Override
    public void logout(String projectName, String userId) {
        super.logout(projectName, userId);
        UserPropertyManager.getInstance().clearCurrentUserId(projectName, userId);
        // Saving null clears any third-party login info kept for this user.
        ThirdLoginManager.getInstance().saveThirdLoginInfo(projectName, userId, null);
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> properties) {
        super.registerSuperProperties(projectName, properties);
        UserPropertyManager.getInstance().setUserProperties(projectName, properties);
    }

    @Override
    public void registerSuperProperties(Map<String, String> properties) {
        this.registerSuperProperties(PreferencesManager.getProjectName(AppContextHolder.getContext()), properties);
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> properties) {
        // Unlike registerSuperProperties, this variant validates first and silently drops
        // properties that fail, with no code returned.
        if (APIErrorCode.API_OK == EventSender.checkParams(projectName, "register_properties", properties)) {
            UserPropertyManager.getInstance().saveUserProperties(projectName, properties);
        }
    }

    @Override
    public void setChannelName(String channelName) {
        this.setChannelName(PreferencesManager.getProjectName(AppContextHolder.getContext()), channelName);
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
        super.setChannelName(projectName, channelName);
        PreferencesManager.setDownloadChannel(this.appContext, projectName, channelName);
    }

    @Override
    public void setDebug(boolean debug) {
        // Unlike initLogger, this can also turn debug logging off.
        if (debug != Logger2.isDebug()) {
            Logger2.enableDebug(debug);
        }
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> properties) {
        int code = super.setUserProperties(projectName, properties);
        if (APIErrorCode.API_OK == code) {
            EventRouter.getInstance().trackEventWithPriority(
                    projectName, "user_set",
                    MapConverter.stringMapToObjects(properties), 2
            );
        }
        return code;
    }

    @Override
    public int setUserProperties(Map<String, String> properties) {
        return this.setUserProperties(PreferencesManager.getProjectName(AppContextHolder.getContext()), properties);
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> properties) {
        int code = super.setUserPropertiesEx(projectName, properties);
        if (APIErrorCode.API_OK == code) {
            EventRouter.getInstance().trackEventWithPriority(projectName, "user_set", properties, 2);
        }
        return code;
    }

    @Override
    public void showWebview(WebView webView, boolean useJS, boolean useJSB) {
        super.showWebview(webView, useJS, useJSB);
        // The bridge is installed on API 17 or higher only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WebViewBridge.install(webView);
        } else {
            Logger2.logInfo("For applications targeted to API level JELLY_BEAN or below, this feature NOT SUPPORTED");
        }
    }

    @Override
    public void unregisterSuperProperties() {
        this.unregisterSuperProperties(PreferencesManager.getProjectName(AppContextHolder.getContext()));
    }

    @Override
    public void unregisterSuperProperties(String projectName) {
        UserPropertyManager.getInstance().clearUserProperty(projectName);
    }

    @Override
    public int uploadEvent(String projectName, String eventId, Map<String, String> properties) {
        // Uploads without an explicit priority use 2; login events use 1.
        return this.uploadEvent(projectName, eventId, properties, 2);
    }

    @Override
    public int uploadEvent(String projectName, String eventId, Map<String, String> properties, int priority) {
        int code = super.uploadEvent(projectName, eventId, properties);
        if (APIErrorCode.API_OK == code) {
            // String values are converted to an Object map for the router; a non-OK code skips
            // tracking and is returned to the caller.
            EventRouter.getInstance().trackEventWithPriority(projectName, eventId, MapConverter.stringMapToObjects(properties), priority);
        }
        return code;
    }

    @Override
    public int uploadEvent(String eventId, Map<String, String> properties) {
        return this.uploadEvent(PreferencesManager.getProjectName(AppContextHolder.getContext()), eventId, properties, 2);
    }

    @Override
    public int uploadEvent(String eventId, Map<String, String> properties, int priority) {
        return this.uploadEvent(PreferencesManager.getProjectName(AppContextHolder.getContext()), eventId, properties, priority);
    }

    @Override
    public int uploadEventEx(String projectName, String eventId, Map<String, Object> properties) {
        return this.uploadEventEx(projectName, eventId, properties, 2);
    }

    @Override
    public int uploadEventEx(String projectName, String eventId, Map<String, Object> properties, int priority) {
        int code = super.uploadEventEx(projectName, eventId, properties);
        if (APIErrorCode.API_OK == code) {
            EventRouter.getInstance().trackEventWithPriority(projectName, eventId, properties, priority);
        }
        return code;
    }
}
