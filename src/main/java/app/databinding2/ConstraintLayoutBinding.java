/*
 * Binds a task-add row whose layout uses no bound expressions. Only the root view is mapped. The
 * presenter and task setters store their values without setting a dirty bit or requesting a
 * rebind, and executeBindings only clears mDirtyFlags, so no view changes when either value is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.task.add.TaskAddItem;
import app.ui.binding2.ViewClickListeners;

public class ConstraintLayoutBinding extends LiTaskAddBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // One slot, index 0, holding the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    public ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 4 goes to setPresenter and id 7 to setTask; any other id returns false.
        if (4 == variableId) {

            setPresenter((ViewClickListeners) variable);
        }
        else if (7 == variableId) {

            setTask((TaskAddItem) variable);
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
            // 0x4 is the only bit this class sets, and the next executeBindings pass clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners presenter) {
        // Stored only: nothing on screen depends on the presenter, so no rebind is requested.
        this.presenter = presenter;
    }

    @Override
    public void setTask(@Nullable TaskAddItem task) {
        // Stored the same way as the presenter, with no dirty bit and no rebind.
        this.task = task;
    }

    @Override
    public void executeBindings() {

        // Clearing the flags makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
