package com.brimemex.focuscafe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of dialog_choose_group: the cancel button and the list of the user's groups. */
public abstract class DialogChooseGroupBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGroup;

    @Bindable
    protected View.OnClickListener mClick;

    protected DialogChooseGroupBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvGroup) {
        super(bindingComponent, root, localFieldCount);
        this.rvGroup = rvGroup;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
}
