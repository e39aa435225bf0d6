package com.brimemex.focuscafe.module.plan

import android.os.Looper
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.BasicApiConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The replacement server with a logged-in user, for the plan and clock-in screen tests. */
class PlanTestSupport {
    val server = BackendServer()

    fun start() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val result = runBlocking {
            RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login("ticket-plan").data!!
        }
        UserManager.instance.login(result.userId, result.token, result.imToken)
    }

    fun stop() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // lets delayed work (animations, posted retries) run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
