/*
 * Binds one plan icon item into a frame that holds an ImageView and an overlay view. setIconItem
 * stores the item and marks bit 0x1, invalidateAll marks the full-rebind bit 0x2, and
 * executeBindings reads the icon string and the selected state once and applies both. There are no
 * observed fields, so the views change only when a new item is set or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageBindingAdapter;
import app.plan.item.ImageItem;

public class FrameItemBinding extends ItemPlanIconBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public long dirtyFlags = -1;
    public FrameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed-field slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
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
        // Only id 7 is accepted; any other id returns false and leaves the item unchanged.
        if (7 == variableId) {
            setIconItem((ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconItem(@Nullable ImageItem IconItem) {
        // notifyPropertyChanged(7) tells property observers about the new item; the dirty bit
        // makes the next pass reapply both views.
        this.mIconItem = IconItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setIconItem call during this pass schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // iconItem
        ImageItem iconItem = mIconItem;
        // iconItem != null
        boolean iconItemJavaLangObjectNull = false;
        // iconItem.getPlanIcon()
        java.lang.String iconItemIcon = null;
        // iconItem.isSelected()
        boolean iconItemOverlayVisible = false;

        int overlayVisibleOverlayGoneOverlayVisibleOverlayGone = 0;

        if((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the icon string null and the overlay hidden instead of throwing.
            iconItemJavaLangObjectNull = (iconItem) != (null);
            if (iconItemJavaLangObjectNull) {


                iconItemIcon = iconItem.getPlanIcon();
                iconItemOverlayVisible = iconItem.isSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= iconItemOverlayVisible ? 0x8L : 0x4L;
            }

            // The overlay is shown only for a selected item: isSelected true gives VISIBLE, while
            // false or a null item gives GONE.
            overlayVisibleOverlayGoneOverlayVisibleOverlayGone = ((iconItemOverlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x3 covers a new item (0x1) or a full rebind (0x2), so the icon and the overlay always
        // update together.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageBindingAdapter.setPlanIcon(this.icon, iconItemIcon);
                    this.overlay.setVisibility(overlayVisibleOverlayGoneOverlayVisibleOverlayGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): iconItem
        flag 1 (0x2L): null
    flag mapping end*/
}
