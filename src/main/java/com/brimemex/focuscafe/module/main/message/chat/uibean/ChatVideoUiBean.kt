package com.brimemex.focuscafe.module.main.message.chat.uibean

import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import java.io.File

/**
 * A video message: its cover picture arrives in thumbPath, from the image folder or downloaded.
 */
class ChatVideoUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    val thumbPath = MutableLiveData<String?>()

    fun requestThumbnail() {
        val video = mxMessage.videoMsg ?: return
        val uuid = video.snapshotUuid ?: return
        val file = File(IMUtil.APP_IMG_DIR, video.snapshotFileName ?: uuid)
        if (file.exists()) {
            thumbPath.postValue(file.absolutePath)
        } else {
            downloadResource(uuid, IMUtil.APP_IMG_DIR, null) { thumbPath.postValue(file.absolutePath) }
        }
    }
}
