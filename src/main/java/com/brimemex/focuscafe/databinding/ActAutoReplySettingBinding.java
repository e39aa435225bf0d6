package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.AutoReplyViewModel;

/** Binding of act_auto_reply_setting: the back button and the list of auto-replies. */
public abstract class ActAutoReplySettingBinding extends ViewDataBinding {
    public final ImageView ivLeft;
    public final RecyclerView recyclerView;

    @Bindable
    protected AutoReplyViewModel mVm;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActAutoReplySettingBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLeft,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = ivLeft;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable AutoReplyViewModel vm);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
