/*
 * Mutable bean of app-level settings: server URL, app key and secret, app type, channel ID and
 * retry count. Fields are public and stay null or 0 until set, and no setter checks its input.
 */
package com.wellevia.accountsdk.config;

public class AppConfig2 {
    public String serverUrl;

    public String appKey;

    public String secret;

    public int appType;

    public int channelId;

    /**
     * Stays 0 if never set; the code here puts no bound on it, so negative values are kept as
     * given.
     */
    public int retryCount;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
