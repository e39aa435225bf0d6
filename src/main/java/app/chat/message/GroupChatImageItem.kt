/*
 * Image message item that always uses the li_group_chat_image_me layout; sizing and loading come
 * from ImageMessageBase, and withType copies it with a new type.
 */
package app.chat.message

import com.brimemex.focuscafe.R
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

class GroupChatImageItem(mxMessage: MXMessage, userInfo: MXUserInfo?, type: Int) :
    ImageMessageBase(mxMessage, userInfo, type) {
    override val viewType: Int
        get() = R.layout.li_group_chat_image_me
    override fun withType(type: Int): GroupChatImageItem {
        return GroupChatImageItem(this.message, this.userInfo, type)
    }
}
