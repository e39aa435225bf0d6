package com.brimemex.focuscafe.utils.init

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.sdk.mxsdk.MXCallBack
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXSession
import com.sdk.mxsdk.bean.MXSessionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMUtilTest {

    /** Records what a callback was answered with: "ok", "ok:<value>" or the error code. */
    private class Answer<T> : MXCallBack, MXValueCallBack<T> {
        var result: Any? = null
        var value: T? = null
        override fun onSuccess() { result = "ok" }
        override fun onSuccess(value: T) { this.value = value; result = "ok" }
        override fun onError(code: Int, msg: String?) { result = code }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        IMUtil.init(RuntimeEnvironment.getApplication())
        idle()
    }

    @Test
    fun groupTextReachesTheOtherMemberAndIsUnreadInTheirSession() {
        val alice = IMUtil.getUserInstance("1001")
        val bob = IMUtil.getUserInstance("1002")
        val aliceLogin = Answer<Unit>()
        val bobLogin = Answer<Unit>()
        alice.login("token-1001", aliceLogin)
        bob.login("token-1002", bobLogin)
        // bob opens the group chat, which makes him a member of group g1
        bob.createSession("g1", true, false, 2, null, Answer<MXSessionResult>())
        idle()
        assertEquals("ok", aliceLogin.result)
        assertEquals("ok", bobLogin.result)

        val received = mutableListOf<MXMessage>()
        IMUtil.groupMessageEventLiveData.observeForever(Observer { received += it })
        val sent = Answer<MXMessageCallbackResult>()
        val info = alice.sendGroupMessage("g1", false, null, MXSdk.createTextMessage("hello"), 0, null, null, sent)
        idle()

        assertEquals("ok", sent.result)
        assertEquals(info.clientMsgId, sent.value!!.clientMsgId)
        assertEquals(1, received.size)
        assertEquals("1001", received[0].from)
        assertEquals("g1", received[0].gid)
        assertEquals("hello", received[0].textMsg.text)

        val sessions = Answer<MutableList<MXSession>>()
        bob.querySessionList(0L, 20, false, false, sessions)
        idle()
        val session = sessions.value!!.single { it.to == "g1" }
        assertEquals(2, session.type)
        assertEquals(1, session.unreadCount)
        assertEquals("hello", session.lastMsg.textMsg.text)
    }

    @Test
    fun loginWithoutTokenFailsWithCodeMinus3() {
        val carol = IMUtil.getUserInstance("1003")
        assertNotNull(carol)
        val login = Answer<Unit>()
        carol.login("", login)
        idle()
        assertEquals(-3, login.result)
        assertEquals(0, carol.loginStatus)
    }
}
