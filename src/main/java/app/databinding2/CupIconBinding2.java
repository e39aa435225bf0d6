/*
 * Shows one image view whose drawable follows the selected flag of a bound SelectCoffeeItem.
 * setCoffee or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock, reads the item, picks the selected or
 * unselected cup drawable and sets it on imageView. No observable fields are tracked, so a change
 * inside the item reaches the view only when setCoffee or invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import ui.item.coffee.SelectCoffeeItem;

public class CupIconBinding2 extends ItemSelectCoffeeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 means the coffee item changed and
     * 0x2 means a full rebind. The starting all-ones value is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public CupIconBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 as the number of views to collect. With no includes and no id table, slot 0
        // holds the root image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CupIconBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        this.imageView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass draws an image even before any
        // item is set.
        invalidateAll();
    }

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
            // Any nonzero bit keeps the binding pending, including one set by setCoffee before a
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted. Any other id leaves state untouched and returns
        // false to report that it was not handled.
        if (7 == variableId) {
            setCoffee((SelectCoffeeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoffee(@Nullable SelectCoffeeItem CupState) {
        this.coffee = CupState;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can share one pass.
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
        // Copies and then zeroes under the lock. A setter that runs during this pass sets fresh
        // bits and causes another pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cupState
        SelectCoffeeItem CupState = this.coffee;
        // cupState.selected
        boolean CupStateSelected = false;
        // cupState.selected? @drawable/ic_cup_circle_selected : @drawable/ic_cup_circle_unselect
        int cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselect = 0;
        // cupState.selected? @drawable/ic_cup_circle_selected : @drawable/ic_cup_circle_unselect
        android.graphics.drawable.Drawable cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectJavaLangObjectNull = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit. A null item leaves
        // CupStateSelected false, so an unset slot shows ic_cup_circle_unselect.
        if ((dirtyFlags & 0x3L) != 0) {


            if (CupState != null) {
                // read cupState.selected
                CupStateSelected = CupState.getSelected();
            }


            if (CupStateSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }


                // read cupState.selected? @drawable/ic_cup_circle_selected : @drawable/ic_cup_circle_unselect
                cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselect = ((CupStateSelected) ? (com.brimemex.focuscafe.R.drawable.ic_cup_circle_selected) : (com.brimemex.focuscafe.R.drawable.ic_cup_circle_unselect));
            // read cupState.selected? @drawable/ic_cup_circle_selected : @drawable/ic_cup_circle_unselect
            cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectJavaLangObjectNull = AppCompatResources.getDrawable(imageView.getContext(), cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselect);
        }
        // Uses the same mask as above, so the drawable is applied exactly when it was recomputed.
        // When neither bit is set, the view keeps its current image.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, cupStateSelectedImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectImageViewAndroidDrawableIcCupCircleSelectedImageViewAndroidDrawableIcCupCircleUnselectJavaLangObjectNull);
        }
    }
}
