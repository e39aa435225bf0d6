/*
 * Binds a layout of three TextViews and routes clicks on tvTitle and tvAction to one settable
 * click handler. The handler setter only stores the value and marks bit 0x1. The two ClickCallback
 * listeners are attached once, on a full rebind, and read mClickHandler each time a click arrives,
 * so replacing the handler needs no further binding work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.util.ViewAdapters;
import app.binding.callback.ClickCallback;

public class ItemDescBinding extends FragEmptyPlanBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tv_desc has an id but no binding expression, so it is found by id and placed in slot 3;
        // slots 1 and 2 are found by tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    public long dirtyFlags = -1;
    public ItemDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, two tagged TextViews and the id-only one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 are passed in this order to match the superclass constructor's
        // parameters; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickCallback(this, 2);
        firstClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, for the click handler; any other id returns false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, and the only bit that executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Both sources forward to the same handler. The local copy keeps the null check and the
        // call on one value, and a null handler drops the click.
        boolean hasClickHandler = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {


                    clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {


                    clickHandler.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on the first pass scheduled by the constructor and on any later invalidateAll; the
        // listeners never change after that.
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewAdapters.setCoffeeClickDelay(this.tvTitle, (android.view.View.OnClickListener) firstClickListener);
                    ViewAdapters.setCoffeeClickDelay(this.tvAction, (android.view.View.OnClickListener) secondClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
