package com.brimemex.focuscafe.module.vip.adapter.item

import com.brimemex.focuscafe.module.coupon.uibean.CouponUiBean

/** A given coupon's card in the VIP centre's gift dialog: the coupon list's row. */
typealias CouponCardItem = CouponUiBean.Unexpired
