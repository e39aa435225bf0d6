/*
 * Binds the splash layout, whose only mapped view is the ConstraintLayout root. It accepts a click
 * handler and a SplashViewModel, but its setters only store the values, and executeBindings only
 * clears the dirty flags. No variable ever reaches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.splash.SplashViewModel;

public class SplashBinding extends ActSplashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Both are null because there are no included layouts and no views found by id.
        // mapBindings then fills only the root slot.
        sIncludes = null;
        sViewsWithIds = null;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings, since the setters
            // never set a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is set but is never tested. executeBindings just clears it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always false, because no observable is ever registered.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 4 and 14. Any other id returns false.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Stores the handler only. It sets no dirty bit, sends no property-change notice and
        // requests no rebind.
        this.mClickHandler = clickHandler;
    }
    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // Stores the view model only, with no rebind or notification, like setClickHandler.
        this.mViewModel = viewModel;
    }


    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, which holds the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing here is observed.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
