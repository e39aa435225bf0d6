package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of act_forbidden (the "account forbidden" notice): its back button and the click
 * listener bound to it.
 */
public abstract class ActForbiddenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActForbiddenBinding(Object bindingComponent, View root, int localFieldCount, TextView tvBack) {
        super(bindingComponent, root, localFieldCount);
        this.tvBack = tvBack;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
