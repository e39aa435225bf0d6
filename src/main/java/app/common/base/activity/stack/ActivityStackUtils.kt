package app.common.base.activity.stack

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * The app's activity stack, as kept by utilcode (Utils.init in the application registers its
 * lifecycle tracking).
 */
object ActivityStackUtils {
    @JvmStatic
    fun isActivityExists(clazz: Class<out Activity>): Boolean =
        ActivityUtils.isActivityExistsInStack(clazz)
}
