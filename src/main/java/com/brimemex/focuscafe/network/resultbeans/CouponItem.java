package com.brimemex.focuscafe.network.resultbeans;

/**
 * A coupon; couponDiscountPrice is in fen. valid says whether it can be used now (on an order
 * page: on that order).
 */
public class CouponItem {
    public Long id;
    public String couponName;
    public long couponDiscountPrice;
    public boolean valid;

    public Long getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public boolean isValid() {
        return valid;
    }
}
