package com.brimemex.focuscafe.module.setting

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.login.LoginActivity
import com.brimemex.focuscafe.network.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: the two switches are stored for the user on the server; logout returns to login. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun switchesAreSavedAndLogoutOpensLogin() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        session.waitFor { screen.viewModel.userConfig.value != null }

        screen.binding.switchKeepLight.performClick()
        session.waitFor { screen.viewModel.pushSwitchState.value == true }
        screen.binding.switchOpenPush.performClick()
        session.waitFor { runBlocking { UserRepository().getUserConfig()!!.pushOpen } == 1 }
        val config = runBlocking { UserRepository().getUserConfig()!! }
        assertEquals(1, config.screenOpen)

        screen.findViewById<android.view.View>(R.id.tv_logout).performClick()
        session.waitFor { !UserManager.instance.isLogin() }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertFalse(UserManager.instance.isLogin())
    }
}
