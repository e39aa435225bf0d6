/*
 * Reads the stored device id from shared preferences for requests.
 */
package app.common.net

import app.util.PreferenceHelper

object DeviceInfo {
    fun getDeviceId(): String {
        return PreferenceHelper.getSharedPrefs(false).getString(PreferenceHelper.KEY_DEVICE_ID)
    }
}
