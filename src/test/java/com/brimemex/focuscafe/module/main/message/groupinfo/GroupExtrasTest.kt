package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.module.IgnoreIm
import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import app.util.PreferenceHelper
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.main.message.MessageFragment
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.AutoReplySettingActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.EditAutoReplyTextActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.model.AutoReplyItem
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.utils.init.IMUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXGroupMember
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXSessionResult
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import group.member.item.GroupMemberAddItem
import group.member.item.GroupMemberDeleteItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The group's extras for a logged-in user (alice, who made the group on the backend) and another
 * member (bob): announcement, member info, auto-replies, the @-picker and the renamed session.
 */
@RunWith(RobolectricTestRunner::class)
class GroupExtrasTest {

    private val backend = BackendServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var alice: UserApiLogin
    private lateinit var bob: UserApiLogin
    private val gid = "cet4-sprint"

    private data class UserApiLogin(val id: Int, val token: String, val imToken: String) {
        val uid get() = id.toString()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun login(ticket: String) = runBlocking {
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = backend.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val r = RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login(ticket).data!!
        UserApiLogin(r.userId, r.token, r.imToken)
    }

    private fun loggedIn(user: UserApiLogin) = UserManager.instance.login(user.id, user.token, user.imToken)

    @Before
    fun setUp() {
        backend.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, backend.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        IMUtil.init(app)
        alice = login("ticket-alice")
        bob = login("ticket-bob")
        IMUtil.getUserInstance(alice.uid).login(alice.imToken, IgnoreIm)
        IMUtil.getUserInstance(bob.uid).login(bob.imToken, IgnoreIm)
        val answer = IgnoreIm.of<MXSessionResult>()
        IMUtil.getUserInstance(alice.uid).createSession(gid, false, false, 2, null, answer)
        IMUtil.getUserInstance(bob.uid).createSession(gid, false, false, 2, null, answer)
        loggedIn(alice)
        // on the backend alice makes the group (she owns it) and adds bob
        runBlocking { IMRepository().joinGroup(gid, listOf(bob.uid)) }
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        idle()
    }

    @After
    fun tearDown() {
        idle()
        PreferenceHelper.getSharedPrefs(false).clear()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        backend.stop()
    }

    private inline fun <reified A : Activity> started(from: Activity? = null): A {
        val intent = if (from == null) shadowOf(app).nextStartedActivity else shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun dialogView(fm: FragmentManager, tag: String): View =
        (fm.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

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
    fun publishedAnnouncementShowsInGroupInfoAndToAnotherMember() {
        val heard = mutableListOf<String>()
        IMUtil.getUserInstance(bob.uid).setGroupAnnouncementListener { _, text -> heard += text }

        EditGroupAnnouncementActivity.start(app, gid, "")
        val edit = started<EditGroupAnnouncementActivity>()
        edit.findViewById<View>(R.id.tv_edit).performClick()
        edit.binding.aetAnnouncement.setText("周五晚八点集体自习")
        edit.findViewById<View>(R.id.tv_save).performClick()
        idle()
        dialogView(edit.supportFragmentManager, "NormalDialog").findViewById<View>(R.id.btn_second).performClick()
        waitFor { edit.viewModel.publishResult.value != null }

        assertEquals(true, edit.viewModel.publishResult.value)
        assertEquals("周五晚八点集体自习", edit.binding.tvContent.text.toString())
        assertEquals(listOf("周五晚八点集体自习"), heard)
        // group info reads it from the IM group
        GroupInfoActivity.start(app, gid)
        val info = started<GroupInfoActivity>()
        waitFor { info.viewModel.groupInfoLiveData.value != null }
        assertEquals("周五晚八点集体自习", info.viewModel.groupInfoLiveData.value!!.announcement)
        // bob opens the announcement without knowing it
        loggedIn(bob)
        EditGroupAnnouncementActivity.start(app, gid, null)
        val bobs = started<EditGroupAnnouncementActivity>()
        waitFor { bobs.binding.tvContent.text.isNotEmpty() }
        assertEquals("周五晚八点集体自习", bobs.binding.tvContent.text.toString())
    }

    @Test
    fun autoReplyTextRuleIsSavedAndListed() {
        AutoReplySettingActivity.start(app, gid)
        val setting = started<AutoReplySettingActivity>()
        val list = setting.binding.recyclerView
        waitFor { list.adapter?.itemCount == 1 }

        // the blank row asks text or picture; text opens the editor
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        dialogView(setting.supportFragmentManager, "MessageTypeDialogFragment").findViewById<View>(R.id.tv_text).performClick()
        idle()
        val editor = started<EditAutoReplyTextActivity>(setting)
        editor.binding.aetAutoReply.setText("收到，稍后回复你")
        editor.findViewById<View>(R.id.tv_save).performClick()
        val result = shadowOf(editor)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(setting).receiveResult(shadowOf(setting).peekNextStartedActivityForResult()?.intent
            ?: editor.intent, Activity.RESULT_OK, result.resultIntent)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("收到，稍后回复你", (setting.viewModel.groupInfoExtLiveData.value!!.autoReply!![0].textMessage!!.text))

        // opened again, the rule comes back from the group
        AutoReplySettingActivity.start(app, gid)
        val again = started<AutoReplySettingActivity>()
        waitFor { again.binding.recyclerView.adapter?.itemCount == 2 }
        val row = again.binding.recyclerView.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).contains("收到，稍后回复你"))
    }

    /** [uid] as a member of the group, as the IM core tells alice. */
    private fun member(uid: String): MXGroupMember {
        var member: MXGroupMember? = null
        IMUtil.getUserInstance(alice.uid).getGroupMemberList(gid, listOf(uid), object : MXValueCallBack<List<MXGroupMember>> {
            override fun onSuccess(value: List<MXGroupMember>?) { member = value?.single() }
            override fun onError(code: Int, msg: String?) {}
        })
        waitFor { member != null }
        return member!!
    }

    @Test
    fun memberInfoShowsTheNicknameAndStartsAChat() {
        GroupMemberInfoActivity.start(app, member(bob.uid))
        val info = started<GroupMemberInfoActivity>()
        waitFor { info.binding.tvNickname.text.isNotEmpty() }

        assertEquals("用户${bob.id}", info.binding.tvNickname.text.toString())
        info.findViewById<View>(R.id.tv_start_single).performClick()
        val chat = shadowOf(info).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(bob.uid, chat.getStringExtra("params_to"))
    }

    /** alice's messages tab, from the launcher. */
    private fun messagesTab(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val main = started<MainActivity>(splash)
        main.binding.settingsTab.performClick()
        idle()
        return main
    }

    private fun firstRow(list: RecyclerView): View {
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The group's chat, opened from its row in alice's messages tab. */
    private fun groupChat(main: MainActivity = messagesTab()): ChatActivity {
        firstRow(main.findViewById(R.id.rv_message)).performClick()
        return started(main)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the mention's span draws its text
    fun atPickerMentionsAMemberWithoutAvatarAndTheMessageReachesHim() {
        val received = mutableListOf<MXMessage>()
        IMUtil.groupMessageEventLiveData.observeForever { received += it }
        val chat = groupChat()
        chat.binding.aetInput.setText("今晚我来，")
        chat.binding.aetInput.append("@")
        val picker = started<ChooseAtUserActivity>(chat)
        // everyone (alice owns the group), then bob by his nickname; a part of it finds him alone
        waitFor { picker.viewModel.searchResultLiveData.value?.size == 2 }
        assertEquals(listOf("用户${bob.id}"), picker.binding.memberList.laidOut().children.flatMap { texts(it) }.toList())
        picker.binding.searchInput.setText("户${bob.id}")
        waitFor { picker.viewModel.searchResultLiveData.value?.size == 1 }
        picker.binding.memberList.laidOut().getChildAt(0).performClick()
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("今晚我来，@用户${bob.id} ", chat.binding.aetInput.text.toString())

        chat.binding.tvSend.performClick()
        waitFor { received.isNotEmpty() }
        assertEquals("今晚我来，@用户${bob.id} ", received.single().textMsg.text)
        assertTrue(received.single().isAtMe)

        // the picker's first row mentions everyone
        chat.binding.aetInput.append("@")
        val everyone = started<ChooseAtUserActivity>(chat)
        waitFor { everyone.viewModel.searchResultLiveData.value?.size == 2 }
        everyone.binding.memberList.laidOut().getChildAt(0).performClick()
        shadowOf(chat).receiveResult(everyone.intent, Activity.RESULT_OK, shadowOf(everyone).resultIntent)
        assertEquals("@所有人 ", chat.binding.aetInput.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the send button's click throttle
        chat.binding.tvSend.performClick()
        waitFor { received.size == 2 }
        assertTrue(received.last().isAtAll)
    }

    @Test
    fun groupRenamedInGroupInfoShowsItsNewNameInBothMembersMessagesTabs() {
        // bob's messages tab, open before alice renames the group
        loggedIn(bob)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        val bobsList = host.findViewById<RecyclerView>(R.id.rv_message)
        firstRow(bobsList)
        loggedIn(alice)
        val main = messagesTab()
        val info = groupInfo(groupChat(main))
        waitFor { info.viewModel.groupInfoLiveData.value != null }
        info.findViewById<View>(R.id.tv_name).performClick()
        val edit = started<EditGroupNameActivity>(info)
        edit.binding.aetName.setText("政治冲刺互助组")
        edit.findViewById<View>(R.id.tv_finish).performClick()
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)

        waitFor { listOf(bobsList, main.findViewById(R.id.rv_message)).all { texts(firstRow(it)).contains("政治冲刺互助组") } }
    }

    @Test
    fun longPressDeletesTheSessionOnceConfirmed() {
        val main = messagesTab()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        val sessions = { fragment.viewModel.sessionListLiveData.value!!.map { it.mxSession.to } }
        firstRow(list).performLongClick()
        idle()
        val pressed = sessions().first()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0) // 删除
        idle()
        assertTrue(pressed in sessions())
        dialogView(fragment.childFragmentManager, "NormalDialog").findViewById<View>(R.id.btn_second).performClick()
        waitFor { pressed !in sessions() && list.adapter!!.itemCount == sessions().size }
    }

    /** The group's info screen, opened from its chat. */
    private fun groupInfo(chat: ChatActivity = groupChat()): GroupInfoActivity {
        chat.findViewById<View>(R.id.iv_setting).performClick()
        return started(chat)
    }

    /**
     * From [info]'s [tile] (in group info or admin settings), the chooser opens, [uid]'s row is
     * tapped and confirmed.
     */
    private fun choose(info: BaseActivity<*, GroupInfoViewModel>, tile: Class<*>, uid: String): Pair<Intent, AddOrDeleteUserActivity> {
        val at = info.viewModel.groupMemberListLiveData.value!!.indexOfFirst { tile.isInstance(it) }
        info.findViewById<RecyclerView>(R.id.rv_member).laidOut().findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val started = shadowOf(info).nextStartedActivity
        val chooser = Robolectric.buildActivity(AddOrDeleteUserActivity::class.java, started).setup().get()
        waitFor { chooser.viewModel.searchResultLiveData.value!!.any { it.getUid() == uid } }
        val row = chooser.viewModel.searchResultLiveData.value!!.indexOfFirst { it.getUid() == uid }
        chooser.binding.memberList.laidOut().findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor { chooser.binding.adminList.laidOut().childCount == 1 }
        chooser.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        return started to chooser
    }

    @Test
    fun membersAreAddedAndRemovedFromGroupInfoAndRemovalAsksFirst() {
        val carol = login("ticket-carol").uid
        fun joinable() = runBlocking { IMRepository().canJoinUser(gid, "", 1, 50) }!!.data!!.map { it.userId.toString() }
        val info = groupInfo()
        waitFor { info.viewModel.groupMemberListLiveData.value?.any { it is GroupMemberDeleteItem } == true }

        val (add, adding) = choose(info, GroupMemberAddItem::class.java, carol)
        shadowOf(info).receiveResult(add, shadowOf(adding).resultCode, shadowOf(adding).resultIntent)
        waitFor { joinable().isEmpty() }

        val (delete, removing) = choose(info, GroupMemberDeleteItem::class.java, bob.uid)
        assertFalse(removing.isFinishing)
        dialogView(removing.supportFragmentManager, "NormalDialog").findViewById<View>(R.id.btn_second).performClick()
        shadowOf(info).receiveResult(delete, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        waitFor { joinable() == listOf(bob.uid) }
    }

    @Test
    fun dissolvingTheGroupAsksFirstThenItIsGone() {
        val info = groupInfo()
        waitFor { info.viewModel.groupMemberLiveData.value?.role == 2 }
        info.findViewById<View>(R.id.tv_exit).performClick()
        idle()
        dialogView(info.supportFragmentManager, "NormalDialog").findViewById<View>(R.id.btn_second).performClick()
        waitFor { info.isFinishing }
        assertTrue(runCatching { runBlocking { IMRepository().canJoinUser(gid, "", 1, 50) } }.isFailure)
    }

    @Test
    fun memberMadeAdminInAdminSettingsIsListedForRemovalAndRemoved() {
        val info = groupInfo()
        info.findViewById<View>(R.id.tv_admin).performClick()
        val admins = started<GroupAdminActivity>(info)
        waitFor { admins.viewModel.groupMemberListLiveData.value?.any { it is GroupMemberDeleteItem } == true }

        val (add, adding) = choose(admins, GroupMemberAddItem::class.java, bob.uid)
        shadowOf(admins).receiveResult(add, shadowOf(adding).resultCode, shadowOf(adding).resultIntent)
        waitFor { member(bob.uid).role == 1 }
        val (delete, removing) = choose(admins, GroupMemberDeleteItem::class.java, bob.uid)
        shadowOf(admins).receiveResult(delete, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        waitFor { member(bob.uid).role == 0 }
    }
}
