/*
 * Collects appId and appKey pairs for four vendor push platforms through chained setters and
 * exposes them through a single ConfigProvider. Each setter replaces its field with an AppConfig
 * that captures the two arguments. The provider reads the fields only when it is called, so setter
 * calls made after getConfigProvider are still seen. A platform that was never configured returns
 * null.
 */
package com.wellevia.push.bean;

import com.wellevia.push.base.AppConfig;
import com.wellevia.push.base.ConfigProvider;

/**
 * 第三方平台配置参数建造器
 */
public class WPPushPlatformConfigBuilder {

    public AppConfig hmsConfig;
    public AppConfig xiaoMiConfig;
    public AppConfig vivoConfig;
    public AppConfig oppoConfig;

    public ConfigProvider getConfigProvider() {
        return iConfigProvider;
    }

    /**
     * An anonymous inner class, so each getter returns the builder's current field rather than a
     * copy taken when the provider was created.
     */
    public ConfigProvider iConfigProvider = new ConfigProvider() {

        @Override
        public AppConfig getHmsClientConfig() {
            return hmsConfig;
        }

        @Override
        public AppConfig getOppoClientConfig() {
            return oppoConfig;
        }

        @Override
        public AppConfig getVivoClientConfig() {
            return vivoConfig;
        }

        @Override
        public AppConfig getXiaoMiClientConfig() {
            return xiaoMiConfig;
        }
    };

    public WPPushPlatformConfigBuilder() {

    }

    /**
     * 配置华为推送
     *
     * @param appId  华为 AppId
     * @param appKey 华为 AppKey
     */
    public WPPushPlatformConfigBuilder setHmsPushConfig(final String appId, final String appKey) {
        // Calling a setter again replaces that platform's earlier config; the arguments, null
        // included, are returned exactly as given.
        this.hmsConfig = new AppConfig() {


            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }
        };
        return this;
    }

    /**
     * 配置小米推送
     *
     * @param appId  小米 AppId
     * @param appKey 小米 AppKey
     */
    public WPPushPlatformConfigBuilder setMiPushConfig(final String appId, final String appKey) {
        this.xiaoMiConfig = new AppConfig() {
            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }
        };
        return this;
    }

    /**
     * 配置OPPO推送
     *
     * @param appId  OPPO AppId
     * @param appKey OPPO AppKey
     */
    public WPPushPlatformConfigBuilder setOppoPushConfig(final String appId, final String appKey) {
        this.oppoConfig = new AppConfig() {
            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }
        };
        return this;
    }

    /**
     * 配置vivo推送
     *
     * @param appId  vivo AppId
     * @param appKey vivo AppKey
     */
    public WPPushPlatformConfigBuilder setVivoPushConfig(final String appId, final String appKey) {
        this.vivoConfig = new AppConfig() {
            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }
        };
        return this;
    }
}
