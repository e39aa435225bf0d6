package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.group.item.GroupInfoItem;

/** Binding of li_choose_group: one group of the group choice. */
public abstract class LiChooseGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected GroupInfoItem mItem;

    protected LiChooseGroupBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable GroupInfoItem item);

    @Nullable
    public GroupInfoItem getItem() {
        return mItem;
    }
}
