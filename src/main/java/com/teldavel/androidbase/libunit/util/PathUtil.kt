package com.teldavel.androidbase.libunit.util

import com.blankj.utilcode.util.Utils

/** Folders of the app. */
object PathUtil {

    /** The app's cache folder. */
    @JvmStatic
    fun getAppCachePath(): String = Utils.getApp().cacheDir.absolutePath
}
