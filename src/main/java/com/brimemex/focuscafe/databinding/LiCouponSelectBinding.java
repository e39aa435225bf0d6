package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.common.module.vip.coupon.model.CouponSelectItem;

/** Binding of li_coupon_select: one coupon of the order page's choice, with its selected mark. */
public abstract class LiCouponSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvSelected;

    @Bindable
    protected CouponSelectItem mItem;

    protected LiCouponSelectBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDiscount,
            TextView tvSelected) {
        super(bindingComponent, root, localFieldCount);
        this.tvDiscount = tvDiscount;
        this.tvSelected = tvSelected;
    }

    public abstract void setItem(@Nullable CouponSelectItem item);

    @Nullable
    public CouponSelectItem getItem() {
        return mItem;
    }
}
