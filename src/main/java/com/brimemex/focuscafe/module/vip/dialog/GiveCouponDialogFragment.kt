/*
 * Shows a dialog listing coupons that arrive as a JSON string in the fragment arguments.
 * newInstance stores the JSON under ARG_COUPON_LIST and shows the dialog at once. init later reads
 * that JSON back, parses it with Gson into CouponItem objects, wraps each one as a CouponCardItem
 * and hands the list to the recycler adapter. Both the close icon and the confirm text only
 * dismiss the dialog.
 */
package com.brimemex.focuscafe.module.vip.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogGiveCouponBinding
import com.brimemex.focuscafe.module.vip.adapter.item.CouponCardItem
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class GiveCouponDialogFragment : BaseDialog<DialogGiveCouponBinding,
        BaseDialogViewModel>() {

    private val mCouponAdapter by lazy {
        SimpleBindingAdapterWithClick.create(this) {
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClick {
            onClick(it)
        }
        mBinding.rvLetter.let {
            it.adapter = mCouponAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // A parse error or missing arguments is swallowed here, so the dialog still opens with an
        // empty list instead of crashing.
        kotlin.runCatching {
            val json = requireArguments().getString(ARG_COUPON_LIST)
            val list = Gson().fromJson<List<CouponItem>>(json, CouponListType().type)
            val couponCardList =  mutableListOf<CouponCardItem>()
            // Gson returns null for a null JSON string, so the safe call leaves the card list
            // empty.
            list?.forEach { couponItem ->
                couponCardList.add(CouponCardItem(couponItem))
            }
            mCouponAdapter.data = couponCardList
            // The adapter's data is replaced wholesale, so a full refresh is needed.
            mCouponAdapter.notifyDataSetChanged()
            list
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close, R.id.tv_confirm -> dismiss()
        }
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_give_coupon

    companion object {

        const val ARG_COUPON_LIST = "params_coupon_list"

        fun newInstance(manager: FragmentManager, json: String): GiveCouponDialogFragment =
            GiveCouponDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_COUPON_LIST, json)
                arguments = bundle
                // The dialog is shown before it is returned, so callers get one that is already on
                // screen.
                show(manager, GiveCouponDialogFragment::class.java.simpleName)
            }
    }
}
