/*
 * Binds a group-member delete row whose layout uses no bound expressions; only the FrameLayout
 * root is mapped. setPresenter and setMember keep their values in the inherited fields without
 * marking anything dirty. executeBindings just resets mDirtyFlags, so the bind scheduled by
 * invalidateAll in the constructor completes without touching a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import group.member.item.GroupMemberDeleteItem;
import app.ui.binding2.ViewClickListeners;

public class FrameLayoutBinding extends LiGroupMemberDeleteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // One slot: the FrameLayout root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 4 goes to setPresenter and id 7 to setMember; unmatched ids report false.
        if (4 == variableId) {

            setPresenter((ViewClickListeners) variable);
        }
        else if (7 == variableId) {

            setMember((GroupMemberDeleteItem) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {

        synchronized (this) {
            // 0x4 stays set until the first executeBindings clears it, so hasPendingBindings is
            // true until then.
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners presenter) {
        // No rebind is requested, because no view reads this value.
        this.presenter = presenter;
    }

    @Override
    public void setMember(@Nullable GroupMemberDeleteItem member) {
        // Same as setPresenter: the member is only stored.
        this.member = member;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
