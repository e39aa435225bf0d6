package com.brimemex.focuscafe.module.setting

import android.Manifest
import android.os.Environment
import android.widget.TextView
import android.view.View
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The study image: with storage permission, saving it to the album is confirmed. */
@RunWith(RobolectricTestRunner::class)
class StudyActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun savesTheStudyImage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        StudyActivity.start(app)
        val screen = Robolectric.buildActivity(StudyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.tv_save).performClick()
        session.idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("保存成功", toast.text.toString())
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!
        assertEquals(1, saved.count { it.name.endsWith(".jpg") && it.length() > 0 })
        screen.findViewById<View>(R.id.iv_left).performClick()
        assertEquals(true, screen.isFinishing)
    }
}
