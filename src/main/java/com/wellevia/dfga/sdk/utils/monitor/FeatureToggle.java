/*
 * Reports the enabled flag held by the SwitchConfig singleton.
 */
package com.wellevia.dfga.sdk.utils.monitor;

public class FeatureToggle {

    public static boolean isEnabled() {
        return SwitchConfig.getInstance().isEnabled();
    }
}
