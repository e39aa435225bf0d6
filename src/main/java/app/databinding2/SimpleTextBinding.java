/*
 * Binds a layout with one text view whose tap is wired through ClickBindingAdapter to a
 * ViewClickListeners presenter. Setting the presenter sets bit 1 and requests a rebind.
 * executeBindings then reapplies the click wiring when bit 1 or the invalidation bit 4 is set. The
 * list item model is only stored and drives nothing here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.placeholder.ListItemModel;
import app.base.binding.ClickBindingAdapter;
import app.ui.binding2.ViewClickListeners;

public class SimpleTextBinding extends EmptyPlanBinding {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.NonNull
    public final ConstraintLayout mRootLayout;

    public SimpleTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        // Two slots, both found by tag: the ConstraintLayout root at 0 and the empty text at 1.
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (4 == variableId) {
            // Variable ids 4 (presenter) and 7 (list item model) are accepted; setPlanPresenter
            // notifies with the same id 4.
            setPlanPresenter((ViewClickListeners) value);
        } else if (7 != variableId) {
            return false;
        } else {
            setListItemModel((ListItemModel) value);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewClickListeners viewClickListeners = this.planPresenter;
        // Mask 5 is bit 1 (presenter replaced) or bit 4 (invalidateAll). With a null presenter the
        // adapter is still called, with null.
        if ((5 & j) != 0) {
            // The presenter and the number 1 go to ClickBindingAdapter.setSimpleClick, which does
            // the actual wiring on the text view.
            ClickBindingAdapter.setSimpleClick(this.emptyText, viewClickListeners, 1);
        }
    }

    @Override
    public void setPlanPresenter(@androidx.annotation.Nullable ViewClickListeners viewClickListeners) {
        this.planPresenter = viewClickListeners;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListItemModel(@androidx.annotation.Nullable ListItemModel listItemModel2) {
        this.listItemModel = listItemModel2;
    }

    public SimpleTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        // invalidateAll below overwrites -1 with 4, so the first pass applies the click wiring.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
