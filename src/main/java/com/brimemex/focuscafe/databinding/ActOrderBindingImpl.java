package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.TitleBarBinding;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.vip.VIPCenterViewModel;

/**
 * act_order bound: slot 0 the root, slot 1 the included title bar, the other views by id. The
 * click listener goes to the back button, the coupon row, the two pay ways and the pay button.
 */
public class ActOrderBindingImpl extends ActOrderBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {1}, new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_membership_name, 2);
        sViewsWithIds.put(R.id.tv_original_price, 3);
        sViewsWithIds.put(R.id.fl_coupon, 4);
        sViewsWithIds.put(R.id.tv_coupon_hint, 5);
        sViewsWithIds.put(R.id.tv_wechat_pay, 6);
        sViewsWithIds.put(R.id.tv_ali_pay, 7);
        sViewsWithIds.put(R.id.tv_coupon, 8);
        sViewsWithIds.put(R.id.tv_pay_price, 9);
        sViewsWithIds.put(R.id.tv_pay, 10);
    }

    private long mDirtyFlags = -1L;

    public ActOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBarBinding) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((VIPCenterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable VIPCenterViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x5L) != 0) {
            titleBar.setClickHandler(clickListener);
            flCoupon.setOnClickListener(clickListener);
            tvWechatPay.setOnClickListener(clickListener);
            tvAliPay.setOnClickListener(clickListener);
            tvPay.setOnClickListener(clickListener);
        }
        executeBindingsOn(titleBar);
    }
}
