package com.brimemex.focuscafe.module.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brimemex.focuscafe.module.coupon.CouponFragment

/** The coupon screen's two pages: usable coupons, then expired or used ones. */
class CouponPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val types = intArrayOf(CouponFragment.TYPE_USABLE, CouponFragment.TYPE_EXPIRED)
    private val titles = arrayOf("可使用", "已失效")

    override fun getCount() = types.size

    override fun getItem(position: Int): Fragment = CouponFragment.newInstance(types[position])

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
