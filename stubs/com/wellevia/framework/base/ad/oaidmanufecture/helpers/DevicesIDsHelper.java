package com.wellevia.framework.base.ad.oaidmanufecture.helpers;

import android.content.Context;

/**
 * Stand-in for the vendor OAID lookup (the MSA / manufacturer id services, closed device
 * services). It answers as a device that offers no OAID: the updater is called once with "".
 */
public class DevicesIDsHelper {

    private static final DevicesIDsHelper INSTANCE = new DevicesIDsHelper();

    public static DevicesIDsHelper getInstance() {
        return INSTANCE;
    }

    public void getOAID(Context context, AppIdsUpdater updater) {
        if (updater != null) {
            updater.OnIdsAvalid("");
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
