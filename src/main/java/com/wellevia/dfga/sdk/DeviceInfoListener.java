/*
 * Receives device information as a map from string keys to string values.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.utils.IProguard;

import java.util.Map;

public interface DeviceInfoListener extends IProguard {
    void onDeviceInfoComplete(Map<String, String> deviceInfo);
}
