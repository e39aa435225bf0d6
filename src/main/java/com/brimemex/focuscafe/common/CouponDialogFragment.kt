/*
 * Shows a dialog listing coupons decoded from a JSON list result passed as an argument. Tapping
 * any coupon opens the VIP center and dismisses the dialog. newInstance puts the JSON in the
 * arguments and shows the dialog. init sets up the RecyclerView with a lazily built adapter. It
 * then parses the list through a type token, wraps each coupon in an item view model and hands the
 * list to the adapter.
 */
package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogCouponBinding
import com.brimemex.focuscafe.module.home.coupon.item.CouponItemViewModel
import com.brimemex.focuscafe.module.vip.VIPCenterActivity
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.brimemex.focuscafe.network.resultbeans.ListResult
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class CouponDialogFragment : BaseDialog<DialogCouponBinding, BaseDialogViewModel>() {

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_coupon
    }

    /**
     * The adapter is created on first access in init. Item clicks ignore which coupon was tapped
     * and open the VIP center with the source tag homeCoupons.
     */
    private val mCouponAdapter by lazy {
        SimpleBindingAdapterWithClick.create(this) {
            // 点击任一优惠券跳转到会员中心
            setOnItemClick { _, _ ->
                VIPCenterActivity.start(requireContext(), "homeCoupons")
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.inter = View.OnClickListener {
            onClick(it)
        }

        binding.rvCoupons.apply {
            adapter = mCouponAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The spacing decoration is added only when none is present, so it is never stacked
            // twice on this RecyclerView.
            if (itemDecorationCount == 0) {
                val spaceHeight = SizeUtils.dp2px(128f)
                addItemDecoration(
                    SpaceItemDecoration(0, spaceHeight, SizeUtils.dp2px(12f))
                )
            }
        }

        // Any failure here, such as missing arguments or malformed JSON, is swallowed by
        // runCatching, which leaves the list empty and couponCount unset.
        runCatching {
            val listResult =
                Gson().fromJson<ListResult<CouponItem>>(
                    requireArguments().getString(COUPON_LIST_KEY),
                    CouponListTypeToken().type
                )
            val couponItemViewModels = ArrayList<CouponItemViewModel>()
            // A null data list gives zero coupons rather than an error, so couponCount becomes 0.
            listResult.data?.forEach {
                couponItemViewModels.add(CouponItemViewModel(it))
            }

            binding.couponCount = couponItemViewModels.size

            mCouponAdapter.data = couponItemViewModels
            mCouponAdapter.notifyDataSetChanged()
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * This subclass keeps the generic type ListResult<CouponItem>, so Gson can build CouponItem
     * elements instead of untyped maps.
     */
    class CouponListTypeToken : TypeToken<ListResult<CouponItem>>() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val COUPON_LIST_KEY = "params_coupon_list"
        fun newInstance(
            manager: FragmentManager, json: String
        ): CouponDialogFragment {
            val dialogFragment = CouponDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(COUPON_LIST_KEY, json)
                }
                arguments = bundle
            }
            dialogFragment.show(
                manager,
                CouponDialogFragment::class.java.simpleName
            )
            return dialogFragment
        }
    }
}
