package com.brimemex.focuscafe.module.main.message.chat.uibean

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import java.io.File

/**
 * A file message: the file (its path is the IM uuid it is downloaded by) lands under its own
 * name in a folder per message; localPath is set once it is there.
 */
class ChatFileUiBean(mxMessage: MXMessage, userInfo: MXUserInfo?) : ChatUiBean(mxMessage, userInfo) {

    private val file = File("${IMUtil.APP_CACHE_DIR}/file/${mxMessage.fileMsg?.path}", mxMessage.fileMsg?.fileName ?: "")

    val progress = MutableLiveData(1f)
    val localPath = MutableLiveData<String?>(if (file.isFile) file.absolutePath else "")
    val icon: Drawable? = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_chat_file)

    /** The downloaded file's size ("1.5KB"); empty before the download. */
    val fileSize: String
        get() = FileUtils.getSize(file)

    fun download() {
        val uuid = mxMessage.fileMsg?.path ?: return
        // A download already running shows a progress below 1.
        if (progress.value?.let { it >= 0f && it < 1f } == true) {
            return
        }
        downloadResource(uuid, file.parent!!, progress) { localPath.postValue(file.absolutePath) }
    }
}
