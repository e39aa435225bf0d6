package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;

/**
 * Binding of act_edit_group_announcement: the announcement shown read-only, or in its editor
 * (isEditable), whose text is inputText (two-way).
 */
public abstract class ActEditGroupAnnouncementBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvCancel;
    public final TextView tvEdit;
    public final TextView tvSave;
    public final TextView tvContent;
    public final AppCompatEditText aetAnnouncement;

    @Bindable
    protected Boolean mIsEditable;
    @Bindable
    protected String mOldAnnouncement;
    @Bindable
    protected String mInputText;
    @Bindable
    protected GroupInfoViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mOnViewClick;

    protected ActEditGroupAnnouncementBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
            TextView tvCancel, TextView tvEdit, TextView tvSave, TextView tvContent, AppCompatEditText aetAnnouncement) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvCancel = tvCancel;
        this.tvEdit = tvEdit;
        this.tvSave = tvSave;
        this.tvContent = tvContent;
        this.aetAnnouncement = aetAnnouncement;
    }

    public abstract void setIsEditable(@Nullable Boolean isEditable);

    public abstract void setOldAnnouncement(@Nullable String oldAnnouncement);

    public abstract void setInputText(@Nullable String inputText);

    public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

    public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

    @Nullable
    public Boolean getIsEditable() {
        return mIsEditable;
    }

    @Nullable
    public String getOldAnnouncement() {
        return mOldAnnouncement;
    }

    @Nullable
    public String getInputText() {
        return mInputText;
    }

    @Nullable
    public GroupInfoViewModel getViewModel() {
        return mViewModel;
    }
}
