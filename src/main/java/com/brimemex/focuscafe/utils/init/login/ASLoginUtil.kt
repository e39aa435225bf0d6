package com.brimemex.focuscafe.utils.init.login

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.brimemex.focuscafe.R
import com.wellevia.accountsdk.AccountSDK
import com.wellevia.accountsdk.AccountSDKConfig
import com.wellevia.accountsdk.AccountSDKListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The app's use of the account SDK: set it up with the app's ids, and log in through its pages.
 */
object ASLoginUtil {
    private const val APP_ID = "YOUR_ACCOUNT_APP_ID"
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    fun init(context: Context) {
        val config = AccountSDKConfig.Builder()
            .setWxAppId(WECHAT_APP_ID)
            .setAppName("FocusCafe")
            .setAppVersion("1.3.0")
            .setUiConfig(
                AccountSDKConfig.UIConfig()
                    .setTextColorCountDown(ContextCompat.getColor(context, R.color.main_color))
            )
            .build()
        AccountSDK.getInstance().init(context, APP_ID, config)
    }

    /**
     * Opens the SDK's login pages and suspends until they end: the SDK's ticket when the user
     * logged in, null when the pages were closed.
     */
    suspend fun login(activity: Activity): String? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            AccountSDK.getInstance().login(activity, object : AccountSDKListener {
                override fun loginSuccess(ticket: String) {
                    if (continuation.isActive) continuation.resume(ticket)
                }

                override fun close() {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }
}
