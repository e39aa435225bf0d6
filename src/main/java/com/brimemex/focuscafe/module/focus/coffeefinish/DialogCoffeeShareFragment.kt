/*
 * Shows a dialog with a coffee-share card that the user can save to the album, send as an in-app
 * image message or share natively, next to a QR code. The companion show packs the two time values
 * into arguments and adds the fragment through showAllowingStateLoss. Init later reads those
 * values back for the view model. The first share action to run captures the card container as one
 * bitmap, and the other actions reuse it. Cancelling recycles that bitmap before dismissing.
 */
package com.brimemex.focuscafe.module.focus.coffeefinish

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import app.url.WebUrls
import app.databinding2.CoffeeShareDialogBinding
import app.util.ShareHelper
import com.brimemex.focuscafe.share.SharePlatform
import com.brimemex.focuscafe.utils.QRUtil
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.MXSdk
import com.wellevia.share.open.builder.ImageBuilder

class DialogCoffeeShareFragment : BaseDialog<CoffeeShareDialogBinding, DialogCoffeeShareViewModel>() {

    companion object {
        /**
         * Returns the instance once the add transaction is committed, so its view and view model
         * do not exist yet when the caller receives it.
         */
        fun show(manager: FragmentManager,
                 time: Int,
                 timeall: Int,
                 tag: String = "DialogCoffeeShareFragment")
                 : DialogCoffeeShareFragment {
            return DialogCoffeeShareFragment().also {
                it.arguments = Bundle().apply {
                    putInt("time", time)
                    putInt("timeall",timeall)
                }
                it.showAllowingStateLoss(manager, tag)
            }
        }
    }

    /**
     * Sets the two private DialogFragment flags that its own show would set, then adds the
     * fragment directly. If a field lookup or write fails, the stack trace is printed and the add
     * still goes ahead.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        //利用反射，把 mDismissed 置为 false，mShownByMe 置为 true
        try {
            val privateField1 =
                DialogFragment::class.java
                    .getDeclaredField("mDismissed")
            privateField1.isAccessible = true
            privateField1[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val privateField2 =
                DialogFragment::class.java
                    .getDeclaredField("mShownByMe")
            privateField2.isAccessible = true
            privateField2[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        //手动添加 fragment 并提交事务
        manager.beginTransaction().apply {
            add(this@DialogCoffeeShareFragment, tag)
            commit()
        }
    }

    /**
     * Every dismiss, including the cancel button's, goes through dismissAllowingStateLoss.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_frag_coffee_share
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.clickListener = NoOpClickListener
        // The !! needs the arguments that show sets, so a fragment created without them throws
        // here.
        viewModel.initTime(arguments!!.getInt("time"),arguments!!.getInt("timeall"))

        // Shared by the callbacks below and null until one of them captures the card container.
        var shareBitmap: Bitmap? = null

        //取消按钮
        binding.shareView.onCancel {
            // Frees the captured bitmap, if one exists, before the dialog closes.
            shareBitmap?.recycle()
            dismiss()
        }
        //额外按钮
        binding.shareView.extraShare(listOf(SharePlatform.SAVE)) {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(binding.clipContainer)
            }
            ImageUtils.save2Album(shareBitmap, Bitmap.CompressFormat.JPEG)
            ToastUtils.showShort("保存成功")
        }
        //获取分享消息
        binding.shareView.getShareMessageCallBack = {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(binding.clipContainer)
            }
            ImageUtils.save2Album(shareBitmap, Bitmap.CompressFormat.JPEG)
                ?.let { MXSdk.createImageMessage(it.absolutePath) }
        }

        //原生分享
        binding.shareView.show(requireActivity(), ImageBuilder::class.java) {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(binding.clipContainer)
            }
            // The !! holds because the lines above assign shareBitmap whenever it is null.
            ShareHelper.buildShareImage(this, shareBitmap!!)
        }

        // The QR code for the share URL is shown in the closeIcon view.
        val qrBitmap = (QRUtil.getInstance().createQR(WebUrls.getShareUrl4QR()))
        binding.closeIcon.setImageBitmap(qrBitmap)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound as the layout's clickListener, so clicks routed through it do nothing.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
}
