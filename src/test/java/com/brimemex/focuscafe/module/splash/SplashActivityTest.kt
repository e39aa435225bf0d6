package com.brimemex.focuscafe.module.splash

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.login.LoginActivity
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.widget.dialog.ProtocolDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The start path through the launcher: first-run consent and guide, then the login or the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        // the preference helper keeps its SharedPreferences across tests
        PreferenceHelper.getSharedPrefs(false).clear()
    }

    @After
    fun tearDown() {
        UserManager.instance.login(0, "", "")
    }

    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    private fun consent(splash: SplashActivity): ProtocolDialog =
        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().single()

    private fun tap(dialog: DialogFragment, id: Int) {
        dialog.requireDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun agreed() =
        PreferenceHelper.getSharedPrefs(false).getBoolean(PreferenceHelper.KEY_PROTOCOL_AGREE)

    @Test
    fun firstRunAsksConsentThenShowsGuideThenLogin() {
        val splash = launch()
        val dialog = consent(splash)
        assertFalse(agreed())
        assertNull(shadowOf(splash).nextStartedActivity)

        tap(dialog, R.id.btn_ok)

        assertTrue(agreed())
        val guideIntent = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        assertTrue(splash.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        assertEquals(5, guide.binding.viewPager.adapter!!.count)
        guide.binding.viewPager.currentItem = 4
        assertTrue(guide.binding.radioButton5.isChecked)
        guide.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
        // the guide is shown once: the next start goes straight on
        val again = launch()
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningConsentFinishes() {
        val splash = launch()
        tap(consent(splash), R.id.btn_cancel)

        assertFalse(agreed())
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun loggedInUserWithConsentGoesToMain() {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        UserManager.instance.login(42, "token", "im-token")

        val splash = launch()

        assertTrue(splash.supportFragmentManager.fragments.none { it is ProtocolDialog })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutReturnsToLogin() {
        UserManager.instance.login(42, "token", "im-token")
        assertTrue(UserManager.instance.isLogin())

        UserManager.instance.logout()

        assertFalse(UserManager.instance.isLogin())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }
}
