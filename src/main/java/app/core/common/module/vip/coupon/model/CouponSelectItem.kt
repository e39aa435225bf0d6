package app.core.common.module.vip.coupon.model

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem

/** One coupon row of the order page's coupon choice; isSelected marks the chosen one. */
class CouponSelectItem(val couponItem: CouponItem, var isSelected: Boolean) : AdapterItem {
    override val viewType: Int
        get() = R.layout.li_coupon_select
}
