package com.brimemex.focuscafe.module.main.message.chat.uibean

import com.brimemex.focuscafe.ext.getContent
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo

class ChatTextUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    fun getContent(): CharSequence = mxMessage.getContent()
}
