package com.brimemex.focuscafe.module.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.url.WebUrls
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.main.MainActivity
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The deep link focuscafe://com.brimemex.focuscafe/jump opens its target when the main screen
 * is alive, and the launcher otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class JumpActivityTest {

    @Before
    fun setUp() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    private fun link(query: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("focuscafe://com.brimemex.focuscafe/jump?$query"))
        // the manifest routes the link to the trampoline
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(JumpActivity::class.java.name, resolved!!.activityInfo.name)
        return intent.setClassName(RuntimeEnvironment.getApplication(), resolved.activityInfo.name)
    }

    @Test
    fun myPlanLinkOpensMainOnMyPlanTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val jump = Robolectric.buildActivity(JumpActivity::class.java, link("actionId=3")).setup().get()

        val started = shadowOf(jump).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(jump.isFinishing)
        main.newIntent(started)
        assertTrue(main.get().binding.homeTab.isChecked)
    }

    @Test
    fun webLinkOpensOnlyTheAppsOwnPages() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val own = Robolectric.buildActivity(JumpActivity::class.java, link("actionId=4&href=" + Uri.encode(WebUrls.TEMPLATE_URL))).setup().get()
        assertEquals(NativeWebActivity::class.java.name, shadowOf(own).nextStartedActivity.component!!.className)

        val other = Robolectric.buildActivity(JumpActivity::class.java, link("actionId=4&href=" + Uri.encode("https://other.example/a.html"))).setup().get()
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun pushClickJsonOpensMainOnMyPlanTab() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val click = Intent(RuntimeEnvironment.getApplication(), JumpActivity::class.java)
            .putExtra("wp_intent_key_data", "{\"actionId\":\"3\"}")

        val jump = Robolectric.buildActivity(JumpActivity::class.java, click).setup().get()

        val started = shadowOf(jump).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("tag_my_plan", started.getStringExtra("params_tag"))
    }

    @Test
    fun linkWithoutMainStartsLauncher() {
        val jump = Robolectric.buildActivity(JumpActivity::class.java, link("actionId=3")).setup().get()

        val started = shadowOf(jump).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertTrue(jump.isFinishing)
    }
}
