/*
 * Models the AB test response as Gson reads it: the JSON keys status, data and message fill
 * status, abTestConfig and message, and data is parsed into the nested ConfigData of config and
 * version strings. This nested class is a separate type from ABTestConfig.ConfigData despite
 * having the same two fields, so an instance of one cannot be assigned to the other.
 */
package com.wellevia.dfga.sdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Content：服务端返回的ABTest数据
 */

public class ABTestConfigServer {

    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("data")
    @Expose
    public ConfigData abTestConfig;
    @SerializedName("message")
    @Expose
    public String message;

    public ConfigData getAbTestConfig() {
        return abTestConfig;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setAbTestConfig(ConfigData abTestConfig) {
        this.abTestConfig = abTestConfig;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ConfigData {
        public String config;
        public String version;

        public void setConfig(String config) {
            this.config = config;
        }

        public String getConfig() {
            return config;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
