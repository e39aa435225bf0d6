/*
 * A one-to-one chat image row for another user's message, built on ImageMessageBase with a fixed
 * third argument of 1.
 */
package app.chat.message

import com.brimemex.focuscafe.R
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

class SingleChatImageOtherItem(
        mxMessage: MXMessage, mxUserInfo: MXUserInfo?
) : ImageMessageBase(
        mxMessage,
        mxUserInfo,
        1) {
    override val viewType = R.layout.li_single_chat_image_other
    /**
     * The type argument is ignored, so the copy keeps the same message and user info.
     */
    override fun withType(type: Int) = SingleChatImageOtherItem(message, userInfo)
}
