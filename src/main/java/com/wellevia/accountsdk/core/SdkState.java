/*
 * Keeps process-wide SDK state in one lazily created singleton: the debug flag, login style, app
 * ticket, the caller's AccountSDKConfig, the application context and the initialized flag.
 * AccountSdkImpl.init fills it in order, and applyServerConfig later overwrites some config
 * switches in place with values fetched from the server. The resource getters return the config's
 * UI override when one is set and otherwise fall back to packaged defaults.
 */
package com.wellevia.accountsdk.core;

import android.content.Context;
import android.graphics.Color;

import com.wellevia.accountsdk.AccountSDKConfig;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore;
import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;

/**
 * Sdk状态管理器
 */
public class SdkState {
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile SdkState instance;

    public boolean debug = false;
    public int loginStyle = 1;

    public String ticket; // appId
    public AccountSDKConfig config;

    public Context appContext;
    public boolean initialized = false;

    public static SdkState getInstance() {
        if (instance == null) {
            synchronized (SdkState.class) {
                if (instance == null) {
                    instance = new SdkState();
                }
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Also copies the QQ and WeChat app IDs into AuthTokenStore, so replacing the config stores
     * them again.
     */
    public void setConfig(AccountSDKConfig config) {
        this.config = config;
        applyThirdPartySettings(config);
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setLoginStyle(int style) {
        this.loginStyle = style;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTicket() {
        return ticket;
    }

    public AccountSDKConfig getConfig() {
        return config;
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getLoginStyle() {
        return loginStyle;
    }

    /**
     * Requires config to be set already, since it writes into that object; init calls setConfig
     * before it requests the server config. Changes here reach the next login, because startLogin
     * reads isShowFastLogin from this same object.
     */
    public void applyServerConfig(ASConfigBean bean) {
        this.config.isShowFastLogin = bean.isSupportMobileQuickLogin();
        this.config.showPasswordLogin = bean.isShowPasswordLogin();
        this.config.setMobileQuickSupportThirdTypes2(bean.getMobileQuickSupportThirdTypes());
        this.config.setSupportThirdTypes2(bean.getSupportThirdTypes());
    }

    /**
     * A resource ID above 0 counts as a caller override, and 0 or less falls back to the packaged
     * drawable; the checkbox and loading getters below follow the same rule.
     */
    public int getLoginButtonResId() {
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getBtnResId() > 0) {
            return config.uiConfig.getBtnResId();
        }
        return R.drawable.wmac_bg_login_button;
    }

    public int getLoginButtonDisableResId() {
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getBtnResIdDisable() > 0) {
            return config.uiConfig.getBtnResIdDisable();
        }
        return R.drawable.wmac_bg_login_button_disable;
    }

    public int getCountDownTextColor() {
        // Compared with 0 rather than tested for > 0 because an opaque ARGB color int has its top
        // bit set and is negative, so only 0 means no override.
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getTextColorCountDown() != 0) {
            return config.uiConfig.getTextColorCountDown();
        }
        return Color.parseColor("");
    }

    public int getProtocolCheckedResId() {
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getCbProtocol() > 0) {
            return config.uiConfig.getCbProtocol();
        }
        return R.drawable.as_protocol_check;
    }

    public int getProtocolUncheckedResId() {
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getCbProtocolUnChecked() > 0) {
            return config.uiConfig.getCbProtocolUnChecked();
        }
        return R.drawable.as_protocol_uncheck;
    }

    public int getLoadingResId() {
        if (config != null && config.uiConfig != null &&
                config.uiConfig.getLoadingId() > 0) {
            return config.uiConfig.getLoadingId();
        }
        return R.drawable.ic_wmac_loading;
    }

    /**
     * A null config is skipped, leaving any IDs stored earlier in place.
     */
    private void applyThirdPartySettings(AccountSDKConfig config) {
        if (config != null) {
            AuthTokenStore.putToken(AuthPlatform.QQ, config.qqAppId);
            AuthTokenStore.putToken(AuthPlatform.WeChat, config.wxAppId);
        }
    }
}
