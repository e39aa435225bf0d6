/*
 * Bottom-anchored payment dialog that shows a price and product name, lets the user choose between
 * WeChat Pay and Alipay, and confirms the choice through a callback. The companion show() first
 * closes any dialog already under the same tag. It then puts the price and name into the arguments
 * bundle and attaches the callback. init() reads those arguments back, formats the price and picks
 * a default method. curSelect holds the current choice and is kept in step with the selected state
 * of the two option views; onClick() changes it and, on confirm, calls the matching callback
 * method before dismissing.
 */
package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogPay2Binding
import com.brimemex.focuscafe.utils.WechatUtil as WechatUtils
import app.logging.Logger2
import com.blankj.utilcode.util.ToastUtils

class PayDialogFragment2 : BaseDialog<DialogPay2Binding, BaseDialogViewModel>() {

    /**
     * Filled lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not handed out afterwards.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Assigned only by show() and not stored in the arguments bundle; the confirm branches call it
     * with ?., so when it is null confirm only dismisses.
     */
    private var mCallback: PayCallBack? = null

    /**
     * Holds one of the PAY_TYPE_ constants; init() replaces the NONE start value with WECHAT or
     * ALI.
     */
    private var curSelect: Int = PAY_TYPE_NONE

    companion object {

        const val PARAMS_PRICE = "params_price"
        const val PARAMS_PRODUCT_NAME = "params_product_name"

        const val PAY_TYPE_NONE = 0
        const val PAY_TYPE_WECHAT = 1
        const val PAY_TYPE_ALI = 2

        fun show(
            fragmentManager: FragmentManager,
            price: Long = 0,
            productName: String = "",
            callback: PayCallBack?
        ) {
            // A failure while finding or dismissing the old dialog is only logged, and the new
            // dialog is still shown.
            try {
                val oldDialog = fragmentManager.findFragmentByTag(
                    PayDialogFragment2::class.java.simpleName
                )
                if (oldDialog != null && oldDialog is PayDialogFragment2) {
                    // Ensures only one instance is shown under this tag; the state-loss variant
                    // does not throw if state has already been saved.
                    oldDialog.dismissAllowingStateLoss()
                }

            } catch (e: Exception) {
                Logger2.error(e.message)
            }

            val dialog = PayDialogFragment2()
            // Price is stored as a Long and divided by 100 for display in init(), so 1999 is shown
            // as 19.99.
            dialog.arguments = bundleOf(
                Pair(PARAMS_PRICE, price),
                Pair(PARAMS_PRODUCT_NAME, productName)
            )
            dialog.mCallback = callback
            dialog.show(fragmentManager, PayDialogFragment2::class.java.simpleName)
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                this.dismiss()
            }
            R.id.tv_wechat_pay -> {
                // WeChat cannot be chosen without the app installed: a toast is shown and the
                // previous selection stays unchanged.
                if (WechatUtils.isWechatInstalled(requireContext()).not()) {
                    ToastUtils.showShort("请安装微信后再来支付哦~")
                    return
                } else {
                    curSelect = PAY_TYPE_WECHAT
                    binding.tvWechatPay.isSelected = true
                    binding.tvAliPay.isSelected = false
                }
            }
            R.id.tv_ali_pay -> {
                curSelect = PAY_TYPE_ALI
                binding.tvWechatPay.isSelected = false
                binding.tvAliPay.isSelected = true
            }
            R.id.tv_confirm -> {
                // Confirm needs a chosen method; otherwise a toast asks the user to pick one and
                // the dialog stays open.
                if (curSelect == PAY_TYPE_WECHAT) {
                    mCallback?.onWechatPay()
                    dismiss()
                } else if (curSelect == PAY_TYPE_ALI) {
                    mCallback?.onAliPay()
                    dismiss()
                } else {
                    ToastUtils.showShort("请选择支付方式")
                }
            }
        }
    }

    interface PayCallBack {
        fun onWechatPay()
        fun onAliPay()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Missing arguments fall back to 0, which displays as 0.00.
        val price = arguments?.getLong(PARAMS_PRICE, 0L) ?: 0L
        // Two decimals after dividing by 100, e.g. 5 becomes 0.05; String.format uses the default
        // locale, so the decimal separator can differ.
        binding.setPrice(String.format("%.2f", price / 100.0))
        binding.setProductName(arguments?.getString(PARAMS_PRODUCT_NAME))
        binding.setClickListener(this::onClick)
        // Default choice: Alipay when WeChat is not installed, otherwise WeChat, so curSelect is
        // never NONE after init.
        if (WechatUtils.isWechatInstalled(requireContext()).not()) {
            curSelect = PAY_TYPE_ALI
            binding.tvWechatPay.isSelected = false
            binding.tvAliPay.isSelected = true
        } else {
            curSelect = PAY_TYPE_WECHAT
            binding.tvWechatPay.isSelected = true
            binding.tvAliPay.isSelected = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        // Bottom-left gravity with zero offsets, full width and wrap-content height make the
        // dialog sit as a sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM or Gravity.LEFT)
        val layoutParams = window.attributes.apply {
            x = 0
            y = 0
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Attributes are assigned back so the window applies the changed values.
        window.attributes = layoutParams
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_pay2
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cached view is returned directly; otherwise the fragment's root view is searched and only
     * a non-null result is cached, so a missing id is searched again on each call and null is
     * returned before the view exists.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
