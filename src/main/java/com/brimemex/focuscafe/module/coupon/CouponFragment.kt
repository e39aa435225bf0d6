/*
 * Shows one coupon list, usable or expired, selected by an integer argument. newInstance stores
 * the type in the arguments bundle. init reads it back, sets up the RecyclerView and the
 * couponList observer, then asks the view model to load that type. Each result replaces the
 * adapter data, and tapping an item's use button opens the VIP center.
 */
package com.brimemex.focuscafe.module.coupon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseFragment
import com.brimemex.focuscafe.databinding.FragCouponBinding
import com.brimemex.focuscafe.module.vip.VIPCenterActivity
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class CouponFragment : BaseFragment<FragCouponBinding, CouponViewModel>() {


    // companion

    companion object {
        /**
         * Bundle key for the list type; newInstance writes it and init reads it.
         */
        const val PARAMS_KEY = "params_type"
        const val TYPE_USABLE =  1
        const val TYPE_EXPIRED = 2

        /**
         * The type is not checked here; it is only passed on to doGetCouponList.
         */
        fun newInstance(type: Int): CouponFragment {
            val bundle = Bundle()
            bundle.putInt(PARAMS_KEY, type)
            val fragment = CouponFragment()
            fragment.arguments = bundle
            return fragment
        }

    }


    // fields

    private var mType = TYPE_USABLE

    /**
     * Created on first access in initCouponRV; item clicks are forwarded to clickItem with the
     * position and the tapped child view.
     */
    private val mCouponAdapter by lazy {
        SimpleBindingAdapterWithClick.create(this@CouponFragment) {
            setOnItemClick { position, view ->
                clickItem(position, view)
            }
        }
    }


    override fun getViewLayoutId(): Int = R.layout.frag_coupon
    /**
     * requireArguments throws if the fragment was created without arguments, so build the fragment
     * through newInstance; a missing key reads as 0.
     */
    override fun init(savedInstanceState: Bundle?) {
        // 数据
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener(::onClick)
        // 参数
        mType = requireArguments().getInt(PARAMS_KEY)
        // 布局
        initCouponRV()
        initObserver()
        // 去加数据
        viewModel.doGetCouponList(mType)
    }

    private fun initCouponRV() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mCouponAdapter
            // The guard stops a second init on the same RecyclerView from stacking another 16dp
            // spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(16f),
                        SizeUtils.dp2px(16f)
                    )
                )
            }
        }
    }

    private fun initObserver() {
        viewModel.couponList.observe(this) {
            // Every emission replaces and redraws the whole list.
            mCouponAdapter.data = it
            mCouponAdapter.notifyDataSetChanged()
        }
    }

    // 点击

    private fun onClick(view: View) {
        when (view.id) {
            else -> {
                // ignore
            }
        }
    }

    private fun clickItem(pos: Int, v: View) {
        when (v.id) {
            // Any coupon's use button opens the VIP center with "card", whichever position was
            // tapped.
            R.id.tv_coupon_use -> {
                // 去使用这张优惠券
                VIPCenterActivity.start(requireContext(), "card")
            }
        }
    }

}
