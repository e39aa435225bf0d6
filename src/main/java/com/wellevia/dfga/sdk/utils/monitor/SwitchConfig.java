package com.wellevia.dfga.sdk.utils.monitor;

import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.utils.AppContextHolder;

/**
 * Monitor switch: on while the remote config has not stopped monitor uploads.
 */
public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return !UploadScheduler.getInstance().isMonitorUploadStopped(AppContextHolder.getContext());
    }
}
