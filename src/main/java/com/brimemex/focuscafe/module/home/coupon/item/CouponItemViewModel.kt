package com.brimemex.focuscafe.module.home.coupon.item

import com.brimemex.focuscafe.module.coupon.uibean.CouponUiBean

/** A usable coupon's row in the home coupon dialog: the coupon list's row. */
typealias CouponItemViewModel = CouponUiBean.Unexpired
