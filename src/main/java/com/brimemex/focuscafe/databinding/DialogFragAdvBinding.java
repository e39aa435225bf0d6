package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of dialog_frag_adv (the home ad pop-up): the ad picture and the close button, both bound
 * to the onClick function.
 */
public abstract class DialogFragAdvBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sdvPic;
    @NonNull
    public final TextView tvCancel;

    @Bindable
    protected Function1<View, Unit> mOnClick;

    protected DialogFragAdvBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView sdvPic, TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.sdvPic = sdvPic;
        this.tvCancel = tvCancel;
    }

    public abstract void setOnClick(@Nullable Function1<View, Unit> onClick);

    @Nullable
    public Function1<View, Unit> getOnClick() {
        return mOnClick;
    }
}
