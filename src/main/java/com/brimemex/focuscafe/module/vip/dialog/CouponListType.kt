/*
 * Captures the generic List<CouponItem> type so Gson can deserialize coupon lists.
 */
package com.brimemex.focuscafe.module.vip.dialog

import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.network.resultbeans.CouponItem

internal class CouponListType : TypeToken<List<CouponItem>>()
