package com.brimemex.focuscafe.base

import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.login.LoginActivity
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandleNetErrorTest {

    @Test
    fun expiredLoginLogsOutWhileOtherErrorsReachTheCaller() = runBlocking {
        UserManager.instance.login(7, "token", "imToken")
        val errors = mutableListOf<Int>()

        handleNetError(this, ResponseThrowable(3000201, "expired")) { _, e -> errors += e.code }
        assertFalse(UserManager.instance.isLogin())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)

        handleNetError(this, ResponseThrowable(ERROR.NETWORD_ERROR.key, "down")) { _, e -> errors += e.code }
        assertEquals(listOf(ERROR.NETWORD_ERROR.key), errors)
    }
}
