package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.BindingIds;
import app.ui.binding2.ViewClickListeners;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.model.AutoReplyItem;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * li_auto_reply bound: the number reads "回复n"; a text reply shows its text, an image reply its
 * picture (tapping it reaches the presenter), the add row its hint.
 */
public class LiAutoReplyBindingImpl extends LiAutoReplyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.sdv_img, 3);
    }

    private long mDirtyFlags = -1L;

    public LiAutoReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiAutoReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (SimpleDraweeView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        sdvImg.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.dispatchClick(v);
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
        if (variableId == BindingIds.BR_ITEM_ID) {
            setItem((AutoReplyItem) variable);
            return true;
        }
        if (variableId == BindingIds.CLICK_EVENT_ID) {
            setPresenter((ViewClickListeners) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AutoReplyItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners presenter) {
        mPresenter = presenter;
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
        if ((dirtyFlags & 0x1L) != 0 && mItem != null) {
            tvNumber.setText("回复" + mItem.getNumber());
            boolean image = mItem.getType() == 2;
            tvContent.setVisibility(image ? View.GONE : View.VISIBLE);
            tvContent.setText(mItem.getContent());
            sdvImg.setVisibility(image ? View.VISIBLE : View.GONE);
            String uri = mItem.getImageUri();
            if (image && uri != null) {
                sdvImg.setImageURI(uri);
            }
        }
    }
}
