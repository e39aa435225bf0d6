/*
 * Shows a priority item as a label plus an icon that is visible only while the item is selected.
 * mapBindings fills three slots (root, label and icon) with no id table, and the constructor
 * passes the icon and label to the superclass. setItem sets bit 0x1 and requests a rebind. On a
 * full rebind or a new item, executeBindings reads the priority and selected state once, sets the
 * icon's visibility and hands the priority to setPriorityTextAndColor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.item.coffee.PriorityItem;
import app.ui.binding.TextViewBindingAdapter;

public class ImageBadgeBinding extends PriorityItemBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    public final FrameLayout mRootLayout;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public ImageBadgeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags are cleared on all three mapped views before setRootTag links the root to this
        // binding.
        this.icon.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the full-rebind flag; mask 0x3 in executeBindings joins it with 0x1 from setItem.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; other ids return false.
        if (7 == variableId) {
            setItem((PriorityItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriorityItem item = mItem;
        int ItemGetPriority = 0;
        boolean itemSelected = false;
        int itemSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the priority stays 0 and selected stays false, so the icon is
            // hidden and the label is bound for priority 0.
            if (item != null) {
                ItemGetPriority = item.getPriority();
                itemSelected = item.getSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: a selected item gives View.VISIBLE; an unselected or null item gives
            // View.GONE, which also takes the icon out of the layout.
            itemSelectedViewVISIBLEViewGONE = ((itemSelected) ? (View.VISIBLE) : (View.GONE));
        }

        // Both views are updated from the same local values, so within a pass the icon and the
        // label reflect the same item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(itemSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setPriorityTextAndColor(this.label, ItemGetPriority);
        }
    }

    @Override
    public void setItem(@androidx.annotation.Nullable PriorityItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass rebinds both views from the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
