/*
 * Shows coupons passed in as a JSON string, lets the user select at most one valid coupon, and
 * reports the selected index when confirm is clicked. show puts the JSON and starting index into
 * the arguments and attaches the callback before showing. init then parses the JSON into
 * CouponSelectItem rows, pre-selects the row at the passed index, and switches between the list
 * and the empty view. The click handler and init share mCurPos, which the confirm click hands to
 * the callback.
 */
package com.brimemex.focuscafe.module.vip.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogOrderCouponBinding
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import app.core.common.module.vip.coupon.model.CouponSelectItem
import app.util.gone
import app.util.visible
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem

class OrderCouponDialogFragment :
    BaseDialog<DialogOrderCouponBinding, BaseDialogViewModel>() {

    companion object {
        const val ARG_CUR_POS = "params_cur_pos"
        const val ARG_COUPON_LIST = "params_coupon_list"

        /**
         * The coupon list travels as JSON and curPos as an int in the Bundle, where -1 means no
         * pre-selection; the callback is kept only as a field on the new instance.
         */
        fun show(
            manager: FragmentManager,
            json: String,
            curPos: Int = -1,
            callback: ((pos: Int) -> Unit)? = null
        ): OrderCouponDialogFragment {
            val fragment = OrderCouponDialogFragment()
            val args = Bundle()
            args.putString(ARG_COUPON_LIST, json)
            args.putInt(ARG_CUR_POS, curPos)
            fragment.arguments = args
            fragment.callback = callback
            fragment.show(manager, OrderCouponDialogFragment::class.java.simpleName)
            return fragment
        }
    }

    /**
     * Index of the selected row in the adapter data, or -1 when none is selected.
     */
    private var mCurPos: Int = -1
    private var callback: ((pos: Int) -> Unit)? = null// 函数类型参数支持null

    private val mCouponAdapter by lazy {
        SimpleBindingAdapterWithClick.create(this@OrderCouponDialogFragment) {
            // Clicking a selected valid coupon clears the selection. Clicking an unselected valid
            // one selects it and deselects every other row, so at most one stays selected. Invalid
            // coupons and rows that are not CouponSelectItem change nothing.
            setOnItemClick { pos: Int, _: View ->
                val item: CouponSelectItem =
                    data[pos] as? CouponSelectItem ?: return@setOnItemClick
                if (item.couponItem.isValid && item.isSelected) {
                    item.isSelected = false
                    notifyDataSetChanged()
                    mBinding.tvSelectedContent.text = ""
                    mCurPos = -1
                } else if (item.couponItem.isValid  && !item.isSelected) {
                    val singleItem = data
                    singleItem.forEachIndexed { index, it ->
                        if (it is CouponSelectItem) {
                            it.isSelected = index == pos
                            if (index == pos) {
                                // The summary reads "Selected 1 coupon, X off", where X is
                                // couponDiscountPrice divided by 100.
                                mBinding.tvSelectedContent.text =
                                    "已选中 1 张减${it.couponItem.couponDiscountPrice / 100}的优惠券"
                            }
                        }
                    }
                    notifyDataSetChanged()
                    mCurPos = pos
                }
            }

        }
    }


    override fun getViewLayoutId(): Int = R.layout.dialog_order_coupon

    /**
     * Close dismisses without calling back, while confirm first passes mCurPos, which may be -1.
     */
    private fun onClick(view: View) {
        when(view.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_confirm -> {
                callback?.invoke(mCurPos)
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setOnClick { onClick(it) }
        val rvCoupon = mBinding.rvCoupon
        rvCoupon.adapter = mCouponAdapter
        rvCoupon.layoutManager = LinearLayoutManager(requireContext())
        // rv.itemDecorationCount获取当前的Decoration的数量,如果已经有了一个，就不再addDecoration
        if (rvCoupon.itemDecorationCount == 0) {
            rvCoupon.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(16f), SizeUtils.dp2px(16f), SizeUtils.dp2px(16f)
                )
            )
        }
        // Holds the value put in by show, which defaults to -1.
        mCurPos = requireArguments().getInt(ARG_CUR_POS)
        // Any parse or lookup error is caught and ignored, so init stops at that step and later
        // views keep their layout state.
        try {
            val couponListString = requireArguments().getString(ARG_COUPON_LIST)
            // Gson returns null for a null or empty string, and the ?. below then leaves uiList
            // empty.
            val couponList = Gson().fromJson<List<CouponItem>>(couponListString, CouponListTypeToken().type)
            val uiList = arrayListOf<AdapterItem>()
            // A row starts selected only when its index equals mCurPos, so -1 pre-selects nothing.
            couponList?.forEachIndexed { index, couponItem ->
                uiList.add(CouponSelectItem(couponItem, mCurPos == index))
            }
            mCouponAdapter.data = uiList
            mCouponAdapter.notifyDataSetChanged()
            // An mCurPos at or beyond uiList.size throws here, and the empty catch then skips the
            // visibility switch below.
            if (mCurPos >= 0) {
                val existItem = (uiList.get(mCurPos) as CouponSelectItem)
                mBinding.tvSelectedContent.text =
                    "已选中 1 张减${existItem.couponItem.couponDiscountPrice / 100}的优惠券"
            }
            if (uiList.size > 0) {
                mBinding.llEmpty.gone()
                mBinding.rvCoupon.visible()
            }else{
                mBinding.llEmpty.visible()
                mBinding.rvCoupon.gone()
            }
        } catch (ex: Throwable) {

        }
    }


    /**
     * The named subclass keeps the generic List<CouponItem> type, so Gson knows which element type
     * to build.
     */
    class CouponListTypeToken : TypeToken<List<CouponItem>>()
}
