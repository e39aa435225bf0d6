package app.common.net

import app.util.SPUtil

object DeviceInfo {
    /**
     * Reads a value stored earlier under DEVICE_ID; this getter does not create one.
     */
    fun getDeviceId(): String {
        return SPUtil.getInstance(false).getString(SPUtil.DEVICE_ID)
    }
}
