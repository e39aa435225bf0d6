package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.data.guide.expert.ExpertItem;

/** li_guide_expert bound: name (slot 1) and intro (slot 2); the row is selected when chosen. */
public class LiGuideExpertBindingImpl extends LiGuideExpertBinding {
    private long mDirtyFlags = -1L;

    public LiGuideExpertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiGuideExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        this.tvIntro.setTag(null);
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
            setItem((ExpertItem) variable);
            return true;
        }
        return 4 == variableId;
    }

    @Override
    public void setItem(@Nullable ExpertItem item) {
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
        ExpertItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            tvName.setText(item.getExpert().getName());
            tvIntro.setText(item.getExpert().getIntro());
            getRoot().setSelected(item.isSelected());
        }
    }
}
