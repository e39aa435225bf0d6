package com.brimemex.focuscafe.module.hybrid

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.network.repositories.ImgRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The JS bridge's print action (15): the file is downloaded whole, then shared as a PDF. */
@RunWith(RobolectricTestRunner::class)
class PrintActionTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
        // FileProvider keeps an authority's roots for the process; each test has its own data folder
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() = session.stop()

    private fun page(): NativeWebActivity {
        val app = RuntimeEnvironment.getApplication()
        NativeWebActivity.start(app, true, "", "https://app.example/h5/html/print.html", 0, false)
        val page = Robolectric.buildActivity(NativeWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        session.idle()
        return page
    }

    private fun print(page: NativeWebActivity, url: String) {
        val fragment = page.supportFragmentManager.findFragmentById(R.id.container) as NativeWebFragment
        fragment.onJsAction("""{"funcname":"custom","data":{"value":{"action":15,"businessParam":{"url":"$url"}}}}""", null)
    }

    @Test
    fun printSharesTheDownloadedPdf() {
        val pdf = ByteArray(100_000) { (it % 7).toByte() }
        val source = File(RuntimeEnvironment.getApplication().cacheDir, "lesson.pdf").apply { writeBytes(pdf) }
        val url = runBlocking { ImgRepository().uploadImg(source)!! }
        source.delete()
        val page = page()
        print(page, url)
        var share: Intent? = null
        session.waitFor { share = shadowOf(page).nextStartedActivity; share != null }
        assertEquals(Intent.ACTION_SEND, share!!.action)
        assertEquals("application/pdf", share!!.type)
        val uri = share!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("lesson.pdf", uri.lastPathSegment)
        assertArrayEquals(pdf, File(page.cacheDir, "print/lesson.pdf").readBytes())
    }

    @Test
    fun failedDownloadSaysSo() {
        val page = page()
        print(page, session.backend.baseUrl() + "files/999/missing.pdf")
        session.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "下载失败" }
    }
}
