package com.brimemex.focuscafe.utils.init

import android.content.Context
import app.config.share.ShareConfig
import app.util.PreferenceHelper
import app.push.PushManager
import app.push.analytics.DfgaTracker
import app.logging.Logger2
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.login.ASLoginUtil
import com.tencent.bugly.crashreport.CrashReport
import com.wellevia.framework.base.ad.BaseframeworkAccessType
import com.wellevia.framework.base.device.DeviceUtils
import com.wellevia.framework.base.device.MiitSDKListener
import com.wellevia.share.open.OneShareAPI
import g.i.c.b.b
import g.i.e.e.m_2
import g.i.e.g.a
import g.i.h.b.a.d_2
import g.i.l.d.u
import g.i.l.f.i_2
import g.i.l.n.f_2
import g.i.l.n.g_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object InitUtil {

    var debug = false

    private class ConfigSupplier(private val config: u) : m_2<u> {
        override fun get() = config
    }

    private fun initFresco(context: Context) {
        // 100 MiB, computed as a Long (104,857,600 bytes).
        val diskCacheSize = 100L * 1024 * 1024
        val mainDiskCacheConfig = b.n(context)
            .w(diskCacheSize)
            .n()
        val networkFetchConfig =
            u(10 * 1024 * 1024, Int.MAX_VALUE, 10 * 1024 * 1024, Int.MAX_VALUE, Int.MAX_VALUE)
        val configSupplier = ConfigSupplier(networkFetchConfig)
        a.T(2)
        val logListeners = HashSet<f_2>()
        logListeners.add(g_2())
        val smallDiskCacheConfig = b.n(context).n()

        d_2.f(
            context, i_2.M(context).o0(mainDiskCacheConfig)
                .y0(smallDiskCacheConfig).U(configSupplier).w0(logListeners).K()
        )
    }

    /**
     * Resumes the waiting coroutine with the id the device SDK reports. A continuation may be
     * resumed only once, so a second callback would throw.
     */
    private class DeviceIdListener(private val continuation: CancellableContinuation<String>) :
        MiitSDKListener {
        override fun onMiitSDKFinishValidation(s: String) {
            continuation.resume(s)
        }
    }

    // Uses the cached device id if present, otherwise asks the device SDK for it
    suspend fun getDeviceId(context: Context): String = suspendCancellableCoroutine { continuation ->
        val id = PreferenceHelper.getSharedPrefs(false).getString("device_id")
        // An empty stored id counts as missing, so the device SDK is asked again.
        if (id.isNullOrEmpty()) {
            DeviceUtils.getDeviceUUID(
                context, BaseframeworkAccessType.MAIN_LAND,
                DeviceIdListener(continuation)
            )
        } else {
            continuation.resume(id.toString())
        }
    }

    suspend fun init(context: Context) {
        Logger2.debug("init start")
        ASLoginUtil.init(context)
        DfgaTracker.initSdk(context, debug)
        // Suspends until the id is known. Storing it afterwards lets later launches skip the SDK
        // lookup.
        val did = getDeviceId(context)
        PreferenceHelper.getSharedPrefs(false).put("device_id", did)
        OneShareAPI.init(ShareConfig.appId(), ShareConfig.appKey(), ShareConfig.appSecret(), null)
        Logger2.debug("init over")
    }

    fun initSafe(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", debug)
        // Logging is switched on or off before the remaining setup runs, so its log output follows
        // the debug flag.
        Logger2.setEnabled(debug)
        initFresco(context)
        UserManager.instance.init()
        PushManager.initPushSdk(context)

        IMUtil.init(context)
    }
}
