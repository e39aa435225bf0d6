/*
 * Binds a small dialog layout made of an icon, a message view and a confirm view. The constructor
 * maps four views, clears the tags of the root, message and confirm views, and schedules a full
 * first bind. executeBindings attaches the click listener given through setVariable or
 * setClickListener to both the message view and the confirm view. It does so whenever the listener
 * bit 0x1 or the full-invalidation bit 0x4 is set. The view model is only stored, and nothing in
 * this binding reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.dialog.PushPromptDialogViewModel;

import app.util.ViewAdapters;

public class PushPromptDialogBinding extends DialogPushPromptBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_push_prompt_icon, 3);
    }

    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PushPromptDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 
                 ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PushPromptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 3 is the icon, 2 the message view, 1 the confirm view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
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
        // Ids other than 4 and 14 return false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((PushPromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Unlike the view model, a new listener sets 0x1 and requests a rebind so both views get
        // it attached.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PushPromptDialogViewModel ViewModel) {
        // Stored only; no dirty bit or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both views receive the same listener instance in this pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 combines the listener bit 0x1 and the invalidateAll bit 0x4; a null listener is
        // passed on to both views as null.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.messageView, clickListener);
            ViewAdapters.setCoffeeClickDelay(this.confirmView, clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
