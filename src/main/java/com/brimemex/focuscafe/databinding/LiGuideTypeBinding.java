package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.data.bean.guide.TypeUiBean;

/** Binding of li_guide_type: one study type of the beginner guide. */
public abstract class LiGuideTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected TypeUiBean mItem;

    protected LiGuideTypeBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable TypeUiBean item);

    @Nullable
    public TypeUiBean getItem() {
        return mItem;
    }
}
