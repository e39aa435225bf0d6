package com.brimemex.focuscafe.module.main.message.chat.uibean

import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import java.io.File

/**
 * A voice message: voicePath is set once the recording is in the voice folder.
 */
class ChatVoiceUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    private val file = File("${IMUtil.APP_CACHE_DIR}/voice", mxMessage.soundMsg?.fileName ?: mxMessage.soundMsg?.uuid ?: "")

    val voicePath = MutableLiveData<String?>(if (file.isFile) file.absolutePath else "")

    fun download() {
        val uuid = mxMessage.soundMsg?.uuid ?: return
        downloadResource(uuid, file.parent!!, null) { voicePath.postValue(file.absolutePath) }
    }
}
