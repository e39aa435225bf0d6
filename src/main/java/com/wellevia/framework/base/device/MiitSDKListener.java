package com.wellevia.framework.base.device;

/**
 * Receives the device id once the MIIT/OAID lookup has finished.
 */
public interface MiitSDKListener {
    void onMiitSDKFinishValidation(String id);
}
