package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.AutoReplyViewModel;

/** Binding of act_edit_auto_reply_text: the reply's text (content, two-way), cancel and save. */
public abstract class ActEditAutoReplyTextBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvSave;
    public final AppCompatEditText aetAutoReply;

    @Bindable
    protected String mContent;
    @Bindable
    protected AutoReplyViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActEditAutoReplyTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCancel,
            TextView tvSave, AppCompatEditText aetAutoReply) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.aetAutoReply = aetAutoReply;
    }

    public abstract void setContent(@Nullable String content);

    public abstract void setViewModel(@Nullable AutoReplyViewModel viewModel);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public String getContent() {
        return mContent;
    }
}
