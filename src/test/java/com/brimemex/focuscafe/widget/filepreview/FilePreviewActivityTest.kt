package com.brimemex.focuscafe.widget.filepreview

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.brimemex.focuscafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A chat file that the in-app reader can't show: its name, and "open with" hands it to another app. */
@RunWith(RobolectricTestRunner::class)
class FilePreviewActivityTest {

    @Test
    fun unknownFileShowsItsNameAndOpensWithAnotherApp() {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps an authority's roots for the process; each test has its own data folder
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val file = File(app.cacheDir, "错题整理.zip").apply { writeText("PK") }
        FilePreviewActivity.start(app, file.path, file.name)
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        assertEquals(View.VISIBLE, preview.binding.llUnknown.visibility)
        assertEquals("错题整理.zip", preview.binding.tvFileName.text.toString())
        assertEquals("错题整理.zip", preview.binding.titleBar.titleLabel.text.toString())

        preview.findViewById<View>(R.id.tv_open).performClick()
        val open = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content://com.brimemex.focuscafe.fileprovider/cache/%E9%94%99%E9%A2%98%E6%95%B4%E7%90%86.zip",
            open.data.toString())
    }
}
