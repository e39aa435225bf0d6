package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * dialog_focus_finish bound: slot 0 the root, slot 1 the focus time text (tag binding_1, "N分钟"),
 * slot 2 "rest" (tag binding_2), slot 3 "go on" (tag binding_3); both choices get the listener.
 */
public class DialogFocusFinishBindingImpl extends DialogFocusFinishBinding {
    private long mDirtyFlags = -1L;

    public DialogFocusFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogFocusFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.tvFocusTime.setTag(null);
        this.tvStartRest.setTag(null);
        this.tvContinueFocus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setFocusTime(int focusTime) {
        this.mFocusTime = focusTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvFocusTime.setText(mFocusTime + "分钟");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvStartRest.setOnClickListener(mClickListener);
            this.tvContinueFocus.setOnClickListener(mClickListener);
        }
    }
}
