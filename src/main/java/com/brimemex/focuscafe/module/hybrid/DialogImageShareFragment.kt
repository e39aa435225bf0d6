package com.brimemex.focuscafe.module.hybrid

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogImageShareBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.helper.ShareUtil
import com.wellevia.share.open.builder.ImageBuilder

/**
 * Shows an image the page sent and the share sheet for it; the share result goes to callback.
 */
class DialogImageShareFragment : BaseDialog<DialogImageShareBinding, BaseDialogViewModel>() {
    private var bitmap: Bitmap? = null
    private var callback: ((Boolean) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_frag_image_share

    override fun init(savedInstanceState: Bundle?) {
        val image = bitmap
        if (image == null) {
            dismissAllowingStateLoss()
            return
        }
        mBinding.imageView.setImageBitmap(image)
        mBinding.shareView.onCancel { dismissAllowingStateLoss() }
        mBinding.shareView.onShareResult {
            callback?.invoke(it)
            if (it) dismissAllowingStateLoss()
        }
        mBinding.shareView.show(requireActivity(), ImageBuilder::class.java) {
            ShareUtil.imageTask(this, image)
        }
    }

    companion object {
        private const val TAG = "DialogImageShareFragment"

        fun show(fm: FragmentManager, bitmap: Bitmap, callback: (Boolean) -> Unit) {
            DialogImageShareFragment().apply {
                this.bitmap = bitmap
                this.callback = callback
            }.show(fm, TAG)
        }
    }
}
