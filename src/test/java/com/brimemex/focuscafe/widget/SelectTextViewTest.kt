package com.brimemex.focuscafe.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatTextUiBean
import com.sdk.mxsdk.MXSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectTextViewTest {

    private val session = UserSession().start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = SelectTextView(activity).also { activity.setContentView(it) }

    @After
    fun tearDown() = session.stop()

    /** A text message of the logged-in user, sent (status 1) [minutesAgo] minutes ago with a server id. */
    private fun ownMessage(minutesAgo: Long) = ChatTextUiBean(MXSdk.createTextMessage("明天九点自习室见").apply {
        setFrom(UserManager.instance.userId.toString())
        setMsgId(42)
        setMsgTime(System.currentTimeMillis() - minutesAgo * 60_000)
        sendStatus = 1
    }, null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun labels(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { labels(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun longPressMenu(bean: ChatTextUiBean): PopupWindow {
        view.chatUiBean = bean
        view.performLongClick()
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    private fun PopupWindow.items() = labels(contentView).map { it.text.toString() }

    @Test
    fun menuOffersRevokeWhileRecentAndDeleteAfter() {
        assertEquals(listOf("复制", "撤回", "引用"), longPressMenu(ownMessage(1)).items())
        assertEquals(listOf("复制", "删除", "引用"), longPressMenu(ownMessage(3)).items())
    }

    @Test
    fun menuClickReportsItsAction() {
        val actions = mutableListOf<Int>()
        view.onMenuClickCallBack = object : SelectTextView.OnMenuClickCallback {
            override fun onMenuClick(action: Int) {
                actions += action
            }
        }
        val menu = longPressMenu(ownMessage(1))
        labels(menu.contentView).first { it.text == "撤回" }.performClick()
        idle()
        assertEquals(listOf(SelectTextView.OnMenuClickCallback.REVOKE), actions)
        assertFalse(menu.isShowing)
    }
}
