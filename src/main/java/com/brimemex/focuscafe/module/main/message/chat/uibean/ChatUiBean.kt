package com.brimemex.focuscafe.module.main.message.chat.uibean

import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.MXDownloadCallback
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXProgressInfo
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

    /**
     * Downloads one of the message's resources (its uuid) into dir through the IM SDK, as the
     * chat's image items do; progress runs from 0 to 1 and goes back to 1 on an error.
     */
    protected fun downloadResource(uuid: String, dir: String, progress: MutableLiveData<Float>?, done: () -> Unit) {
        progress?.postValue(0f)
        // The conversation id is the peer for type 1 messages and the group id for others.
        IMUtil.getUserInstance(UserManager.instance.userId.toString())
            .downloadCOSResource(
                uuid,
                dir,
                mxMessage.type,
                mxMessage.msgType,
                if (mxMessage.type == 1) (if (mxMessage.from.toString() == UserManager.instance.userId.toString()) mxMessage.to else mxMessage.from) else mxMessage.gid,
                object : MXDownloadCallback {
                    override fun onError(code: Int, errorMessage: String?) {
                        progress?.postValue(1f)
                    }

                    override fun onProgress(info: MXProgressInfo?) {
                        progress?.postValue(
                            (info?.currentSize?.toFloat() ?: 0f) / (info?.totalSize?.toFloat() ?: 0f)
                        )
                    }

                    override fun onSuccess() {
                        done()
                        progress?.postValue(1f)
                    }
                })
    }
}
