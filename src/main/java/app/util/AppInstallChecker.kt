/*
 * Reports whether an app is installed by scanning the device's installed-package list for the
 * given package names; the two public checks each supply a fixed list of names.
 */
package app.util

import android.content.Context

object AppInstallChecker {

    /**
     * 是否包含某个APP，如果有相同包名的APP中的一个，返回true
     *
     * @param packageNames 要包含的APP包名，如果有多个相同的，只要有一个，返回为true
     * @return 是否存在
     */
    private fun isAnyInstalled(context: Context, vararg packageNames: String): Boolean {
        val packageManager = context.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        var found = false
        // Stops at the first installed package whose name appears in packageNames. An empty
        // packageNames returns false.
        for (packageInfo in packageInfos) {
            if (packageNames.contains(packageInfo.packageName)) {
                found = true
                break
            }
        }
        return found
    }

    /**
     * QQ 是否存在
     * @return              是否存在QQ
     */
    fun isQqInstalled(context: Context): Boolean {
        return isAnyInstalled(context, "com.tencent.qqlite", "com.tencent.mobileqq")
    }

    /**
     * 微信是否存在
     * @return              是否存在微信
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return isAnyInstalled(context, "com.tencent.mm")
    }
}
