package com.brimemex.focuscafe.module.main.message.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.message.ChatOperateItem
import app.chat.message.ChatTimeItem
import app.chat.message.GroupChatImageItem
import app.chat.message.GroupChatImageOtherItem
import app.chat.message.GroupChatTextMeItem
import app.chat.message.GroupChatTextOtherItem
import app.chat.message.ImageMessageBase
import app.chat.message.MessageItemBase
import app.chat.message.SingleChatImageOtherItem
import app.chat.message.SingleChatTextOtherItem
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import com.luck.picture.lib.entity.LocalMedia
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXSession
import com.sdk.mxsdk.bean.MXUserInfo
import kotlinx.coroutines.launch

/**
 * One single (type 1) or group (type 2) conversation: its messages as list rows (oldest first,
 * with a time row where more than five minutes pass), sending and resending, and the session,
 * group or friend shown in the title.
 */
class ChatViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        const val PAGE_SIZE = 20
        const val TIME_GAP = 5 * 60 * 1000L
    }

    private val imRepository = IMRepository()

    private var chatType = 2
    private var chatTo = ""

    /** first: scroll to the newest row; second: the rows. */
    val messageListData = MutableLiveData<Pair<Boolean, List<ListItem>>>()
    val sessionData = MutableLiveData<MXSession>()
    val userInfo = MutableLiveData<MXUserInfo>()
    val groupInfo = MutableLiveData<MXGroupInfo>()
    val refreshConfig = FastRefreshLayout.RefreshConfig()

    /** Messages by clientMsgId, the rows are rebuilt from them. */
    private val messages = LinkedHashMap<String, MessageItemBase>()

    private val myId: String
        get() = UserManager.instance.userId.toString()

    fun initChat(type: Int, to: String) {
        chatType = type
        chatTo = to
        viewModelScope.launch {
            runCatching { imRepository.createSession(to, false, false, type, null) }
            runCatching { imRepository.querySession(type, to, false) }.getOrNull()?.let { sessionData.value = it }
        }
    }

    fun loadMessages(scrollToBottom: Boolean) {
        doLaunchOnNetSilent({
            val list = imRepository.getLocalMessageList(chatType, null, PAGE_SIZE, chatTo)
            addMessages(list.map { toItem(it) }, scrollToBottom)
            refreshConfig.refreshFinished.postValue(true)
        })
    }

    fun loadMoreMessages() {
        val oldest = messages.values.minWithOrNull(MsgSeqComparator())?.message?.msgSeq
        doLaunchOnNetSilent({
            val list = imRepository.getLocalMessageList(chatType, oldest, PAGE_SIZE, chatTo)
            addMessages(list.map { toItem(it) }, false)
            refreshConfig.refreshFinished.postValue(true)
        })
    }

    fun sendTextMessage(text: String, isAtAll: Boolean, atIds: MutableList<String>?) {
        val message = MXSdk.createTextMessage(text)
        message.atAll = isAtAll
        message.atUserList = atIds
        send(message)
    }

    fun sendImageMessage(media: LocalMedia) {
        send(MXSdk.createImageMessage(media.availablePath))
    }

    private fun send(message: MXMessage) {
        message.from = myId
        message.isFromMe = true
        message.type = chatType
        if (chatType == 2) message.gid = chatTo else message.to = chatTo
        val callBack = object : MXValueCallBack<MXMessageCallbackResult> {
            override fun onSuccess(value: MXMessageCallbackResult?) {
                value?.let { message.msgId = it.msgId }
                updateMessages(listOf(toItem(message).withType(MessageItemBase.TYPE_1)))
                // a picture's uploaded ids are only on the stored copy, so its row is rebuilt from that
                if (message.msgType == 3) doLaunchOnNetSilent({
                    imRepository.getLocalMessageList(chatType, null, PAGE_SIZE, chatTo)
                        .find { it.clientMsgId == message.clientMsgId }?.let { updateMessages(listOf(toItem(it))) }
                })
            }

            override fun onError(code: Int, msg: String?) {
                IMUtil.showErrorToast(code, msg)
                updateMessages(listOf(toItem(message).withType(MessageItemBase.TYPE_2)))
            }
        }
        val sdk = IMUtil.getUserInstance(myId)
        val info = if (chatType == 2) {
            sdk.sendGroupMessage(chatTo, message.atAll, message.atUserList, message, 0, null, null, callBack)
        } else {
            sdk.sendSingleMessage(chatTo, message, 0, null, null, callBack)
        }
        message.clientMsgId = info.clientMsgId
        message.msgSeq = info.msgSeq
        message.msgTime = info.msgTime
        // the send call may already have answered; a row that exists keeps its state
        if (!messages.containsKey(message.clientMsgId)) {
            addMessages(listOf(toItem(message).withType(MessageItemBase.TYPE_3)), true)
        }
    }

    fun resendMessage(item: MessageItemBase) {
        viewModelScope.launch {
            with(ResendMessageAction(this@ChatViewModel, item.message.clientMsgId, item)) { invoke() }
        }
    }

    /** A message from the app-wide IM listeners: only this conversation's are taken. */
    fun receiveMessage(message: MXMessage) {
        val mine = if (chatType == 2) message.gid == chatTo else message.from == chatTo
        if (!mine) return
        addMessages(listOf(toItem(message)), false)
        clearUnreadCount()
    }

    fun fetchGroupMembers() {
        doLaunchOnNetSilent({
            imRepository.getGroupList(listOf(chatTo)).firstOrNull()?.let { groupInfo.value = it }
        })
    }

    fun fetchFriendInfo() {
        doLaunchOnNetSilent({
            imRepository.queryUserInfo(chatTo)?.let { userInfo.value = it }
        })
    }

    fun clearUnreadCount() {
        doLaunchOnNetSilent({
            imRepository.markMessageAsRead(chatType, chatTo)
        })
    }

    fun addMessages(list: List<MessageItemBase>, scrollToBottom: Boolean) {
        put(list)
        postRows(scrollToBottom)
    }

    /** Replaces rows that are already shown (a send or resend that finished). */
    fun updateMessages(list: List<MessageItemBase>) {
        put(list)
        postRows(false)
    }

    /** Each picture row shown loads its own thumbnail: a withType copy starts with none. */
    private fun put(list: List<MessageItemBase>) {
        synchronized(messages) {
            list.forEach { messages[it.message.clientMsgId ?: it.message.msgSeq ?: ""] = it }
        }
        list.forEach { if (it is ImageMessageBase) viewModelScope.launch { it.loadThumbnail() } }
    }

    private fun postRows(scrollToBottom: Boolean) {
        val sorted = synchronized(messages) { messages.values.sortedWith(MsgSeqComparator()) }
        val rows = ArrayList<ListItem>()
        var lastTime = 0L
        sorted.forEach {
            if (it.message.msgTime - lastTime > TIME_GAP) {
                rows.add(ChatTimeItem(it.message.msgTime))
            }
            lastTime = it.message.msgTime
            rows.add(it)
        }
        messageListData.postValue(scrollToBottom to rows)
    }

    private suspend fun senderInfo(uid: String): MXUserInfo? =
        runCatching { imRepository.queryUserInfo(uid) }.getOrNull()

    private fun toItem(message: MXMessage): MessageItemBase {
        val fromMe = message.isFromMe || message.from == myId
        val user = IMUtil.userCacheInstance.get<MXUserInfo>(message.from ?: "")
        if (user == null && !message.from.isNullOrEmpty()) {
            viewModelScope.launch {
                senderInfo(message.from)?.let {
                    IMUtil.userCacheInstance.put(message.from, it)
                    updateSender(message.from)
                }
            }
        }
        val isImage = message.msgType == 3 || message.msgType == 100
        return when {
            message.msgType == 8 -> ChatOperateItem(message)
            fromMe && isImage -> GroupChatImageItem(message, user, MessageItemBase.TYPE_1)
            fromMe -> GroupChatTextMeItem(message, user, MessageItemBase.TYPE_1)
            chatType == 2 && isImage -> GroupChatImageOtherItem(message, user)
            chatType == 2 -> GroupChatTextOtherItem(message, user)
            isImage -> SingleChatImageOtherItem(message, user)
            else -> SingleChatTextOtherItem(message, user)
        }
    }

    /** Rebuilds the rows of one sender once their profile has come in. */
    private fun updateSender(uid: String) {
        val changed = synchronized(messages) {
            messages.values.filter { it.message.from == uid && it !is ChatOperateItem }
        }
        updateMessages(changed.map { item ->
            val type = item.type
            toItem(item.message).let { if (it is GroupChatTextMeItem || it is GroupChatImageItem) it.withType(type) else it }
        })
    }
}
