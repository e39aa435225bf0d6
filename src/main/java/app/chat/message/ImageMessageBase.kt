/*
 * Holds the display and loading state of an image chat message as LiveData: the scaled width and
 * height, local paths of the full image and thumbnail, and a download progress fraction. The size
 * is set once in init from the image's original dimensions and capped by MAX_SIZE. load() finds or
 * fetches the full image and posts its local path, through Glide by URL for msgType 100 messages
 * and through the IM SDK by uuid otherwise. loadThumbnail() does the same for the thumbnail,
 * suspending until the SDK callback answers. A loadState flag keeps load() from starting a second
 * fetch while one is running.
 */
package app.chat.message

import android.util.Log
import com.blankj.utilcode.util.Utils as AppUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.focuscafe.ext.toCustomMessage
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.MXDownloadCallback
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXProgressInfo
import com.sdk.mxsdk.bean.MXUserInfo
import androidx.lifecycle.MutableLiveData as s
import app.util.dpToPx
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.max

abstract class ImageMessageBase(mxMessage: MXMessage, userInfo: MXUserInfo?, type: Int) :
    MessageItemBase(mxMessage, userInfo, type) {

    /**
     * Guards load(): set to STATE_LOADING before any lookup starts, and set back to STATE_IDLE on
     * the paths that find the image or finish a download.
     */
    private var loadState = STATE_IDLE

    /**
     * Download fraction from 0 to 1; it starts at 1f and is posted back to 1f when the full image
     * is found on disk or downloaded.
     */
    val progress = s(1f)
    /**
     * Both paths start empty; an empty value means nothing is resolved yet, and a non-empty one
     * makes load() and loadThumbnail() skip the lookup.
     */
    val thumbnailPath = s("")
    val imagePath = s("")

    /**
     * Display size in pixels, posted by updateSize().
     */
    val width = s(0)
    val height = s(0)

    /**
     * Missing image info gives 0 by 0, which is under the cap and is posted unchanged.
     */
    init {
        updateSize(message.imageMsg?.originImgWidth ?: 0, message.imageMsg?.originImgHeight ?: 0)
    }

    /**
     * Keeps the aspect ratio while fitting the longer side to dpToPx(MAX_SIZE). If that gives 729
     * px, a 1458 x 729 image has max 1458 and dividing 2.0, so it posts 729 x 364. A 600 x 400
     * image is under the cap on both sides and posts unchanged. Values go out with postValue, so
     * observers see them later on the main thread.
     */
    fun updateSize(w: Int, h: Int) {
        val maxSize = dpToPx(MAX_SIZE)
        // Both sides must be strictly below the cap; a side exactly equal to it takes the scaling
        // path with a divisor of 1.
        if (w < maxSize && h < maxSize) {
            width.postValue(w)
            height.postValue(h)
            return
        }
        val max = max(w, h)
        val dividing = max.toFloat() / maxSize
        width.postValue((w / dividing).toInt())
        height.postValue((h / dividing).toInt())
    }

    fun load() {
        if (loadState == STATE_LOADING) {
            return
        }
        loadState = STATE_LOADING
        // msgType 100 messages carry the image as a URL inside customMsg; every other message is
        // fetched from the SDK by its original image uuid.
        if (message.msgType == 100) {
            //拿出自定义消息
            val customMessage = message.customMsg.toCustomMessage()
            customMessage?.apply {
                if (messageInfo?.url?.isEmpty() != false) {
                    return
                }
                // A path that has already been posted means the image is resolved, so no fetch is
                // done.
                if ((imagePath.value?.length ?: 0) > 0) {
                    loadState = STATE_IDLE
                    return
                }
                // The local copy is named after msgSeq, so the same message maps to the same file
                // on every call.
                val imageFile = File(IMUtil.APP_IMG_DIR, "${message.msgSeq}.jpg")
                if (FileUtils.isFileExists(imageFile)) {
                    imagePath.postValue(imageFile.absolutePath)
                    loadState = STATE_IDLE
                } else {
                    // downloadOnly fetches the URL into Glide's cache as a File with no view
                    // target; submit() runs it in the background, and the listener handles the
                    // result.
                    Glide.with(AppUtils.getApp())
                        .downloadOnly()
                        .load(messageInfo?.url ?: "")
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                loadState = STATE_IDLE
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                val file = File(IMUtil.APP_IMG_DIR, "${message.msgSeq}.jpg")
                                // Copies Glide's file into the app image folder under the msgSeq
                                // name checked above, so the next load() finds it locally.
                                // Returning false leaves Glide's own handling in place.
                                if (FileUtils.copy(resource, file)) {
                                    imagePath.postValue(file.absolutePath)
                                    loadState = STATE_IDLE
                                }
                                return false
                            }
                        })
                        .submit()
                }
            }
        } else {
            val originImgUuid = message.imageMsg.originImgUuid
            if (originImgUuid == null) {
                loadState = STATE_IDLE
                return
            }
            if ((imagePath.value?.length ?: 0) > 0) {
                loadState = STATE_IDLE
                return
            }
            // onSuccess posts this same path, so the code treats originImgFileName in APP_IMG_DIR
            // as the place where the download lands.
            val imageFile = File(
                IMUtil.APP_IMG_DIR,
                message.imageMsg.originImgFileName
            )
            if (FileUtils.isFileExists(imageFile)) {
                imagePath.postValue(imageFile.absolutePath)
                progress.postValue(1f)
                loadState = STATE_IDLE
            } else {
                // Runs on the current user's SDK instance. When message.type is 1, the last id is
                // whichever of from and to is not the current user, compared as strings; for any
                // other type it is gid.
                IMUtil.getUserInstance(UserManager.instance.userId.toString())
                    .downloadCOSResource(
                        message.imageMsg.originImgUuid,
                        IMUtil.APP_IMG_DIR,
                        message.type,
                        message.msgType,
                        if (message.type == 1) (if (message.from.toString() == UserManager.instance.userId.toString()) message.to else message.from) else message.gid,
                        object : MXDownloadCallback {
                            override fun onError(code: Int, errorMessage: String?) {
                                loadState = STATE_IDLE
                            }

                            // Posts currentSize / totalSize; for example, 512 of 2048 bytes posts
                            // 0.25.
                            override fun onProgress(info: MXProgressInfo?) {
                                progress.postValue(
                                    (info?.currentSize?.toFloat() ?: 0f) /
                                            (info?.totalSize?.toFloat() ?: 0f)
                                )
                            }

                            override fun onSuccess() {
                                imagePath.postValue(imageFile.absolutePath)
                                progress.postValue(1f)
                                loadState = STATE_IDLE
                            }
                        })
            }
        }
    }

    /**
     * Resolves the thumbnail's local path and reports whether one is available. It returns false
     * when there is no thumbnailUuid or the SDK download reports an error. It returns true when a
     * path is already posted, the file is on disk, or the download succeeds.
     */
    suspend fun loadThumbnail(): Boolean {
        val thumbnailUuid = message.imageMsg.thumbnailUuid
        if (thumbnailUuid == null) {
            Log.d("XXXXXXX", "null")
            return false
        }
        if ((thumbnailPath.value?.length ?: 0) > 0) {
            Log.d("XXXXXXX", "缓存")
        } else {
            val imageFile = File(
                IMUtil.APP_IMG_DIR,
                message.imageMsg.thumbnailFileName
            )
            Log.d("XXXXXXX", imageFile.absolutePath)
            return if (FileUtils.isFileExists(imageFile)) {
                Log.d("XXXXXXX", "本地")
                thumbnailPath.postValue(imageFile.absolutePath)
                true
            } else {
                // Suspends the caller until the SDK callback resumes it with the download result;
                // cancelling the coroutine ends the wait.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    IMUtil.getUserInstance(UserManager.instance.userId.toString())
                        .downloadCOSResource(
                            message.imageMsg.thumbnailUuid,
                            IMUtil.APP_IMG_DIR,
                            message.type,
                            message.msgType,
                            if (message.type == 1) (if (message.from.toString() == UserManager.instance.userId.toString()) message.to else message.from) else message.gid,
                            object : MXDownloadCallback {
                                override fun onError(code: Int, errorMessage: String?) {
                                    continuation.resume(false)
                                }

                                override fun onProgress(info: MXProgressInfo?) {}

                                override fun onSuccess() {
                                    Log.d("XXXXXXX", "下载")
                                    thumbnailPath.postValue(imageFile.absolutePath)
                                    continuation.resume(true)
                                }
                            })
                }
            }
        }
        // Reached only when thumbnailPath already held a value.
        return true
    }

    companion object {
        /**
         * Cap for the longer image side, in dp; updateSize() converts it to pixels.
         */
        const val MAX_SIZE = 243f

        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
    }
}
