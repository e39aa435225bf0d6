package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_drop_focus ("continue or give up focus?"): its two choices and the click
 * listener bound to both.
 */
public abstract class DialogDropFocusBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContinueFocus;
    @NonNull
    public final TextView tvDropFocus;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected DialogDropFocusBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvContinueFocus, TextView tvDropFocus) {
        super(bindingComponent, root, localFieldCount);
        this.tvContinueFocus = tvContinueFocus;
        this.tvDropFocus = tvDropFocus;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
