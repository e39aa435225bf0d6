/*
 * Binds a layout whose root is a NestedScrollView holding one FrameLayout, with a click listener
 * as its only variable. No view is touched during binding. setClickListener only stores the
 * listener, and executeBindings only clears the flags that invalidateAll sets, so the class
 * resolves views and reports pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public class ContainerBinding2 extends PdcaIntroBinding {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.NonNull
    public final NestedScrollView mContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.container fills slot 1 of the view array built by mapBindings. The three-argument
        // constructor casts that slot to the FrameLayout it passes to the superclass; slot 0 is
        // the root.
        sparseIntArray.put(R.id.container, 1);
    }

    public ContainerBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        // The 2 is the size of the view array: the root plus the one view found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        // Only variable id 4 is accepted; any other id returns false to report it was not
        // consumed.
        if (4 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) value);
        return true;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ContainerBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1]);
        // -1 marks every bit, and invalidateAll below replaces it with 2, so the first pass sees
        // pending work.
        this.mDirtyFlags = -1;
        this.mContainer = (NestedScrollView) objArr[0];
        this.mContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
