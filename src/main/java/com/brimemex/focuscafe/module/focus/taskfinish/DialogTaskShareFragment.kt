/*
 * Turns a finished task into a share card and hands it to a share panel that can send it to
 * platforms or only save it. The time and cup arguments reach the view model as in the finish
 * dialog. The card's view group becomes a bitmap lazily, captured by whichever of the save,
 * message or share callbacks runs first and then reused; cancelling recycles it.
 * showAllowingStateLoss sets the shown flags by reflection and commits without the saved-state
 * check, and dismiss uses the state-loss variant too.
 */
package com.brimemex.focuscafe.module.focus.taskfinish

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.databinding2.DialogTaskShareBinding
import app.url.WebUrls
import app.util.ShareHelper

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.share.SharePlatform
import com.brimemex.focuscafe.utils.QRUtil
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.MXSdk
import com.wellevia.share.open.builder.ImageBuilder

import java.lang.reflect.Field

class DialogTaskShareFragment :
    BaseDialog<DialogTaskShareBinding, DialogTaskShareViewModel>() {

    /**
     * Bound as the layout's click handler so clicks wired through the binding do nothing.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    override fun init(bundle: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.clickHandler = NoOpClickListener
        mViewModel.initData(
            arguments!!.getInt(KEY_TIME),
            arguments!!.getInt(KEY_CUP)
        )

        mBinding.shareView.run {
            // Shared by the callbacks below so the card is captured only once; it stays null until
            // one of them needs it.
            var shareBitmap: Bitmap? = null
            onCancel {
                // Frees the captured bitmap before closing; the safe call skips this when nothing
                // was captured.
                shareBitmap?.recycle()
                dismiss()
            }
            extraShare(
                extraPlatform = listOf(
                    SharePlatform.SAVE, //仅保存
                )
            ) { shareItem ->
                if (shareBitmap == null) {
                    shareBitmap = ImageUtils.view2Bitmap(mBinding.shareClipGroup)
                }
                ImageUtils.save2Album(
                    shareBitmap,
                    Bitmap.CompressFormat.JPEG
                )
                ToastUtils.showShort("保存成功")
            }
            getShareMessageCallBack = {
                //获得ShareMessage
                if (shareBitmap == null) {
                    shareBitmap = ImageUtils.view2Bitmap(mBinding.shareClipGroup)
                }
                val file =
                    ImageUtils.save2Album(
                        shareBitmap,
                        Bitmap.CompressFormat.JPEG
                    )
                if (file == null) {
                    // A failed save makes the callback return null, so no image message is built.
                    null
                } else {
                    MXSdk.createImageMessage(file.absolutePath)
                }
            }

            show(
                activity = requireActivity(),
                builderClass = ImageBuilder::class.java
            ) {
                if (shareBitmap == null) {
                    shareBitmap = ImageUtils.view2Bitmap(mBinding.shareClipGroup)
                }
                // Builds the image share from the same bitmap that the save and message paths use.
                ShareHelper.buildShareImage(this, shareBitmap!!)
            }
        }

        // Renders a QR code for the share link and shows it in the closeIcon view.
        val bt = QRUtil.getInstance().createQR(WebUrls.getShareUrl4QR())
        mBinding.closeIcon.setImageBitmap(bt)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_frag_task_share
    }

    companion object {

        private const val KEY_TIME = "time"

        private const val KEY_CUP = "cup"

        fun showFragment(
            fragmentManager: FragmentManager,
            time: Int,
            cup: Int,
            tag: String = "DialogTaskShareFragment",
        ): DialogTaskShareFragment {
            val dialog = DialogTaskShareFragment()
            dialog.arguments = Bundle().apply {
                putInt(KEY_TIME, time)
                putInt(KEY_CUP, cup)
            }
            dialog.showAllowingStateLoss(fragmentManager, tag)
            return dialog
        }
    }

    /**
     * Replaces show() so that adding the dialog does not throw after the host has saved its state.
     * The two reflective writes set the flags DialogFragment's own show() sets, mDismissed false
     * and mShownByMe true, so later dismissal treats this as a normally shown dialog. If a field
     * is missing or inaccessible, the error is printed and the transaction still runs.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val c: Class<*> = DialogFragment::class.java
            val mDismissed: Field = c.getDeclaredField("mDismissed")
            mDismissed.setAccessible(true)
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val c: Class<*> = DialogFragment::class.java
            val mShownByMe: Field = c.getDeclaredField("mShownByMe")
            mShownByMe.setAccessible(true)
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Schedules the add without the saved-state check, so the add can be lost if state is
        // restored later.
        ft.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Sends every dismissal, including the cancel callback's, through the path that skips the
        // saved-state check.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
