package com.brimemex.focuscafe.module.splash

import analytics.AnalyticsCollector
import android.os.Looper
import android.view.View
import app.util.PreferenceHelper
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.login.LoginActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.widget.dialog.ProtocolDialog
import com.wellevia.dfga.sdk.manager.SdkState
import com.wellevia.dfga.sdk.upload.EventUploadManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.SignInServer

/**
 * From the launcher with the stand-in servers: after consent the analytics SDK is set up, and the
 * page views it records reach the analytics collector through the focuscafe.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    private val backend = BackendServer()
    private lateinit var collector: AnalyticsCollector

    @Before
    fun setUp() {
        backend.start(0)
        backend.serve(SignInServer())
        collector = AnalyticsCollector().attach(backend.http())
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, backend.baseUrl())
        PreferenceHelper.getSharedPrefs(false).clear()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        backend.stop()
    }

    @Test
    fun pageViewOfTheLoginScreenReachesTheCollector() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().single()
        consent.requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // the start's set-up (account, then analytics SDK) runs on; the login screen follows it
        val end = System.currentTimeMillis() + 20_000
        while (!SdkState.getInstance().isInitialized) {
            if (System.currentTimeMillis() > end) throw AssertionError("the analytics SDK was not set up")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()

        val app = RuntimeEnvironment.getApplication()
        while (collector.events("/upload/save").none {
                it.get("k").asString == "plan页面浏览" && it.getAsJsonObject("data").get("screen_name")?.asString == "LoginActivity"
            }) {
            if (System.currentTimeMillis() > end) throw AssertionError("no page view reached the collector")
            shadowOf(Looper.getMainLooper()).idle()
            // an upload round of the analytics SDK sends what it has stored
            EventUploadManager.getInstance().uploadAppEvents(app)
            Thread.sleep(50)
        }
    }
}
