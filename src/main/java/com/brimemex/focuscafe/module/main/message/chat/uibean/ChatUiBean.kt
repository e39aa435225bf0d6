package com.brimemex.focuscafe.module.main.message.chat.uibean

import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

/**
 * A chat message as the chat's views show it: the IM message and the sender's user info.
 */
abstract class ChatUiBean(val mxMessage: MXMessage, val userInfo: MXUserInfo?) {

    val senderName: String
        get() = userInfo?.nickname ?: ""

    /**
     * The IM SDK's send status of the message (1 once sent).
     */
    val sendStatus: Int
        get() = mxMessage.sendStatus
}
