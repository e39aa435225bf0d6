package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_study_package_detail_more: start over, share and cancel, one click listener. */
public abstract class DialogStudyPackageDetailMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStartOver;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvCancel;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected DialogStudyPackageDetailMoreBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvStartOver, TextView tvShare, TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.tvStartOver = tvStartOver;
        this.tvShare = tvShare;
        this.tvCancel = tvCancel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
