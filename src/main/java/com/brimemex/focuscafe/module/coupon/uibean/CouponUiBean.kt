package com.brimemex.focuscafe.module.coupon.uibean

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem

/** A coupon row: a usable one (with its "use" button) or an expired / used one. */
sealed class CouponUiBean(val coupon: CouponItem) : AdapterItem {
    class Unexpired(coupon: CouponItem) : CouponUiBean(coupon) {
        override val viewType: Int get() = R.layout.li_coupon
    }

    class Expired(coupon: CouponItem) : CouponUiBean(coupon) {
        override val viewType: Int get() = R.layout.li_coupon_expired
    }
}
