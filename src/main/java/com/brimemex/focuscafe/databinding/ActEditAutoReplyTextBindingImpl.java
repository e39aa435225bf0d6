package com.brimemex.focuscafe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.AutoReplyViewModel;

/** act_edit_auto_reply_text bound: the editor shows content and writes it back; cancel and save get onClick. */
public class ActEditAutoReplyTextBindingImpl extends ActEditAutoReplyTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.aet_auto_reply, 3);
    }

    private long mDirtyFlags = -1L;

    public ActEditAutoReplyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActEditAutoReplyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (AppCompatEditText) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        aetAutoReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setContent(@Nullable String content) {
        mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AutoReplyViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0 && mContent != null && !mContent.equals(String.valueOf(aetAutoReply.getText()))) {
            aetAutoReply.setText(mContent);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            tvCancel.setOnClickListener(mOnClick);
            tvSave.setOnClickListener(mOnClick);
        }
    }
}
