/*
 * Shows a bottom-anchored sheet offering WeChat or Alipay payment and forwards the choice to a
 * PayCallBack passed in through the companion show(). Every click from the bound layout goes to
 * onClick. A payment option calls the matching callback method and then dismisses, while the close
 * icon only dismisses.
 */
package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogPayBinding
import com.brimemex.focuscafe.utils.WechatUtil as WechatUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.blankj.utilcode.util.ToastUtils

class PayDialogFragment : BaseDialog<DialogPayBinding, BaseDialogViewModel>() {

    interface PayCallBack {
        fun onWechatPayClick()
        fun onAliPayClick()
    }

    /**
     * Set only by show() before the dialog appears. If it is null, a payment click just dismisses
     * the dialog.
     */
    private var mCallback: PayCallBack? = null

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickHandler({ onClick(it) })
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            val windowParams = attributes
            windowParams.x = 0
            windowParams.y = 0
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width at
            // its content height.
            windowParams.width = -1
            windowParams.height = -2
            attributes = windowParams
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_wechat_pay -> {
                // If WeChat is not installed, a toast is shown, no callback is made and the dialog
                // stays open.
                if (!WechatUtils.isWechatInstalled(context!!)) {
                    ToastUtils.showShort("请安装微信后再来支付哦~")
                    return
                }
                mCallback?.onWechatPayClick()
                this.dismiss()
            }

            R.id.tv_ali_pay -> {
                mCallback?.onAliPayClick()
                this.dismiss()
            }

            R.id.iv_close -> {
                this.dismiss()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, callback: PayCallBack?) {
            PayDialogFragment().apply {
                this.mCallback = callback
                this.show(fragmentManager, PayDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_pay
    }

}
