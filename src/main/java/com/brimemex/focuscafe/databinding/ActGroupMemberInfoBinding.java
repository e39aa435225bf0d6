package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.main.message.groupinfo.GroupMemberInfoViewModel;

/** Binding of act_group_member_info: a member's nickname (vm.userInfoLiveData) and the chat button. */
public abstract class ActGroupMemberInfoBinding extends ViewDataBinding {
    public final ImageView ivLeft;
    public final TextView tvNickname;
    public final TextView tvStartSingle;

    @Bindable
    protected GroupMemberInfoViewModel mVm;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActGroupMemberInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLeft,
            TextView tvNickname, TextView tvStartSingle) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = ivLeft;
        this.tvNickname = tvNickname;
        this.tvStartSingle = tvStartSingle;
    }

    public abstract void setVm(@Nullable GroupMemberInfoViewModel vm);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public GroupMemberInfoViewModel getVm() {
        return mVm;
    }
}
