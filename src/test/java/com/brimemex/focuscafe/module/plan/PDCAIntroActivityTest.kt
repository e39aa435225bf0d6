package com.brimemex.focuscafe.module.plan

import android.app.Activity
import app.databinding2.ContainerBinding2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDCA introduction (opened from the home page) binds its layout and shows its content. */
@RunWith(RobolectricTestRunner::class)
class PDCAIntroActivityTest {
    @Test
    fun opensWithItsIntroduction() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PDCAIntroActivity.start(host)
        val intro = Robolectric.buildActivity(PDCAIntroActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(intro.binding is ContainerBinding2)
        assertTrue(intro.binding.frameLayout.childCount > 0)
    }
}
