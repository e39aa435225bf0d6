/*
 * Holds AB test configuration kept on the device: a ConfigData pair of version and config strings
 * plus an isNetworkData flag. It has plain getters, setters and a toString that prints both parts.
 * It carries no serialization annotations and does no parsing or checking of the config string.
 */
package com.wellevia.dfga.sdk.bean;

/**
 * Content：ABTest本地数据(Config配置和isNetworkData标识)
 */

public class ABTestConfig {

    public ConfigData config;
    /**
     * Defaults to false, so a new instance reads as not from the network until
     * setNetworkData(true) is called.
     */
    public boolean isNetworkData;

    public ConfigData getConfig() {
        return config;
    }

    public boolean isNetworkData() {
        return isNetworkData;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    public void setNetworkData(boolean networkData) {
        isNetworkData = networkData;
    }

    @Override
    public String toString() {
        return "ABTestConfig{" +
                "isNetworkData=" + isNetworkData +
                ", config=" + config +
                '}';
    }

    public static class ConfigData {
        public String version;
        public String config;

        public String getConfig() {
            return config;
        }

        public String getVersion() {
            return version;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "ConfigData{" +
                    "config='" + config + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
