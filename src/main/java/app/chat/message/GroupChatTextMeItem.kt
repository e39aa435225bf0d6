/*
 * A group chat text row drawn with the li_group_chat_text_me layout; its shown text is the
 * message's content as a SpannableStringBuilder.
 */
package app.chat.message

import android.text.SpannableStringBuilder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.getContent
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

class GroupChatTextMeItem(
        mxMessage: MXMessage, mxUserInfo: MXUserInfo?, role: Int
) : MessageItemBase(
        mxMessage,
        mxUserInfo,
        role) {

    override val viewType = R.layout.li_group_chat_text_me
    /**
     * Unlike the other text rows, withType passes the given type on as the role, so a copy can
     * carry a new role.
     */
    override fun withType(type: Int) = GroupChatTextMeItem(message, userInfo, type)

    fun getFormattedText(): SpannableStringBuilder {
        return message.getContent()
    }
}
