package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_message_type: text, image and cancel. */
public abstract class DialogMessageTypeBinding extends ViewDataBinding {
    public final TextView tvText;
    public final TextView tvImage;
    public final TextView tvCancel;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected DialogMessageTypeBinding(Object bindingComponent, View root, int localFieldCount, TextView tvText,
            TextView tvImage, TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
        this.tvImage = tvImage;
        this.tvCancel = tvCancel;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
