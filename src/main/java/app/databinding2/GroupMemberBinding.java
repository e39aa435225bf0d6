/*
 * Fills a member row with an avatar image and a nickname, both taken from the MXGroupMember inside
 * a bound GroupMemberItem. setGroupMember and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, walks from the item to the member to
 * the avatar and nickname with a null check at each step, and pushes both values to the views. The
 * userProfile variable is stored for the layout but triggers no refresh of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import group.member.item.GroupMemberItem;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding2.ViewClickListeners;

public class GroupMemberBinding extends LiGroupMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Lock-guarded pending bits: 0x2 for a new group member and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public GroupMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the root LinearLayout, 1 is the avatar view and 2 is the name
        // view, as the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GroupMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each bound view once mapBindings has collected the views.
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The initial full-rebind bit makes the first pass run even if no member is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setUserProfile and id 7 routes to setGroupMember. Other ids return false.
        if (4 == variableId) {
            setUserProfile((ViewClickListeners) variable);
        }
        else if (7 == variableId) {
            setGroupMember((GroupMemberItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable ViewClickListeners CounterItem) {
        // Only stores the value: it sets no dirty bit and calls no notifyPropertyChanged, so
        // nothing is redrawn until some other change causes a pass.
        this.userProfile = CounterItem;
    }
    @Override
    public void setGroupMember(@Nullable GroupMemberItem GroupMember) {
        this.groupMember = GroupMember;
        synchronized(this) {
            // ORs in the member bit so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // groupMember.groupMember.userNickname
        java.lang.String groupMemberGroupMemberUserNickname = null;
        // groupMember.groupMember.avatar
        java.lang.String groupMemberGroupMemberAvatar = null;
        // groupMember.groupMember
        com.sdk.mxsdk.bean.MXGroupMember groupMemberGroupMember = null;
        // groupMember
        GroupMemberItem groupMember = this.groupMember;

        // Mask 0x6 combines the member bit 0x2 and the full-rebind bit 0x4. If the item or its
        // member is null, both strings stay null: the name view gets null text and the avatar
        // adapter gets a null URL.
        if ((dirtyFlags & 0x6L) != 0) {



                if (groupMember != null) {
                    // read groupMember.groupMember
                    groupMemberGroupMember = groupMember.getMxGroupMember();
                }


                if (groupMemberGroupMember != null) {
                    // read groupMember.groupMember.userNickname
                    groupMemberGroupMemberUserNickname = groupMemberGroupMember.getUserNickname();
                    // read groupMember.groupMember.avatar
                    groupMemberGroupMemberAvatar = groupMemberGroupMember.getAvatar();
                }
        }
        // Applies values only in the same case in which they were computed, so a pass with no
        // relevant bit leaves both views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.setImageUrl(this.avatarView, groupMemberGroupMemberAvatar, false);
            TextViewBindingAdapter.setText(this.nameView, groupMemberGroupMemberUserNickname);
        }
    }
}
