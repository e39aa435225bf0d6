package com.brimemex.focuscafe.module.main

import android.content.Intent
import android.os.Looper
import com.brimemex.focuscafe.module.main.message.MessageFragment
import com.brimemex.focuscafe.module.main.myplan.MyPlanFragment
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * start(ctx, tag) opens the main screen on the tab the tag names, showing its fragment; tapping a
 * tab switches to it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        // the app's start-up initialises the image library its layouts use
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    private fun open(tag: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        MainActivity.start(app, tag)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun tagSelectsTabAndTabsSwitch() {
        val main = open("tag_message")
        assertTrue(main.binding.settingsTab.isChecked)
        assertTrue(main.supportFragmentManager.findFragmentByTag("tag_message") is MessageFragment)

        main.binding.taskTab.performClick()
        assertTrue(main.binding.taskTab.isChecked)

        val home = open("")
        assertTrue(home.binding.homeTab.isChecked)
        assertTrue(home.supportFragmentManager.findFragmentByTag("tag_my_plan") is MyPlanFragment)
    }
}
