/*
 * Binds a selectable icon entry into a list row. The entry's title and icon resource go to a text
 * view and an image view, and a second image is visible only while the item is selected. setItem
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings reads
 * and clears the bits under the lock before touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.vm.IconItem;

import com.brimemex.focuscafe.common.IconListDialogFragment;

public class IconListItemBinding extends IconItemListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null, so all four slots are found through layout tags, with the root in slot
    // 0.
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public IconListItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public IconListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument 0 means no observable fields: item changes are only picked up through
    // setItem.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.imageIcon.setTag(null);
    this.imageBadge.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
        setItem((IconItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable IconItem IconItem) {
    this.mItem = IconItem;
    // ORing under the lock keeps a pending full-rebind bit from being overwritten by this item
    // bit.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    IconItem item = this.mItem;
    java.lang.String iconItemIconTitle = null;
    boolean iconItemSelected = false;
    int iconItemIconRes = 0;
    IconListDialogFragment.IconEntry iconItemEntry = null;
    int imageIconVisibility = 0;

    // Mask 0x3 covers the item bit and the full-rebind bit, so either one recomputes every value
    // from the current item.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
            // read item.getEntry()
            iconItemEntry = item.getEntry();
            // read item.isSelected()
            iconItemSelected = item.isSelected();
        }
        // The selected state is recorded as bit 0x8 or 0x4 in the local copy only, since
        // mDirtyFlags was already cleared above.
        if((dirtyFlags & 0x3L) != 0) {
            if(iconItemSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // With a null item or entry the defaults stand: a null title, resource id 0, and the icon
        // hidden because selected stays false.
        if (iconItemEntry != null) {
            // read item.getEntry().getTitle()
            iconItemIconTitle = iconItemEntry.getTitle();
            // read item.getEntry().getIconRes()
            iconItemIconRes = iconItemEntry.getIconRes();
        }


        // read item.isSelected() ? View.VISIBLE : View.GONE
        imageIconVisibility = ((iconItemSelected) ? (View.VISIBLE) : (View.GONE));
    }
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a selected item whose entry has the title "Work" makes imageIcon
                // VISIBLE, puts the entry's icon resource on imageBadge and shows "Work". If the
                // selection is cleared on the same object, nothing changes until setItem is called
                // again.
                this.imageIcon.setVisibility(imageIconVisibility);
                this.imageBadge.setImageResource(iconItemIconRes);
                TextViewBindingAdapter.setText(this.textTitle, iconItemIconTitle);
        }
  }
}
