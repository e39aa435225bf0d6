/*
 * Shows one GroupUserChooseItem as an avatar image and a nickname text inside a LinearLayout root.
 * Setting the view model marks dirty bit 0x2 and requests a rebind, and invalidateAll sets the
 * full-rebind bit 0x4. executeBindings tests both bits with one 0x6 mask, reads the item's avatar
 * and nickname, and pushes them to the two views. A handler variable can also be set through
 * setVariable and is stored in the parent's field.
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

public class AvatarBindingImpl extends GroupUserAtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the constructor
     * then replaces it with 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the view tree: slot 0 is the root
        // LinearLayout, slot 1 the avatar image and slot 2 the nickname text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        // Clears the binding markers mapBindings used to find these views, so the views no longer
        // carry them as tags.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the current view model, or show empty
        // values while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending per-variable bits are replaced by 0x4, which the
            // 0x6 mask in executeBindings still catches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHandler((app.ui.binding2.ViewClickListeners) variable);
        } else if (7 == variableId) {
            setViewModel((group.member.item.GroupUserChooseItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable app.ui.binding2.ViewClickListeners Handler) {
        this.handler = Handler;
    }

    @Override
    public void setViewModel(@Nullable group.member.item.GroupUserChooseItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 7 are told first, then a pass is scheduled to push the new avatar
        // and nickname.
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
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        group.member.item.GroupUserChooseItem viewModel = this.viewModel;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelNickname = null;

        // 0x6: view model changed or full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves both strings null, so null is written to the nickname
                // text and passed as the image URL.
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelNickname = viewModel.getNickname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickname);
            app.ui.binding.ImageBindingAdapter.setImageUrl(this.avatar, viewModelAvatar, false);
        }
    }
}
