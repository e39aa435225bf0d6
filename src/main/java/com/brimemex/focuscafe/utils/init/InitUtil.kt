/*
 * Sets up the app's SDKs in two stages. initSafe runs synchronously and configures crash
 * reporting, logging, the Fresco image pipeline, the user manager, push and IM. init suspends: it
 * sets up login and analytics, waits for a device id, stores that id in preferences, then
 * initializes sharing. Since getDeviceId reads the stored id first, only runs where nothing is
 * stored yet wait on the device SDK. The debug flag is read while these stages run, so it has to
 * be set before them.
 */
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
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestLoggingListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object InitUtil {

    /**
     * Read by initSafe and init when they run, for crash reporting, logger enabling and analytics.
     */
    var debug = false

    /**
     * Gives Fresco the same fixed MemoryCacheParams instance on every get call.
     */
    private class ConfigSupplier(private val config: MemoryCacheParams) : Supplier<MemoryCacheParams> {
        override fun get() = config
    }

    private fun initFresco(context: Context) {
        // The 100L literal keeps the product in Long: 100 * 1024 * 1024 = 104,857,600 bytes for
        // the main disk cache.
        val diskCacheSize = 100L * 1024 * 1024
        val mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setMaxCacheSize(diskCacheSize)
            .build()
        // Each 10 * 1024 * 1024 is 10,485,760 bytes, and Int.MAX_VALUE leaves the other three
        // limits effectively unbounded; these params become the bitmap memory cache supplier.
        val networkFetchConfig =
            MemoryCacheParams(10 * 1024 * 1024, Int.MAX_VALUE, 10 * 1024 * 1024, Int.MAX_VALUE, Int.MAX_VALUE)
        val configSupplier = ConfigSupplier(networkFetchConfig)
        // Level 2 equals android.util.Log.VERBOSE, so Fresco logs everything, and
        // RequestLoggingListener adds per-request logs.
        FLog.setMinimumLoggingLevel(2)
        val logListeners = HashSet<RequestListener>()
        logListeners.add(RequestLoggingListener())
        // The small-image disk cache uses builder defaults; only the main cache gets the 100 MB
        // cap.
        val smallDiskCacheConfig = DiskCacheConfig.newBuilder(context).build()

        Fresco.initialize(
            context, ImagePipelineConfig.newBuilder(context).setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig).setBitmapMemoryCacheParamsSupplier(configSupplier).setRequestListeners(logListeners).build()
        )
    }

    /**
     * When no id is stored, this SDK callback is the only path that resumes getDeviceId, and it
     * resumes with the string it receives.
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
        // A null and an empty stored id are both treated as missing, so either one triggers an SDK
        // request.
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
        // Suspends until an id is known, and sharing is initialized only after it is written back;
        // an id that was already stored is rewritten unchanged.
        val did = getDeviceId(context)
        PreferenceHelper.getSharedPrefs(false).put("device_id", did)
        OneShareAPI.INSTANCE.init(ShareConfig.appId(), ShareConfig.appKey(), ShareConfig.appSecret(), null)
        Logger2.debug("init over")
    }

    fun initSafe(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", debug)
        // Logger output is enabled only when debug is true.
        Logger2.setEnabled(debug)
        initFresco(context)
        UserManager.instance.init()
        PushManager.initPushSdk(context)

        IMUtil.init(context)
    }
}
