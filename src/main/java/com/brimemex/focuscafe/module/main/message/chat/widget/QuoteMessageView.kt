/*
 * Shows a compact preview of a quoted chat message inside a tinted, rounded frame, and opens a
 * matching viewer when tapped. Assigning chatUiBean first drops the LiveData observers of the
 * previous bean, then refreshView picks a layout from quoteMessageStatus and the bean subtype:
 * either one text line, or a thumbnail row with mask, loading animation and play icon. Video beans
 * feed thumbnail paths into loadImage, and file beans feed download progress into loadProgress,
 * through observeForever. These observers are removed on detach and registered again on attach.
 * quoteMessageStatus is read only inside refreshView, so it must be set before chatUiBean for a
 * status notice to appear.
 */
package com.brimemex.focuscafe.module.main.message.chat.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import common.util.kit.base.ext.color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.audio.VoicePlayer
import com.brimemex.focuscafe.common.SelectTextDialog
import com.brimemex.focuscafe.ext.getFileSuffix
import com.brimemex.focuscafe.common.MimeTypeUtils as MimeTypes
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatFileUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatImageUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatJumpImageUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatTextUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatVideoUiBean
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatVoiceUiBean
import common.core.app.link.router.JumpRouter
import app.util.dpToPx
import app.util.gone
import app.util.visible
import com.brimemex.focuscafe.widget.filepreview.FilePreviewActivity
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewActivity
import com.brimemex.focuscafe.widget.video.FileVideoPlayerActivity
import com.brimemex.focuscafe.widget.video.VideoPlayerActivity
import com.blankj.utilcode.util.ToastUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop

class QuoteMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Only STATUS_NOT_FOUND and STATUS_REVOKED change rendering in refreshView; any other value,
     * including STATUS_UNKNOWN, falls through to the bean-based layout.
     */
    companion object {
        const val STATUS_UNKNOWN = 0
        const val STATUS_NORMAL = 1
        const val STATUS_REVOKED = 2
        const val STATUS_NOT_FOUND = 3
    }

    private val mTvMsgText: TextView
    private val mClMsg: ConstraintLayout
    private val mIvPic: ImageView
    private val mVMask: View
    private val mLavLoading: LottieAnimationView
    private val mIvPlay: ImageView
    private val mTvAuthor: TextView

    /**
     * A single stored observer instance is needed so the exact reference passed to observeForever
     * can later be passed to removeObserver.
     */
    private val mPathObserver = Observer<String?> {
        loadImage(it)
    }
    private val mProgressObserver = Observer<Float> {
        loadProgress(it)
    }

    var chatUiBean: ChatUiBean? = null
        set(value) {
            removeAllObservers()
            field = value
            refreshView()
        }

    /**
     * Changing this alone triggers no redraw; it takes effect the next time chatUiBean is
     * assigned.
     */
    var quoteMessageStatus = STATUS_NORMAL

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_quote_message, this, true)
        mTvMsgText = findViewById(R.id.tv_msg_text)
        mClMsg = findViewById(R.id.cl_msg)
        mIvPic = findViewById(R.id.iv_pic)
        mVMask = findViewById(R.id.v_mask)
        mLavLoading = findViewById(R.id.lav_loading)
        mIvPlay = findViewById(R.id.iv_play)
        mTvAuthor = findViewById(R.id.tv_author)

        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.bg_r4)
        backgroundTintList = ColorStateList.valueOf(R.color.color_DEE0E3.color)
        // The whole frame is the click target, and onClick dispatches on the current bean's type.
        setOnClickListener(this)
    }

    private fun loadImage(path: String?) {
        // A null path leaves whatever image mIvPic already shows.
        if (path == null) {
            return
        }
        Glide.with(context)
                .asBitmap()
                .load(path)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(dpToPx(5.33f))))
                .into(mIvPic)
    }

    private fun loadProgress(progress: Float) {
        // Only values in [0, 1) count as loading: 0.45 shows the mask at alpha 0.6 and puts the
        // animation at 0.45. A value of 1.0 or any negative value is treated as finished.
        if (progress < 1f && progress >= 0f) {
            mVMask.visible()
            mLavLoading.visible()
            mIvPlay.gone()
            mVMask.alpha = 0.6f
            mLavLoading.progress = progress
        } else {
            mLavLoading.gone()
            // When finished, a video bean gets back the mask at 0.2 and the play icon that
            // refreshView sets; every other bean has the overlay hidden.
            if (chatUiBean is ChatVideoUiBean) {
                mVMask.visible()
                mIvPlay.visible()
                mVMask.alpha = 0.2f
            } else {
                mVMask.gone()
                mIvPlay.gone()
            }
        }
    }

    private fun refreshView() {
        // The status checks run before the null check on chatUiBean, so the notices appear even
        // when no bean is set.
        if (quoteMessageStatus == STATUS_NOT_FOUND) {
            mTvMsgText.visible()
            mClMsg.gone()
            mTvMsgText.text = "未获取到引用消息"
            return
        } else if (quoteMessageStatus == STATUS_REVOKED) {
            mTvMsgText.visible()
            mClMsg.gone()
            mTvMsgText.text = "引用消息已撤回"
            return
        }
        // With a null bean the method returns and leaves the previously shown views unchanged.
        when (val data = chatUiBean ?: return) {
            is ChatTextUiBean -> {
                mTvMsgText.visible()
                mClMsg.gone()
                mTvMsgText.text = data.senderName + "：" + data.getContent()
            }
            is ChatVoiceUiBean -> {
                mTvMsgText.visible()
                mClMsg.gone()
                mTvMsgText.text = data.senderName + "：[语音]"
            }
            is ChatImageUiBean -> {
                mTvMsgText.gone()
                mClMsg.visible()
                mIvPic.visible()
                mVMask.gone()
                mLavLoading.gone()
                mIvPlay.gone()
                mTvAuthor.visible()
                mTvAuthor.text = data.senderName + "："
                // A non-empty local path wins; a local value of null or "" falls back to
                // remotePath.
                loadImage(if (data.localPath.value?.isNotEmpty() == true) data.localPath.value else data.remotePath.value)
            }
            is ChatVideoUiBean -> {
                mTvMsgText.gone()
                mClMsg.visible()
                mIvPic.visible()
                mVMask.visible()
                mLavLoading.gone()
                mIvPlay.visible()
                mTvAuthor.visible()
                mVMask.alpha = 0.2f
                mTvAuthor.text = data.senderName + "："
                // The thumbnail arrives asynchronously through thumbPath. The observer is
                // registered before requestThumbnail so that a value posted by the request is
                // caught, and LiveData also delivers any value already set.
                data.thumbPath.observeForever(mPathObserver)
                data.requestThumbnail()
            }
            is ChatFileUiBean -> {
                mTvMsgText.gone()
                mClMsg.visible()
                mIvPic.visible()
                mVMask.gone()
                mLavLoading.gone()
                mIvPlay.gone()
                mTvAuthor.visible()
                mTvAuthor.text = data.senderName + "：" + data.fileSize
                mIvPic.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Download progress from this bean drives the mask and loading overlay through
                // loadProgress.
                data.progress.observeForever(mProgressObserver)
                mIvPic.setImageDrawable(data.icon)

            }
            is ChatJumpImageUiBean -> {
                mTvMsgText.gone()
                mClMsg.visible()
                mIvPic.visible()
                mVMask.gone()
                mLavLoading.gone()
                mIvPlay.gone()
                mTvAuthor.visible()
                mTvAuthor.text = data.senderName + "："
                loadImage(data.jumpInfo?.getUrl())
            }
            else -> {
            }
        }
    }

    private fun removeAllObservers() {
        // Only video and file beans register observers, so only those two are unregistered; every
        // other type, and a null bean, does nothing.
        when (val data = chatUiBean ?: return) {
            is ChatVideoUiBean -> {
                data.thumbPath.removeObserver(mPathObserver)
            }
            is ChatFileUiBean -> {
                data.progress.removeObserver(mProgressObserver)
            }
            else -> {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers the observers that onDetachedFromWindow removed, so a view that is detached
        // and attached again resumes updates. LiveData ignores a second observeForever with the
        // same observer instance.
        when (val data = chatUiBean) {
            is ChatVideoUiBean -> data.thumbPath.observeForever(mPathObserver)
            is ChatFileUiBean -> data.progress.observeForever(mProgressObserver)
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super runs stops the bean's LiveData from holding on to this
        // detached view.
        removeAllObservers()
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
        when (val data = chatUiBean) {
            is ChatTextUiBean -> {
                SelectTextDialog.create(context, data.getContent().toString()).show()
            }
            is ChatImageUiBean -> {
                // Uses the same local-first rule as refreshView: a null or empty local path opens
                // the remote one.
                val path = if (data.localPath.value.isNullOrEmpty())
                    data.remotePath.value else data.localPath.value
                ImgPreviewActivity.start(context, path)
            }
            is ChatFileUiBean -> {
                // With no local file the tap starts a download, whose progress then shows through
                // mProgressObserver.
                if (data.localPath.value.isNullOrEmpty()) {
                    data.download()
                } else {
                    // The file name's suffix gives a MIME type that picks the viewer: images go to
                    // the image preview, audio or video go to the file video player, and
                    // everything else goes to the generic preview with the file name.
                    val extension =
                            data.mxMessage.getFileMsg()?.getName()?.getFileSuffix()
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

                    if (MimeTypes.isImage(mimeType)) {
                        ImgPreviewActivity.start(context, data.localPath.value)
                    } else if (MimeTypes.isAudio(mimeType) or MimeTypes.isVideo(mimeType)) {
                        FileVideoPlayerActivity.start(context, data.localPath.value!!)
                    } else {
                        val fileName = data.mxMessage.getFileMsg().getName()
                        FilePreviewActivity.start(context, data.localPath.value!!, fileName)
                    }
                }
            }
            is ChatVideoUiBean -> {
                // A message that failed audit shows a toast instead of opening the player.
                if (data.mxMessage.isAuditFailed()) {
                    ToastUtils.showShort("文件已损坏，加载失败")
                } else {
                    VideoPlayerActivity.start(context, data.mxMessage)
                }
            }
            is ChatJumpImageUiBean -> {
                // A missing jump URL is passed on as an empty string.
                JumpRouter.jump(context, data.jumpInfo?.getJumpUrl() ?: "")
            }
            is ChatVoiceUiBean -> {
                val path = data.voicePath.value
                // A missing or empty voice path triggers a download instead of playback.
                if (path.isNullOrEmpty()) {
                    data.download()
                } else {
                    // Playback is wrapped between startSession and endSession in that order.
                    VoicePlayer.startSession()
                    VoicePlayer.play(data.voicePath.value ?: "")
                    VoicePlayer.endSession()
                }
            }
            else -> {
            }
        }
    }
}
