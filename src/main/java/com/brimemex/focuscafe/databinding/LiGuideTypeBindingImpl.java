package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.data.bean.guide.TypeUiBean;

/** li_guide_type bound: the root TextView shows the type's name and is selected when the type is chosen. */
public class LiGuideTypeBindingImpl extends LiGuideTypeBinding {
    private long mDirtyFlags = -1L;

    public LiGuideTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiGuideTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.tvName.setTag(null);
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
            setItem((TypeUiBean) variable);
            return true;
        }
        return 4 == variableId;
    }

    @Override
    public void setItem(@Nullable TypeUiBean item) {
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
        TypeUiBean item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            tvName.setText(item.getType().getName());
            tvName.setSelected(item.isSelected());
        }
    }
}
