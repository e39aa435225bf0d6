package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.TitleBarBinding;
import com.brimemex.focuscafe.module.vip.VIPCenterViewModel;

/**
 * Binding of act_order (the membership order page): the card, its prices, the coupon row, the two
 * pay ways and the pay button.
 */
public abstract class ActOrderBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvMembershipName;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final FrameLayout flCoupon;
    @NonNull
    public final TextView tvCouponHint;
    @NonNull
    public final TextView tvWechatPay;
    @NonNull
    public final TextView tvAliPay;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvPay;

    @Bindable
    protected VIPCenterViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActOrderBinding(Object bindingComponent, View root, int localFieldCount, TitleBarBinding titleBar,
            TextView tvMembershipName, TextView tvOriginalPrice, FrameLayout flCoupon, TextView tvCouponHint,
            TextView tvWechatPay, TextView tvAliPay, TextView tvCoupon, TextView tvPayPrice, TextView tvPay) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.tvMembershipName = tvMembershipName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.flCoupon = flCoupon;
        this.tvCouponHint = tvCouponHint;
        this.tvWechatPay = tvWechatPay;
        this.tvAliPay = tvAliPay;
        this.tvCoupon = tvCoupon;
        this.tvPayPrice = tvPayPrice;
        this.tvPay = tvPay;
    }

    public abstract void setViewModel(@Nullable VIPCenterViewModel viewModel);

    @Nullable
    public VIPCenterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
