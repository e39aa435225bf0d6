/*
 * Concrete LiGroupUserChooseBinding for a selectable member row. It maps four views from the
 * inflated root and pushes values from a GroupUserChooseItem into them. Setting chooseUser marks
 * dirty bit 0x1, notifies property 7 and requests a rebind. executeBindings later copies and
 * clears mDirtyFlags under the lock, then reads the avatar, checked state and nickname. It writes
 * a check drawable, the nickname text and the avatar URL. mDirtyFlags is the state shared by the
 * setters, invalidateAll, hasPendingBindings and executeBindings, and each of them accesses it
 * inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.brimemex.focuscafe.R;

public class GroupUserItemBindingImpl extends LiGroupUserChooseBinding  {

    /**
     * Both tables are null, which tells mapBindings that there are no included layouts and no
     * views collected by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The nickname text view; like the root LinearLayout, it is held here rather than in the
     * parent binding.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * A slot count of 4 covers bindings[0] to bindings[3]: the root LinearLayout, checkIcon,
     * avatarView and the nickname TextView.
     */
    public GroupUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are tracked, which matches onFieldChange
     * returning false.
     */
    public GroupUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        // Tags are cleared on each mapped view once mapping is done; setRootTag then links root to
        // this binding, and invalidateAll schedules the first bind.
        this.checkIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Bit 0x4 is inside
                // the 0x5 mask tested in executeBindings, so the first bind runs even if
                // chooseUser was never set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is routed to setChooseUser and id 4 to setUserItem. Any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setChooseUser((group.member.item.GroupUserChooseItem) variable);
        }
        else if (4 == variableId) {
            setUserItem((app.ui.binding2.ViewClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserItem(@Nullable app.ui.binding2.ViewClickListeners UserItem) {
        this.userItem = UserItem;
    }

    @Override
    public void setChooseUser(@Nullable group.member.item.GroupUserChooseItem ChooseUser) {
        // Sets bit 0x1 under the lock, then notifies property 7 and requests a rebind outside it.
        this.chooseUser = ChooseUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter running during this bind leaves its bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userItemChosen = false;
        java.lang.String userItemNickName = null;
        android.graphics.drawable.Drawable checkIconAndroidDrawableIcGroupUserSelectedCheckIconAndroidDrawableIcGroupUserUnselect = null;
        group.member.item.GroupUserChooseItem chooseUser = this.chooseUser;
        java.lang.String userItemAvatar = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If chooseUser is null the defaults remain: unchecked, so the unselect drawable
                // is chosen, and the nickname and avatar URL are bound as null.
                if (chooseUser != null) {
                    // read chooseUser.avatar
                    userItemAvatar = chooseUser.getAvatar();
                    // read chooseUser.isChecked()
                    userItemChosen = chooseUser.getChecked();
                    // read chooseUser.nickname
                    userItemNickName = chooseUser.getNickname();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(userItemChosen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read chooseUser.isChecked() ? @drawable/ic_group_user_selected : @drawable/ic_group_user_unselect
                checkIconAndroidDrawableIcGroupUserSelectedCheckIconAndroidDrawableIcGroupUserUnselect = userItemChosen ? ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_group_user_selected))) : ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_group_user_unselect)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Icon, nickname and avatar are updated together under mask 0x5, so either a
            // chooseUser change or invalidateAll refreshes all three.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableIcGroupUserSelectedCheckIconAndroidDrawableIcGroupUserUnselect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userItemNickName);
            app.ui.binding.ImageBindingAdapter.setImageUrl(this.avatarView, userItemAvatar, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseUser
        flag 1 (0x2L): userItem
        flag 2 (0x4L): null
        flag 3 (0x8L): chooseUser.isChecked() ? @drawable/ic_group_user_selected : @drawable/ic_group_user_unselect
        flag 4 (0x10L): chooseUser.isChecked() ? @drawable/ic_group_user_selected : @drawable/ic_group_user_unselect
    flag mapping end*/
}
