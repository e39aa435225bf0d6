package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_focus_finish ("focus done: rest or go on"): the focus minutes shown, the two
 * choices and the click listener bound to both.
 */
public abstract class DialogFocusFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFocusTime;
    @NonNull
    public final TextView tvStartRest;
    @NonNull
    public final TextView tvContinueFocus;

    @Bindable
    protected int mFocusTime;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected DialogFocusFinishBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvFocusTime, TextView tvStartRest, TextView tvContinueFocus) {
        super(bindingComponent, root, localFieldCount);
        this.tvFocusTime = tvFocusTime;
        this.tvStartRest = tvStartRest;
        this.tvContinueFocus = tvContinueFocus;
    }

    public abstract void setFocusTime(int focusTime);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public int getFocusTime() {
        return mFocusTime;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
