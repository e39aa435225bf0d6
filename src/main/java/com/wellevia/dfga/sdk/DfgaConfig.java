/*
 * Holds SDK settings as public fields, filled through the nested Builder. The private constructor
 * copies only seven values from the builder: debugMode, dbSize, projectName, trackEventMode,
 * appDownloadChannel, clientLogDomain and miitSDKListener. Every other field keeps its Java
 * default (null, 0 or false) unless code assigns it directly after build(). Builder setters return
 * the same builder so they can be chained. Order matters for one of them: setDbSize only has an
 * effect once debug mode is already on.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.utils.IProguard;
import com.wellevia.framework.base.device.MiitSDKListener;

public class DfgaConfig implements IProguard {

    public String logDomain;

    /**
     * 日志服务器域名
     */
    public String clientLogDomain;

    public String[] logxDomain;

    public String adId;

    /**
     * 所属公司域名
     */
    public String companyDomain;

    public String eid;

    public int appId;


    public int oneAppId;

    public String projectName;

    /**
     * 渠道ID
     */
    public int channelId;

    public int mediaId;

    public int taskId;

    public String taskVersion;

    /**
     * 所属平台
     */
    public String platform;


    public String afId;

    public String cid;

    public String oaId;

    /**
     * 应用调试日志开关 默认关闭
     */
    public boolean debugMode;

    /**
     * 数据库大小 默认是20M
     */
    public int dbSize;

    /**
     * 访问点类型
     */
    public AccessType accessType;

    /**
     * 数据上报方式
     */
    public TrackEventMode trackEventMode;

    /**
     * 应用市场渠道
     */
    public String appDownloadChannel;

    /**
     * MSA
     */
    public MiitSDKListener miitSDKListener;

    private DfgaConfig(Builder builder) {
        debugMode = builder.debugMode;
        dbSize = builder.dbSize;
        projectName = builder.projectName;
        trackEventMode = builder.trackEventMode;
        appDownloadChannel = builder.appDownloadChannel;
        clientLogDomain = builder.clientLogDomain;
        miitSDKListener = builder.miitSDKListener;
    }

    @Override
    public String toString() {
        // Includes only six fields; the listener, ids, the other domains and accessType are left
        // out.
        return "DfgaConfig{" +
                ", dbSize=" + dbSize +
                ", debugMode=" + debugMode +
                ", clientLogDomain='" + clientLogDomain + '\'' +
                ", projectName='" + projectName + '\'' +
                ", trackEventMode='" + trackEventMode + '\'' +
                ", appDownloadChannel='" + appDownloadChannel + '\'' +
                '}';
    }

    public static class Builder implements IProguard {
        public boolean debugMode = false;
        /**
         * 20 * 1024 * 1024 = 20,971,520, the 20M default. It is only replaced through setDbSize
         * while debugMode is already true.
         */
        public int dbSize = 20 * 1024 * 1024;
        /**
         * Starts null; nothing here fills in a default mode when the setter is never called.
         */
        public TrackEventMode trackEventMode;
        public String clientLogDomain;
        public String projectName;
        public String appDownloadChannel;
        public MiitSDKListener miitSDKListener;

        /**
         * Kept as an alias that gives exactly what build() gives.
         */
        @Deprecated
        public DfgaConfig builder() {
            return build();
        }

        /**
         * Each call creates a new DfgaConfig from the builder's current values, so one builder can
         * produce several configs.
         */
        public DfgaConfig build() {
            return new DfgaConfig(this);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Example: new Builder().setDbSize(x) keeps 20,971,520, while
         * setDebugMode(true).setDbSize(x) stores x. There is no range check, so zero or a negative
         * value is stored as given.
         */
        public Builder setDbSize(int dbSize) {
            if (this.debugMode) {
                this.dbSize = dbSize;
            }
            return this;
        }

        public Builder setTrackEventMode(TrackEventMode trackEventMode) {
            this.trackEventMode = trackEventMode;
            return this;
        }

        public Builder setClientLogDomain(String clientLogDomain) {
            this.clientLogDomain = clientLogDomain;
            return this;
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setAppDownloadChannel(String appDownloadChannel) {
            this.appDownloadChannel = appDownloadChannel;
            return this;
        }

        public Builder setMiitSDKListener(MiitSDKListener listener) {
            this.miitSDKListener = listener;
            return this;
        }
    }
}
