/*
 * Keeps a list of at most three package names in shared preferences under "white_list_app", stored
 * as one semicolon-joined string, and answers queries against it. Each method reads and splits
 * that string afresh, so nothing is cached between calls, and every write rewrites the whole
 * string. addToWhiteList first drops entries whose packages are no longer installed, then rejects
 * duplicates and checks the size limit before appending. The two listing methods cross the stored
 * names with the installed non-system packages from the PackageManager and leave out the running
 * app itself.
 */
package app.whitelist2

import android.content.Context
import android.content.pm.ApplicationInfo
import lib.util.base.common.app.AppHolder
import app.util.PreferenceHelper
import app.whitelist.WhiteListItem

object WhiteListManager {
    
    /**
     * Cap on stored package names, checked in addToWhiteList.
     */
    const val MAX_WHITE_LIST_SIZE = 3
    
    /**
     * 添加应用包名到白名单
     * @param packageName 应用包名
     * @return 0: 添加成功
     *         1: 参数不合法（包名为空）
     *         2: 该包名已存在白名单
     *         3: 白名单数量已达上限
     */
    fun addToWhiteList(packageName: String): Int {
        // 参数校验
        if (packageName.isEmpty()) {
            return 1
        }
        // 每次调用前检查，移除已卸载的app
        pruneUninstalledWhiteList()
        // Pruning has just rewritten the preference, so this read sees only installed packages.
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        // Empty pieces are dropped, so an empty stored string gives an empty list rather than one
        // blank entry.
        val whiteList = whiteListString.split(";").filter { it.isNotEmpty() }.toMutableList()
        
        // 检查重复
        if (whiteList.contains(packageName)) {
            return 2
        }
        
        // 检查数量上限
        if (whiteList.size == MAX_WHITE_LIST_SIZE) {
            return 3
        }
        
        // 添加成功
        whiteList.add(packageName)
        // Writes back the whole list, e.g. "a;b" plus "c" is stored as "a;b;c".
        PreferenceHelper.getSharedPrefs(true).put("white_list_app", whiteList.joinToString(";"))
        return 0
    }
    
    /**
     * 从白名单中移除应用
     * @param packageName 应用包名
     */
    fun removeFromWhiteList(packageName: String) {
        if (packageName.isEmpty()) {
            return
        }
        
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        val whiteList = whiteListString.split(";").toMutableList()
        
        if (whiteList.contains(packageName)) {
            // Removes the first matching entry, then saves the rest joined with ";".
            whiteList.remove(packageName)
            PreferenceHelper.getSharedPrefs(true).put("white_list_app", whiteList.joinToString(";"))
        }
    }
    
    /**
     * 检查应用是否在白名单中
     * @param packageName 应用包名
     * @return true: 在白名单中，false: 不在白名单中
     */
    fun isWhiteListed(packageName: String): Boolean {
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        val whiteList = whiteListString.split(";").toMutableList()
        // The app's own package counts as whitelisted even when it is not stored.
        if (packageName == "com.brimemex.focuscafe") {
            return true
        }
        return whiteList.contains(packageName)
    }
    
    /**
     * 获取白名单应用
     * @param context 上下文
     * @return 非系统应用列表，isWhiteList表示是否在白名单中
     */
    fun getWhiteListedApps(context: Context): ArrayList<WhiteListItem> {
        val apps = arrayListOf<WhiteListItem>()
        
        // 获取白名单中的包名
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        val whiteList = whiteListString.split(";")
        
        // 过滤出白名单中的非系统应用
        val packageManager = context.packageManager
        // Flags 0 returns basic PackageInfo for every installed package, without extra details.
        val applications = packageManager.getInstalledPackages(0)
        
        applications.forEach { packageInfo ->
            val isSystemApp = packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            val isInWhiteList = whiteList.contains(packageInfo.packageName)
            
            // 只添加非系统应用且在白名单中的应用
            if (!isSystemApp && isInWhiteList && packageInfo.packageName != context.packageName) {
                val packageName = packageInfo.packageName
                val icon = packageInfo.applicationInfo.loadIcon(packageManager)
                val name = packageInfo.applicationInfo.loadLabel(packageManager).toString()
                
                apps.add(WhiteListItem(packageName, icon, name, true))
            }
        }
        
        return apps
    }
    
    /**
     * 获取所有非系统应用
     * @param context 上下文
     * @return 非系统应用列表，包含是否在白名单中的标记
     */
    fun getNonSystemApps(context: Context): ArrayList<WhiteListItem> {
        val apps = arrayListOf<WhiteListItem>()
        
        // 获取白名单中的包名
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        val whiteList = whiteListString.split(";")
        
        // 过滤出非系统应用
        val packageManager = context.packageManager
        val applications = packageManager.getInstalledPackages(0)
        
        applications.forEach { packageInfo ->
            val isSystemApp = packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            // Same filter as above but without requiring the stored list, so each item's last
            // argument shows whether it is whitelisted.
            if (!isSystemApp && packageInfo.packageName != context.packageName) {
                val packageName = packageInfo.packageName
                val icon = packageInfo.applicationInfo.loadIcon(packageManager)
                val name = packageInfo.applicationInfo.loadLabel(packageManager).toString()
                val isWhiteListed = whiteList.contains(packageName)
                
                apps.add(WhiteListItem(packageName, icon, name, isWhiteListed))
            }
        }
        
        return apps
    }
    
    /**
     * 确认白名单中的应用是否被卸载，卸载了就从白名单中移除
     */
    private fun pruneUninstalledWhiteList() {
        val app = AppHolder.getApp()
        val whiteListString = PreferenceHelper.getSharedPrefs(true).getString("white_list_app")
        val whiteList = whiteListString.split(";")
        val knownApp = ArrayList<String>()
        // Same query with no extra flags as in the listing methods.
        val allApp = app.getPackageManager().getInstalledPackages(0x00000000)
        for (available in allApp) {
            // Keeps only stored names that are still installed, in the order the package list
            // returns them, not the stored order.
            if (whiteList.contains(available.packageName)) {
                knownApp.add(available.packageName)
            }
        }
        // Overwrites the stored list with the survivors; for example, "a;b;c" with b uninstalled
        // becomes "a;c".
        PreferenceHelper.getSharedPrefs(true).put("white_list_app", knownApp.joinToString(";"))
    }
}
