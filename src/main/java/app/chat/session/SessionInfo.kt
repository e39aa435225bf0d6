/*
 * Adapts one chat session and its optional user profile into a session-list row. Its getters turn
 * missing data into empty strings for display, so the layout never receives null. equals and
 * hashCode feed DiffCallback's content check.
 */
package app.chat.session

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.getMessageShortTime
import com.brimemex.focuscafe.ext.getSummary
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.resultbeans.User
import com.sdk.mxsdk.bean.MXSession
import com.sdk.mxsdk.bean.MXUserInfo

class SessionInfo(mxSession: MXSession, private val userInfo: MXUserInfo?) : MessageListItem(mxSession) {
    /**
     * 获取消息未读
     */
    fun getUnreadCount2(): Int {
        return mxSession.unreadCount
    }

    fun getLastMessageTime(): String {
        // With no last message the time is shown blank and no formatting is attempted.
        if (mxSession.lastMsg == null) {
            return ""
        }
        return mxSession.lastMsg.msgTime.getMessageShortTime()
    }

    fun getLastMessageText(): String {
        return mxSession.lastMsg?.getSummary() ?: ""
    }

    fun getNickname(): String {
        return userInfo?.nickname ?: ""
    }

    fun getAvatarUrl(): String {
        return userInfo?.avatar ?: ""
    }

    /**
     * Two rows are equal when the toString forms of their sessions match and their user info
     * strings match. A missing user info counts as an empty string, so two rows both lacking it
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SessionInfo) {
            if (other.mxSession.toString() != this.mxSession.toString()) {
                return false
            }
            val userStr = other.userInfo?.toString() ?: ""
            val userStr2 = this.userInfo?.toString() ?: ""
            return userStr == userStr2
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines both hashes in the usual 31-multiplier way, with 0 standing in for missing user
        // info.
        return 31 * mxSession.hashCode() + (userInfo?.hashCode() ?: 0)
    }

    override val viewType: Int get() = R.layout.li_single_session

    fun buildAtMentionText(): String {
        var result = ""
        // Only sessions flagged as mentioning the current user get a tag; otherwise the result
        // stays an empty string.
        if (mxSession.isAtMe) {
            val nickname = UserManager.instance.user.value?.nickname ?: ""
            // Long nicknames are cut to five characters plus an ellipsis: "Alexandra" (9 chars)
            // becomes "[@Alexa…]". A six-character name such as "Robert" is kept whole as
            // "[@Robert]".
            result = if (nickname.length > 6) {
                "[@" + nickname.substring(0, 5) + "…]"
            } else {
                "[@$nickname]"
            }
        }
        return result
    }
}
