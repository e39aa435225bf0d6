package com.brimemex.focuscafe.module.login

import android.os.Looper
import android.view.View
import com.brimemex.focuscafe.R
import com.wellevia.accountsdk.core.SdkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    @Test
    fun closedAccountLoginShowsTheLoginButton() {
        // without the account SDK set up, its login closes at once
        SdkState.instance = null
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = login.binding.loginButton
        val end = System.currentTimeMillis() + 10_000
        while (button.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun forbiddenNoticeBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        ForbiddenActivity.start(app)
        val forbidden = Robolectric.buildActivity(ForbiddenActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        forbidden.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(forbidden.isFinishing)
    }
}
