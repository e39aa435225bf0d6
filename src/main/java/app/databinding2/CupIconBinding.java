/*
 * Binds a single ImageView to a CookedCoffeeItem, showing the selected cup drawable when the
 * item's getSelected() is true and the unselected one otherwise. setCoffee records bit 0x1 and
 * invalidateAll records 0x2, and executeBindings takes and clears those bits and reloads the
 * drawable when either is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.brimemex.focuscafe.R;

import ui.item.coffee.CookedCoffeeItem;

public class CupIconBinding extends CookedCoffeeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the layout has no includes and no views found by ID, so the one
        // view reaches slot 0 through its tag.
        sViewsWithIds = null;
    }

    public CupIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CupIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange has no case to match.
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 coffee set, 0x2 full refresh; the constructor's invalidateAll replaces the initial
     * -1.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable ID 7 is accepted; any other ID returns false.
        if (7 == variableId) {
            setCoffee((CookedCoffeeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoffee(@Nullable CookedCoffeeItem CupItem) {
        // The item itself is not observed, so a change to the same item's selection shows only
        // after another setCoffee or invalidateAll.
        this.coffee = CupItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        CookedCoffeeItem cupItem = this.coffee;
        Drawable cupItemDrawable = null;
        boolean cupItemSelected = false;

        // Mask 0x3 covers a new item and a full refresh, the only two events that can change the
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves cupItemSelected false, which picks the ic_cup_unselect
                // drawable.
                if (cupItem != null) {
                    // read cupItem.getSelected()
                    cupItemSelected = cupItem.getSelected();
                }
            // The drawable is resolved through AppCompatResources with the icon's own context, so
            // it follows that context's theme.
            if((dirtyFlags & 0x3L) != 0) {
                if(cupItemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read cupItemSelected ? R.drawable.ic_cup_selected : R.drawable.ic_cup_unselect
                cupItemDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                        cupItemSelected ? R.drawable.ic_cup_selected : R.drawable.ic_cup_unselect);
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whenever 0x3 matched, so a null item still receives the unselected
            // drawable rather than a cleared image.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, cupItemDrawable);
        }
    }
}
