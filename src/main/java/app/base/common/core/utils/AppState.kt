package app.base.common.core.utils

import com.blankj.utilcode.util.AppUtils

object AppState {

    /** Whether one of the app's screens is in the foreground. */
    fun isAppForeground(): Boolean = AppUtils.isAppForeground()
}
