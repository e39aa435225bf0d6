/*
 * Binds a layout whose only bound view is its FrameLayout root, so the stored click handler and
 * item state drive no view updates. The constructor maps one slot, clears the root's tag and
 * requests a full rebind, and executeBindings then just resets the flags. Both setters store their
 * value without touching the flags or requesting a rebind.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberAddItem;

public class FrameHolderBinding extends GroupMemberAddItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout mRootLayout;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public FrameHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root; with both static tables null, no other view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FrameHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed on, and the 0 means no observable local fields are tracked, in
        // line with onFieldChange returning false.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x4 is a full-rebind request. Because executeBindings does no view work, its
            // only effect is to keep hasPendingBindings true until the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 7 are accepted, and id 7 goes to setItemState. Every other id returns false.
        if (4 == variableId) {
            setClickHandler((ViewClickListeners) variable);
        } else if (7 == variableId) {
            setItemState((GroupMemberAddItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags so hasPendingBindings returns false after a pass; no view depends on the variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setClickHandler(@Nullable ViewClickListeners ClickHandler) {
        // Stores the handler only; no flag is set and no rebind is requested.
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setItemState(@Nullable GroupMemberAddItem ItemState) {
        this.itemState = ItemState;
    }
}
