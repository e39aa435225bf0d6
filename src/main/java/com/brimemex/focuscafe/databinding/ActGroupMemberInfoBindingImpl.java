package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupMemberInfoViewModel;
import com.sdk.mxsdk.bean.MXUserInfo;

/** act_group_member_info bound: the nickname follows vm.userInfoLiveData; back and chat get onClick. */
public class ActGroupMemberInfoBindingImpl extends ActGroupMemberInfoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_start_single, 3);
    }

    private long mDirtyFlags = -1L;

    public ActGroupMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActGroupMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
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
    public void setVm(@Nullable GroupMemberInfoViewModel vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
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
        if ((dirtyFlags & 0x4L) != 0) {
            ivLeft.setOnClickListener(mOnClick);
            tvStartSingle.setOnClickListener(mOnClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            LiveData<MXUserInfo> info = mVm == null ? null : mVm.getUserInfoLiveData();
            updateLiveDataRegistration(0, info);
            MXUserInfo user = info == null ? null : info.getValue();
            tvNickname.setText(user == null ? null : user.nickname);
        }
    }
}
