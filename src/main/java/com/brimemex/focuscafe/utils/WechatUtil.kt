package com.brimemex.focuscafe.utils

import android.content.Context

object WechatUtil {

    /** WeChat pay needs the WeChat app on the device. */
    fun isWechatInstalled(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.tencent.mm") != null
}
