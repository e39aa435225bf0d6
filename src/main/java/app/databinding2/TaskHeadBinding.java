/*
 * Concrete binding extending GroupUserAtAllItemBinding. The constructor maps the inflated views
 * into a two-slot array, hands slot 1 (the view with id sdv_head) to the parent as an ImageView,
 * and keeps slot 0 as contentLayout. setVariable routes two variable ids to the presenter and
 * group-user setters, which only store the values. executeBindings writes nothing to any view: a
 * bind pass just clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding2.ViewClickListeners;
import com.brimemex.focuscafe.R;
import group.member.item.GroupUserChooseItem;

public class TaskHeadBinding extends GroupUserAtAllItemBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only sdv_head is placed by view id, in slot 1. Slot 0 is read below as the LinearLayout,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_head, 1);
    }
    @NonNull
    public final LinearLayout contentLayout;

    public TaskHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views once, then hands the array to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TaskHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Slot 0 is cast to LinearLayout. A layout whose slot 0 is another view type would fail
        // here with a ClassCastException.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Links root to this binding, then marks the binding dirty so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags, which the field initializer
                // sets before this constructor body runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning false tells the caller this binding has no variable with that id.
        if (4 == variableId) {
            setPresenter((ViewClickListeners) variable);
        }
        else if (7 == variableId) {
            setGroupUserViewModel((GroupUserChooseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners Presenter) {
        // Stores the presenter in the inherited field only. No dirty bit is set and no rebind is
        // requested here; the same holds for setGroupUserViewModel.
        this.mPresenter = Presenter;
    }
    @Override
    public void setGroupUserViewModel(@Nullable GroupUserChooseItem GroupUserViewModel) {
        this.mGroupUserViewModel = GroupUserViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, so hasPendingBindings turns false after
            // it.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
