/*
 * Binds a two-button confirmation dialog layout. The constructor finds the root, the cancel and
 * confirm buttons and three views located only by id, then creates one click callback for each
 * button. Both callbacks go through onClick, which hands the clicked view to whichever
 * View.OnClickListener was last given to setVariable or setClickListener. The listener therefore
 * tells the two buttons apart by the view it receives. Dirty bits record what changed, and
 * executeBindings acts only on the 0x4 bit that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseDialogViewModel;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class ConfirmDialogBinding extends DialogFocusProtocolBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id fill array slots 3 to 5; slots 0 to 2 hold the root and the two
        // buttons cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.v_line_h, 5);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4, so
     * hasPendingBindings reports true from the start.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback11;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 read in the next
        // constructor.
        this(bindingComponent, root, 
                 ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number given here is the flag onClick switches on; executeBindings attaches flag 1
        // to the cancel button and flag 2 to the confirm button.
        mCallback12 = new ClickCallback(this, 2);
        mCallback11 = new ClickCallback(this, 1);
        // Sets 0x4 so the first executeBindings pass attaches both button callbacks.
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
        // Any id other than 4 or 14 returns false, telling the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((BaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // A new listener needs no view update, because onClick reads the field at click
            // time.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int flag, View view) {
        // Both flags behave the same, and a null listener turns the click into a no-op.
        switch(flag) {
            case 1: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock before they are applied, so a change
            // flagged during the apply stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the callbacks are attached once per full invalidation
        // and never on a listener change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.cancelButton, mCallback11);
            ViewAdapters.setCoffeeClickDelay(this.confirmButton, mCallback12);
        }
    }
}
