/*
 * Binds a three-view button bar: on a full rebind it attaches one click callback to each of the
 * three views, and each callback goes through onClick to the single click handler stored on the
 * binding. Setting the handler only marks a dirty bit and requests a rebind, because the callbacks
 * read the handler when a view is clicked. Dirty state is one bit mask guarded by the binding's
 * own lock. invalidateAll and the setter fill it, and executeBindings drains it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class ButtonBarBinding extends DialogTaskDetailMoreBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    @Override
    public final void onClick(int action, View view) {
        switch(action) {
            // All three actions go to clickHandler, which is read at click time, so a handler set
            // later still gets the clicks.
            case 1: {
                View.OnClickListener callback17 = clickHandler;
                boolean viewModelNonNull = (callback17) != (null);
                // A click that arrives before any handler is set, or after the handler is set to
                // null, is dropped.
                if (viewModelNonNull) {
                    callback17.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener callback18 = clickHandler;
                boolean viewModelNonNull = (callback18) != (null);
                if (viewModelNonNull) {
                    callback18.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener callback19 = clickHandler;
                boolean viewModelNonNull = (callback19) != (null);
                if (viewModelNonNull) {
                    callback19.onClick(view);
                }
                break;
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x2. Bit 0x1 marks a new click handler and bit 0x2 a
     * full rebind.
     */
    public long mDirtyFlags = -1L;

    public ButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root layout, and the other three
        // hold the views given to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. None are registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.llDelete.setTag(null);
        this.llStartFocus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickCallback(this, 3);
        mCallback16 = new ClickCallback(this, 1);
        mCallback15 = new ClickCallback(this, 2);
        // Must come after the callbacks are built, because the rebind it requests attaches them to
        // the views.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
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
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners. Bit 0x1 alone leads to no view work and
        // needs none.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.llDelete, (android.view.View.OnClickListener)mCallback15);
            ViewAdapters.setCoffeeClickDelay(this.llStartFocus, (android.view.View.OnClickListener)mCallback16);
            ViewAdapters.setCoffeeClickDelay(this.tvCancel, (android.view.View.OnClickListener)mCallback17);
        }
    }
}
