package com.brimemex.focuscafe.module

import android.os.Looper
import backend.BackendServer
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.facebook.drawee.backends.pipeline.Fresco
import com.sdk.mxsdk.MXCallBack
import com.sdk.mxsdk.MXValueCallBack
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend stand-in with one user logged in through the app's own client, as the app does. */
class UserSession {
    val backend = BackendServer()

    fun start(ticket: String = "ticket-user"): UserSession {
        backend.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, backend.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        runBlocking {
            val result = UserRepository().login(ticket)!!
            UserManager.instance.login(result.userId, result.token, result.imToken)
        }
        return this
    }

    fun stop() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        backend.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (network calls run on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}

/** An IM SDK callback for the calls whose answer a test doesn't read. */
object IgnoreIm : MXCallBack, MXValueCallBack<Any?> {
    override fun onSuccess() {}
    override fun onSuccess(value: Any?) {}
    override fun onError(code: Int, msg: String?) {}

    @Suppress("UNCHECKED_CAST")
    fun <T> of() = this as MXValueCallBack<T>
}
