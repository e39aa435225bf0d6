/*
 * Binds a task list fragment layout whose content container holds an included empty/error layout.
 * The only binding work is passing the view model down to that included binding and running the
 * included binding's pending updates. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * cover both this binding and the included one, so the pair behaves as a single unit. The click
 * listener is stored but not used by any binding expression here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public class TaskListBinding2 extends TaskListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots in all. setIncludes(1, ...) puts include_empty_error inside slot 1,
        // the content container, and stores its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_empty_error"},
            new int[] {2},
            new int[] {R.layout.include_empty_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abl_layout, 3);
        sViewsWithIds.put(R.id.whv_week_header, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    public TaskListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included empty/error binding, which is reported back
        // through onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (EmptyErrorBinding) bindings[2]
            , (RecyclerView) bindings[6]
            , (com.brimemex.focuscafe.widget.refresh.FastRefreshLayout) bindings[5]
            , (com.brimemex.focuscafe.widget.week.WeekInfoHeaderView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well means a full rebind also redraws the
        // empty/error views, not just this layout.
        emptyErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is only stored: it sets no dirty bit and triggers no rebind.
        this.clickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData with the same lifecycle
        // as this fragment's binding.
        emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyError((EmptyErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyError(EmptyErrorBinding EmptyError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel viewModel = this.viewModel;

        // Mask 0xc matches a new view model (0x4) or a full rebind (0x8); in either case the
        // current view model, possibly null, is handed to the included layout.
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyErrorBinding.setViewModel(viewModel);
        }
        // This runs on every pass, so updates that are pending only in the included binding are
        // still applied when this binding is rebound.
        executeBindingsOn(emptyErrorBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: emptyErrorBinding
        0x4L: viewModel
        0x8L: rebind all
    */
}
