package com.wellevia.dfga.sdk.manager;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of configurations by project name
 */
public class ConfigRegistry {
    /**
     * Default project name
     */
    public final String defaultProjectName = "sdk";
    /**
     * Keyed by project name; adding a config with an existing name replaces the earlier one.
     */
    public final HashMap<String, DfgaConfig> configs = new HashMap<>();
    private ConfigRegistry() {

    }

    public static ConfigRegistry getInstance() {
        return ConfigRegistry.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final ConfigRegistry instance = new ConfigRegistry();

        public static ConfigRegistry getInstance() {
            return instance;
        }
    }

    public synchronized DfgaConfig getConfig(String projectName) {
        return configs.get(projectName);
    }

    public synchronized void addConfig(DfgaConfig config) {
        configs.put(config.projectName, config);
    }

    /**
     * The check ignores case, e.g. "MySDK" ends with "sdk". A null projectName throws.
     */
    public synchronized boolean matchesSdkSuffix(boolean shouldNotHaveSdk, String projectName) {
        if (shouldNotHaveSdk) {
            return !projectName.toLowerCase().endsWith("sdk");
        } else {
            return projectName.toLowerCase().endsWith("sdk");
        }
    }

    /**
     * Returns a copy, so the caller can change it without affecting the registry. Null or empty
     * names are skipped.
     */
    public synchronized List<String> getProjectNames() {
        List<String> retValue = new ArrayList<>();
        for (Map.Entry<String, DfgaConfig> entry : configs.entrySet()) {
            if (!StringUtils2.isEmpty(entry.getKey())) {
                retValue.add(entry.getKey());
            }
        }
        return retValue;
    }

    public synchronized boolean hasConfig(String projectName) {
        return configs.containsKey(projectName);
    }

}
