package com.brimemex.focuscafe.module.main.message.chat.uibean

import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.ext.toCustomMessage
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import java.io.File

/**
 * An image message: the original image once the chat has downloaded it (where the chat's image
 * items keep it), else its address: a custom image's URL (type 100) or the SDK image's path.
 */
class ChatImageUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    val localPath = MutableLiveData<String?>(
        mxMessage.imageMsg?.originImgFileName?.let { File(IMUtil.APP_IMG_DIR, it) }
            ?.takeIf { it.exists() }?.absolutePath ?: ""
    )

    val remotePath = MutableLiveData<String?>(
        if (mxMessage.msgType == 100) mxMessage.customMsg.toCustomMessage()?.messageInfo?.url
        else mxMessage.imageMsg?.path
    )
}
