package com.brimemex.focuscafe.module.main.message.chat.uibean

import com.brimemex.focuscafe.ext.toCustomMessage
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

/**
 * A custom image message that opens an address when tapped: its picture and that address.
 */
class ChatJumpImageUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    val jumpInfo: JumpInfo? = mxMessage.customMsg.toCustomMessage()?.messageInfo?.let { JumpInfo(it.url, it.jumpUrl) }

    class JumpInfo(private val url: String?, private val jumpUrl: String?) {
        fun getUrl() = url
        fun getJumpUrl() = jumpUrl
    }
}
