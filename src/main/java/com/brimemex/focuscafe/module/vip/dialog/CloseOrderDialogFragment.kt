package com.brimemex.focuscafe.module.vip.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.google.gson.Gson

/**
 * Asked when the order page is left while a usable coupon is waiting: continue paying with the
 * coupon, or leave.
 */
class CloseOrderDialogFragment : DialogFragment() {

    interface CallBack {
        fun onLeave()
        fun onContinuePay()
    }

    private var callBack: CallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val coupon = try {
            Gson().fromJson<List<CouponItem>>(requireArguments().getString(ARG_COUPON_LIST), CouponListType().type)?.firstOrNull()
        } catch (e: Throwable) {
            null
        }
        val discount = (coupon?.couponDiscountPrice ?: 0) / 100
        return AlertDialog.Builder(requireContext())
            .setMessage("你有一张减${discount}元的优惠券还未使用，确定要离开吗？")
            .setPositiveButton("继续支付") { _, _ -> callBack?.onContinuePay() }
            .setNegativeButton("狠心离开") { _, _ -> callBack?.onLeave() }
            .create()
    }

    companion object {
        private const val ARG_COUPON_LIST = "params_coupon_list"

        fun show(manager: FragmentManager, json: String, callBack: CallBack): CloseOrderDialogFragment {
            val fragment = CloseOrderDialogFragment()
            fragment.arguments = Bundle().apply { putString(ARG_COUPON_LIST, json) }
            fragment.callBack = callBack
            fragment.show(manager, CloseOrderDialogFragment::class.java.simpleName)
            return fragment
        }
    }
}
