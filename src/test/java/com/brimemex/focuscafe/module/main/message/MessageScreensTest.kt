package com.brimemex.focuscafe.module.main.message

import com.brimemex.focuscafe.module.IgnoreIm
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.GroupChatTextMeItem
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.EditGroupNameActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.utils.init.IMUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXSessionResult
import group.member.item.GroupMemberItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The message tab, a group chat and the group's settings, for a logged-in user (alice) and another
 * member of the group (bob) on the in-process IM core.
 */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest {

    private val backend = BackendServer()
    private lateinit var alice: String
    private lateinit var bob: String

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work the screens start off the main thread (the IM calls answer on it). */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    @Before
    fun setUp() {
        backend.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, backend.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        IMUtil.init(app)
        val a = login("ticket-a")
        val b = login("ticket-b")
        alice = a.userId.toString()
        bob = b.userId.toString()
        UserManager.instance.login(a.userId, a.token, a.imToken)
        IMUtil.getUserInstance(alice).login(a.imToken, IgnoreIm)
        IMUtil.getUserInstance(bob).login(b.imToken, IgnoreIm)
        idle()
    }

    /** A backend login outside the app's client, as the repository tests do. */
    private fun login(ticket: String) = runBlocking {
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = backend.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login(ticket).data!!
    }

    @After
    fun tearDown() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        backend.stop()
    }

    /** bob opens the group first (so he owns it), then alice. */
    private fun group(gid: String) {
        val answer = IgnoreIm.of<MXSessionResult>()
        IMUtil.getUserInstance(bob).createSession(gid, false, false, 2, null, answer)
        IMUtil.getUserInstance(alice).createSession(gid, false, false, 2, null, answer)
        idle()
    }

    private fun bobSays(gid: String, text: String) {
        val answer = IgnoreIm.of<MXMessageCallbackResult>()
        IMUtil.getUserInstance(bob).sendGroupMessage(gid, false, null, MXSdk.createTextMessage(text), 0, null, null, answer)
        idle()
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sessionListShowsTheGroupWithItsLastMessage() {
        group("study-room")
        bobSays("study-room", "今天一起背单词")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MessageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_message)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        list.laidOut()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).any { it.contains("今天一起背单词") })
    }

    @Test
    fun textSentInAGroupChatReachesTheOtherMember() {
        group("reading-club")
        val received = mutableListOf<MXMessage>()
        IMUtil.groupMessageEventLiveData.observeForever(Observer { received += it })

        val app = RuntimeEnvironment.getApplication()
        ChatActivity.start(app, 2, "reading-club")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        chat.binding.aetInput.setText("第三章读完了")
        chat.binding.tvSend.performClick()
        waitFor { received.isNotEmpty() }

        assertEquals(alice, received.single().from)
        assertEquals("reading-club", received.single().gid)
        assertEquals("第三章读完了", received.single().textMsg.text)
        // alice's own row shows the message as sent
        waitFor { chat.viewModel.messageListData.value?.second?.any { it is GroupChatTextMeItem } == true }
        val mine = chat.viewModel.messageListData.value!!.second.filterIsInstance<GroupChatTextMeItem>().single()
        assertEquals("第三章读完了", mine.getFormattedText().toString())
    }

    @Test
    fun groupInfoShowsTheMembersAndRenamesTheGroup() {
        group("exam-prep")
        // on the backend alice made the group (so she may rename it) and added bob
        runBlocking { IMRepository().joinGroup("exam-prep", listOf(bob)) }
        val app = RuntimeEnvironment.getApplication()
        GroupInfoActivity.start(app, "exam-prep")
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { info.viewModel.groupMemberListLiveData.value?.isNotEmpty() == true && info.viewModel.groupInfoLiveData.value != null }

        val members = info.viewModel.groupMemberListLiveData.value!!.filterIsInstance<GroupMemberItem>()
        assertEquals(listOf(bob, alice), members.map { it.mxGroupMember.uid })
        // with the add and remove tiles: alice owns the group on the backend
        assertEquals(4, info.binding.recyclerView.laidOut().childCount)

        // rename: the name page returns the new name, which goes to the server
        info.findViewById<View>(R.id.tv_name).performClick()
        val edit = shadowOf(info).nextStartedActivity
        assertEquals(EditGroupNameActivity::class.java.name, edit.component!!.className)
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("result_group_name", "考研冲刺"))
        waitFor { info.viewModel.groupInfoLiveData.value?.name == "考研冲刺" }
        assertEquals("考研冲刺", info.viewModel.groupInfoLiveData.value!!.name)
    }
}
