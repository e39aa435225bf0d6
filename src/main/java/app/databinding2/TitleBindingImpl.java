/*
 * Shows a ChatTimeItem's time text in a TextView inside a ConstraintLayout root. setViewModel
 * stores the item, sets dirty bit 0x2, notifies property 7 and requests a rebind, and
 * invalidateAll sets the full-rebind bit 0x4. executeBindings tests both bits with one 0x6 mask,
 * reads getTimeText and writes the result to timeText. A handler can also be set under id 4 and is
 * stored in the parent's field.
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

public class TitleBindingImpl extends ChatTimeBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a pending pass is reported from construction until
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 for the root and 1 for the time TextView passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits become 0x4, which still passes the 0x6 test
            // in executeBindings.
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
            // A wrong-typed value throws ClassCastException at either cast; ids other than 4 and 7
            // return false.
            setHandler((app.ui.binding2.ViewClickListeners) variable);
        } else if (7 == variableId) {
            setViewModel((app.chat.message.ChatTimeItem) variable);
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
    public void setViewModel(@Nullable app.chat.message.ChatTimeItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setViewModel call during the pass sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        app.chat.message.ChatTimeItem viewModel = this.viewModel;
        java.lang.String viewModelDate = null;

        // 0x6: view model changed or full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is 0x2, so the time
                // is read. A null view model leaves viewModelDate null, and null is written to
                // timeText.
                if (viewModel != null) {
                    viewModelDate = viewModel.getTimeText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDate);
        }
    }
}
