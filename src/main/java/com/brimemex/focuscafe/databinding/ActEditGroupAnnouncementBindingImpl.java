package com.brimemex.focuscafe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.sdk.mxsdk.bean.MXGroupInfo;

/**
 * act_edit_group_announcement bound: the read-only text shows the group's announcement
 * (viewModel.groupInfoLiveData, else oldAnnouncement), which the editor starts from; edit and
 * read-only views swap on isEditable; the editor writes inputText back.
 */
public class ActEditGroupAnnouncementBindingImpl extends ActEditGroupAnnouncementBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.aet_announcement, 6);
    }

    private long mDirtyFlags = -1L;
    private String mShown;

    public ActEditGroupAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActEditGroupAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (AppCompatEditText) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        aetAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mInputText = s.toString();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3fL;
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

    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void setIsEditable(@Nullable Boolean isEditable) {
        mIsEditable = isEditable;
        dirty(0x2L);
    }

    @Override
    public void setOldAnnouncement(@Nullable String oldAnnouncement) {
        mOldAnnouncement = oldAnnouncement;
        dirty(0x4L);
    }

    @Override
    public void setInputText(@Nullable String inputText) {
        mInputText = inputText;
        dirty(0x8L);
    }

    @Override
    public void setViewModel(@Nullable GroupInfoViewModel viewModel) {
        mViewModel = viewModel;
        dirty(0x10L);
    }

    @Override
    public void setOnViewClick(@Nullable View.OnClickListener onViewClick) {
        mOnViewClick = onViewClick;
        dirty(0x20L);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ivBack.setOnClickListener(mOnViewClick);
            tvCancel.setOnClickListener(mOnViewClick);
            tvEdit.setOnClickListener(mOnViewClick);
            tvSave.setOnClickListener(mOnViewClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            boolean editable = safeUnbox(mIsEditable);
            tvContent.setVisibility(editable ? View.GONE : View.VISIBLE);
            tvEdit.setVisibility(editable ? View.GONE : View.VISIBLE);
            ivBack.setVisibility(editable ? View.GONE : View.VISIBLE);
            aetAnnouncement.setVisibility(editable ? View.VISIBLE : View.GONE);
            tvSave.setVisibility(editable ? View.VISIBLE : View.GONE);
            tvCancel.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0 && mInputText != null
                && !mInputText.equals(String.valueOf(aetAnnouncement.getText()))) {
            aetAnnouncement.setText(mInputText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<MXGroupInfo> info = mViewModel == null ? null : mViewModel.getGroupInfoLiveData();
            updateLiveDataRegistration(0, info);
            MXGroupInfo group = info == null ? null : info.getValue();
            String shown = group != null && group.getAnnouncement() != null ? group.getAnnouncement() : mOldAnnouncement;
            tvContent.setText(shown);
            if (shown != null && !shown.equals(mShown)) {
                mShown = shown;
                aetAnnouncement.setText(shown);
            }
        }
    }
}
