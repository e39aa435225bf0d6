/*
 * Wraps the push SDK's agent. initPushSdk registers the app's own keys together with per-vendor
 * keys, and the other methods forward open, close and update requests to the agent.
 * startUpdatePushData logs the outcome before passing it to an optional caller callback.
 * awaitUpdatePushData turns that callback into a suspend call that returns null on success or the
 * failure code.
 */
package app.push

import android.content.Context
import app.config.sdk.push.MiPushKeys
import app.config.sdk.push.OppoPushKeys
import app.config.sdk.push.PushKeys
import app.config.sdk.push.VivoPushKeys
import app.logging.Logger2
import com.wellevia.push.IPushCallBack
import com.wellevia.push.PushAgent
import com.wellevia.push.bean.WPPushPlatformConfigBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PushManager {
    /**
     * Adapts the update callback to a continuation: a failure resumes with its code, and success
     * resumes with null.
     */
    private class ResumeCallback(private val continuation: CancellableContinuation<Int?>) : IPushCallBack.OnPushOpenCallBack {
        override fun onFail(i: Int) {
            continuation.resume(i)
        }

        override fun onSuccess() {
            continuation.resume(null)
        }
    }

    fun initPushSdk(context: Context) {
        val builder: WPPushPlatformConfigBuilder = WPPushPlatformConfigBuilder()
            .setMiPushConfig(MiPushKeys.appId(), MiPushKeys.appKey())
            .setOppoPushConfig(OppoPushKeys.appId(), OppoPushKeys.appKey())
            .setVivoPushConfig(VivoPushKeys.appId(), VivoPushKeys.appKey())

        PushAgent.initPushSDK(context, PushKeys.appId(), PushKeys.appKey(), builder)
    }

    fun startUpdatePushData(callback: IPushCallBack.OnPushOpenCallBack?) {
        PushAgent.startUpdatePushData(object : IPushCallBack.OnPushOpenCallBack {
            override fun onFail(errorCode: Int) {
                Logger2.debug("push startUpdatePushData fail $errorCode")
                callback?.onFail(errorCode)
            }

            override fun onSuccess() {
                Logger2.debug("push startUpdatePushData suc!")
                callback?.onSuccess()
            }
        })
    }

    fun closePushStatus(callback: IPushCallBack.OnPushCloseCallBack?) {
        PushAgent.closePushStatus(callback)
    }

    fun openPushStatus(callback: IPushCallBack.OnPushOpenCallBack?) {
        PushAgent.openPushStatus(callback)
    }

    /**
     * No cancellation handler is registered, so cancelling the coroutine does not stop the SDK
     * request itself.
     */
    suspend fun awaitUpdatePushData(): Int? = suspendCancellableCoroutine { continuation ->
        startUpdatePushData(ResumeCallback(continuation))
    }
}
