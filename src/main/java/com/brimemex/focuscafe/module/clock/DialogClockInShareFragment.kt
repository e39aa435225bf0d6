/*
 * Shows a full-screen dialog that renders a clock-in share poster from a parcelled
 * ClockinShareResult and lets the user save it, send it as an image message, or hand it to a
 * platform share builder. The companion show method closes any earlier instance, packs the result
 * into the arguments and adds the fragment with a commit that tolerates state loss. init reads the
 * argument back, fills the poster views and wires the share view callbacks, which all use one
 * poster bitmap that is captured lazily. onStart and onDismiss work as a pair: the first tints the
 * status bar while the dialog is visible and the second resets it.
 */
package com.brimemex.focuscafe.module.clock

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.url.WebUrls
import app.databinding2.DialogClockinShareBinding
import app.util.ShareHelper
import app.logging.Logger2
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult
import com.brimemex.focuscafe.share.SharePlatform
import com.brimemex.focuscafe.utils.QRUtil
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.MXSdk
import com.wellevia.share.open.builder.ImageBuilder

class DialogClockInShareFragment : BaseDialog<DialogClockinShareBinding, DialogClockInShareViewModel>() {


    /**
     * Filled in init from the arguments bundle; it stays null until init runs, or if the argument
     * is absent, and then the poster fields are left unset.
     */
    var result: ClockinShareResult? = null

    companion object {
        val resultKey = "extra_result"

        fun show(
            manager: FragmentManager,
            result: ClockinShareResult,
            tag: String = "DialogClockInShareFragment"
        ): DialogClockInShareFragment {
            // Any failure while looking up or dismissing an earlier dialog is only logged, so the
            // new dialog is still shown.
            try {
                val popupFragment =
                    manager.findFragmentByTag("DialogClockInShareFragment")
                if (popupFragment != null && popupFragment is DialogClockInShareFragment) {
                    popupFragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                Logger2.error(e.message)
            }
            val fragment = DialogClockInShareFragment()
            val bundle = Bundle().apply {
                putParcelable(resultKey, result)
            }
            fragment.arguments = bundle
            fragment.showAllowingStateLoss(manager, tag)
            return fragment
        }
    }


    /**
     * If either reflected field is missing or inaccessible, the stack trace is printed and the
     * transaction is still committed, so the dialog still appears.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 通过反射设置 DialogFragment 内部的显示状态，再以允许状态丢失的方式提交
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Sends every dismiss call through the variant that tolerates state loss, so closing after
     * onSaveInstanceState does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.clickListener = EmptyClickListener
        // Must run before the views below are bound, since the poster text and images all come
        // from this value.
        result = arguments?.getParcelable(resultKey)
        result?.apply {
            mBinding.setVariable(9, result)
            userStatistics?.avatar?.let {
                mBinding.imageThree.setImageURI(it)
            }
            appQrcode?.let {
                mBinding.imageTwo.setImageURI(it)
            }
            posterBackGroundImage?.let {
                mBinding.imageOne.setImageURI(it)
            }
            mBinding.textSix.text = showUserContent()
        }
        //海报内容
        var shareBitmap: Bitmap? = null
        //点击叉号事件
        val shareView = mBinding.shareView
        // The poster bitmap is captured from clipContainer the first time any share action needs
        // it, then reused by all three callbacks; cancelling recycles it before closing.
        shareView.onCancel {
            shareBitmap?.recycle()
            dismiss()
        }
        // The extra SAVE action writes the poster to the album as a JPEG.
        shareView.extraShare(listOf(SharePlatform.SAVE)) {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(mBinding.clipContainer)
            }

            ImageUtils.save2Album(shareBitmap, Bitmap.CompressFormat.JPEG)
            ToastUtils.showShort("保存成功")
        }
        // The same JPEG is written to the album first. A message is created only when a file with
        // an absolute path comes back; otherwise the callback yields null.
        shareView.getShareMessageCallBack = {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(mBinding.clipContainer)
            }

            val file = ImageUtils.save2Album(shareBitmap, Bitmap.CompressFormat.JPEG)
            file?.absolutePath?.run {
                MXSdk.createImageMessage(this)
            }
        }
        // The builder lambda runs with the ImageBuilder as its receiver and passes the shared
        // poster bitmap to ShareHelper.buildShareImage.
        shareView.show(
            requireActivity(),
            ImageBuilder::class.java
        ) {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(mBinding.clipContainer)
            }
            ShareHelper.buildShareImage(this, shareBitmap!!)
        }
        // Runs after the appQrcode binding above, so imageTwo ends up showing this QR code
        // generated for the share URL.
        mBinding.imageTwo.setImageBitmap(QRUtil.getInstance().createQR(WebUrls.getShareUrl4QR()))
    }

    /**
     * Bound as the layout's click listener, so clicks routed through the binding do nothing.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    override fun getCustomStyle(): Int {
        return R.style.FullScreenDialog_Light
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 取消dialog时恢复被更改的颜色
        activity?.let {
            BarUtils.setStatusBarColor(
                it,
                resources.getColor(R.color.transparent)
            )
        }
    }

    /**
     * Tints the status bar each time the dialog starts, and only while it is attached to an
     * activity; onDismiss sets it back to transparent.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            BarUtils.setStatusBarColor(
                it,
                Color.parseColor("#99646A73")
            )
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_frag_clockin_share
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
