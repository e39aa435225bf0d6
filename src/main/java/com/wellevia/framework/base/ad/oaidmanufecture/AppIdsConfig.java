/*
 * Holds an updater callback with a delay and a timeout as public fields set in the constructor;
 * units are not fixed here.
 */
package com.wellevia.framework.base.ad.oaidmanufecture;

import com.wellevia.framework.base.ad.oaidmanufecture.helpers.DevicesIDsHelper;

public class AppIdsConfig {
    public DevicesIDsHelper.AppIdsUpdater updater;
    public int delay;
    public int timeout;

    public AppIdsConfig(DevicesIDsHelper.AppIdsUpdater updater, int delay, int timeout) {
        this.updater = updater;
        this.delay = delay;
        this.timeout = timeout;
    }
}
