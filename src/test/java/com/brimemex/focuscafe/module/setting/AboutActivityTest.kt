package com.brimemex.focuscafe.module.setting

import android.view.View
import android.widget.TextView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** About: the app's version and title are shown; the back button closes the page. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun showsVersionAndGoesBack() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        session.idle()
        assertEquals("Version 1.3.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(about.getString(R.string.setting_about), about.binding.toolbarBinding.titleLabel.text.toString())

        about.findViewById<View>(R.id.iv_left).performClick()
        assertTrue(about.isFinishing)
    }
}
