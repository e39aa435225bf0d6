package com.brimemex.focuscafe.module.update

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.brimemex.focuscafe.managers.update.VersionUpdateManager
import com.brimemex.focuscafe.module.UserSession
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app update check: a newer release is offered, downloaded with progress and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
        // FileProvider keeps an authority's roots for the process; each test has its own data folder
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun newerReleaseIsDownloadedAndInstalled() {
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        session.backend.publishRelease(131, "1.3.1", "修复已知问题", "FocusCafe-1.3.1.apk", apk)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VersionUpdateManager.checkUpdate(activity)
        session.waitFor { VersionUpdateManager.currentUpdateDialog()?.isResumed == true }
        val dialog = VersionUpdateManager.currentUpdateDialog()!!
        session.idle()
        assertEquals("1.3.1", dialog.binding.versionView.text.toString())
        assertEquals("修复已知问题", dialog.binding.contentView.text.toString())

        dialog.binding.confirmButton.performClick()
        var install: Intent? = null
        session.waitFor { install = shadowOf(activity).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val file = File(activity.cacheDir, "update/FocusCafe-1.3.1.apk")
        assertArrayEquals(apk, file.readBytes())
        session.idle()
        assertNull(VersionUpdateManager.currentUpdateDialog())
    }
}
