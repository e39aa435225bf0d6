package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.model.AutoReplyItem;
import com.facebook.drawee.view.SimpleDraweeView;

/** Binding of li_auto_reply: one auto-reply (its number, text or picture) or the add row. */
public abstract class LiAutoReplyBinding extends ViewDataBinding {
    public final TextView tvNumber;
    public final TextView tvContent;
    public final SimpleDraweeView sdvImg;

    @Bindable
    protected AutoReplyItem mItem;
    @Bindable
    protected ViewClickListeners mPresenter;

    protected LiAutoReplyBinding(Object bindingComponent, View root, int localFieldCount, TextView tvNumber,
            TextView tvContent, SimpleDraweeView sdvImg) {
        super(bindingComponent, root, localFieldCount);
        this.tvNumber = tvNumber;
        this.tvContent = tvContent;
        this.sdvImg = sdvImg;
    }

    public abstract void setItem(@Nullable AutoReplyItem item);

    public abstract void setPresenter(@Nullable ViewClickListeners presenter);
}
