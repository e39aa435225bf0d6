package com.brimemex.focuscafe.module.main.message.uibean

import app.chat.session.MessageListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.getSummary
import com.brimemex.focuscafe.managers.UserManager
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXGroupMember
import com.sdk.mxsdk.bean.MXSession

/**
 * Group session row: the group's name, its first members' avatars and the last message, with the
 * unread count in front of it while the group is muted.
 */
class GroupSessionUiBean(
    session: MXSession,
    val groupInfo: MXGroupInfo?,
    private val memberList: List<MXGroupMember>
) : MessageListItem(session) {

    override val viewType: Int
        get() = R.layout.li_group_session

    fun getUnreadCount(): Int = mxSession.unreadCount

    /** The tag beside the name marks a group the current user owns. */
    fun isShowGroupTag(): Boolean = groupInfo?.ownerUid == UserManager.instance.userId.toString()

    fun getAvatars(): List<String> = memberList.map { it.avatar ?: "" }

    fun getSessionText(): String = groupInfo?.name ?: mxSession.showName ?: ""

    fun getMessageCountText(): String {
        val count = if (mxSession.isNotDisturb && mxSession.unreadCount > 0) "[${mxSession.unreadCount}条] " else ""
        val at = if (mxSession.isAtMe || mxSession.isAtAll) "[有人@我] " else ""
        return count + at + (mxSession.lastMsg?.getSummary() ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GroupSessionUiBean) return false
        return other.mxSession.toString() == mxSession.toString() &&
                other.groupInfo?.toString() == groupInfo?.toString() &&
                other.getAvatars() == getAvatars()
    }

    override fun hashCode(): Int = mxSession.hashCode()
}
