package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.common.module.vip.coupon.model.CouponSelectItem;

/**
 * li_coupon_select bound: slot 1 the discount (in yuan), slot 2 the selected mark; an invalid
 * coupon is dimmed.
 */
public class LiCouponSelectBindingImpl extends LiCouponSelectBinding {
    private long mDirtyFlags = -1L;

    public LiCouponSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiCouponSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvDiscount.setTag(null);
        this.tvSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setItem((CouponSelectItem) variable);
            return true;
        }
        return 4 == variableId;
    }

    @Override
    public void setItem(@Nullable CouponSelectItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponSelectItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            tvDiscount.setText("¥" + item.getCouponItem().getCouponDiscountPrice() / 100);
            getRoot().setAlpha(item.getCouponItem().isValid() ? 1f : 0.4f);
            tvSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
