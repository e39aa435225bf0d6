/*
 * List item for an operation notice in chat, drawn with li_chat_operate; it has no sender info,
 * and its text comes from message.eventString().
 */
package app.chat.message

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.eventString
import com.sdk.mxsdk.bean.MXMessage

class ChatOperateItem(mxMessage: MXMessage) : MessageItemBase(mxMessage, null, 0) {
    override val viewType: Int
        get() = R.layout.li_chat_operate
    override fun withType(type: Int): ChatOperateItem {
        return ChatOperateItem(this.message)
    }

    val content: String
        get() = message.eventString()
}
