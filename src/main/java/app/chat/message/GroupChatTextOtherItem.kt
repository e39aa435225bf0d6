/*
 * A group chat text row for another user's message, with a fixed role of 1 and text taken from the
 * message content.
 */
package app.chat.message

import android.text.SpannableStringBuilder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.getContent
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

class GroupChatTextOtherItem(
        mxMessage: MXMessage, mxUserInfo: MXUserInfo?
) : MessageItemBase(
        mxMessage,
        mxUserInfo,
        1) {
    override val viewType = R.layout.li_group_chat_text_other
    /**
     * The type argument is ignored, so the copy is rebuilt with the same message, user info and
     * role 1.
     */
    override fun withType(type: Int) = GroupChatTextOtherItem(message, userInfo)

    fun getFormattedText(): SpannableStringBuilder {
        return message.getContent()
    }
}
