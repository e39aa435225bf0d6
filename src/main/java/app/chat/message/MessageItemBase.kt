/*
 * Base class for chat list items. It wraps an SDK message together with optional sender info and a
 * type. It exposes display fields that fall back to empty or false when the info is missing, and
 * it defines the equality used when diffing the list.
 */
package app.chat.message

import com.brimemex.focuscafe.ext.getExtInfo
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import app.ui.binding2.ListItem

abstract class MessageItemBase(
    val message: MXMessage,
    val userInfo: MXUserInfo?,
    val type: Int
) : ListItem {
    companion object {

        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3

    }

    val avatar: String
        get() = this.userInfo?.avatar ?: ""
    val nickname: String
        get() = this.userInfo?.nickname ?: ""

    val hasPlanRole2: Boolean
        get() = this.userInfo?.getExtInfo()?.planUserRole?.contains(2) ?: false

    val hasPlanRole1: Boolean
        get() = this.userInfo?.getExtInfo()?.planUserRole?.contains(1) ?: false

    /**
     * Items are equal when message and userInfo give the same strings (a null userInfo counts as
     * empty) and type matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MessageItemBase) {
            return false
        }
        return (other.message.toString() == message.toString()) &&
                ((other.userInfo?.toString() ?: "") == (userInfo?.toString() ?: "")) &&
                (other.type == type)
    }

    /**
     * Returns a copy of this item that carries the given type.
     */
    abstract fun withType(type: Int): MessageItemBase
}
