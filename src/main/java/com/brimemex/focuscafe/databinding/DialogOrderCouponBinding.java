package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dialog_order_coupon (choose a coupon for an order): the coupon list or its empty
 * view, the chosen-coupon line, close and confirm.
 */
public abstract class DialogOrderCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvCoupon;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final TextView tvSelectedContent;
    @NonNull
    public final TextView tvConfirm;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected DialogOrderCouponBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose,
            RecyclerView rvCoupon, LinearLayout llEmpty, TextView tvSelectedContent, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.rvCoupon = rvCoupon;
        this.llEmpty = llEmpty;
        this.tvSelectedContent = tvSelectedContent;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
