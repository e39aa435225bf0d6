package com.brimemex.focuscafe.widget.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.net.getGson
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.MXDownloadCallback
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXProgressInfo
import java.io.File

/**
 * Plays a chat video message: the video from the video folder, downloaded through the IM SDK
 * first when it is not there.
 */
class VideoPlayerActivity : FileVideoPlayerActivity() {

    companion object {
        private const val EXTRA_MESSAGE = "params_message"

        fun start(context: Context, message: MXMessage) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_MESSAGE, getGson().toJson(message))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = getGson().fromJson(intent.getStringExtra(EXTRA_MESSAGE), MXMessage::class.java)
        val video = message?.videoMsg ?: return
        val uuid = video.videoUuid ?: return
        val dir = "${IMUtil.APP_CACHE_DIR}/video"
        val file = File(dir, video.videoFileName ?: uuid)
        if (file.exists()) {
            play(file.absolutePath)
            return
        }
        IMUtil.getUserInstance(UserManager.instance.userId.toString())
            .downloadCOSResource(uuid, dir, message.type, message.msgType,
                if (message.type == 1) (if (message.from.toString() == UserManager.instance.userId.toString()) message.to else message.from) else message.gid,
                object : MXDownloadCallback {
                    override fun onError(code: Int, errorMessage: String?) {
                        ToastUtils.showShort("文件已损坏，加载失败")
                    }

                    override fun onProgress(info: MXProgressInfo?) {}

                    override fun onSuccess() {
                        runOnUiThread { play(file.absolutePath) }
                    }
                })
    }
}
