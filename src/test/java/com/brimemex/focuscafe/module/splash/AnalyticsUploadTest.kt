package com.brimemex.focuscafe.module.splash

import analytics.AnalyticsCollector
import android.view.View
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.widget.dialog.ProtocolDialog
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

/**
 * From the launcher with a logged-in user: after consent the start sets up the analytics SDK, and
 * the main screen's page view reaches the analytics collector through the focuscafe.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        PreferenceHelper.getSharedPrefs(false).clear()
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun pageViewOfTheMainScreenReachesTheCollector() {
        val collector = AnalyticsCollector().attach(session.backend.http())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        session.idle()
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().single()
        consent.requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        session.idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()

        val end = System.currentTimeMillis() + 20_000
        while ("MainActivity" !in pageViews(collector)) {
            if (System.currentTimeMillis() > end) throw AssertionError("no page view at the collector")
            session.idle()
            Thread.sleep(100)
            // an upload round of the analytics SDK sends the events it has stored
            EventUploadManager.getInstance().uploadAppEvents(RuntimeEnvironment.getApplication())
        }
    }

    private fun pageViews(collector: AnalyticsCollector) = collector.events("/upload/save")
        .filter { it.get("k").asString == "plan页面浏览" }
        .map { it.getAsJsonObject("data").getAsJsonObject("\$properties").get("screen_name").asString }
}
