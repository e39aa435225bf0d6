/*
 * Binds one CardItem to a card row: the item's description goes into the text view, and
 * canShowImage decides whether the image is visible or gone. setItem marks bit 0x1 and requests a
 * rebind; executeBindings reads the item once and writes both views together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.client.main.data.model.CardItem;

@SuppressWarnings("unchecked")
public class CardFrameBinding extends ItemListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 item changed, 0x2 full refresh. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public CardFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root at 0, the text at 1 and the image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public CardFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        super
                .imageView
                .setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 is the id setItem passes to notifyPropertyChanged; any other id returns false.
        if (7 == variableId) {
            setItem((CardItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CardItem Item) {

        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardItem item = this.item;
        int itemCanShowImageAndroidViewViewGONEViewVISIBLE = 0;
        boolean itemCanShowImage = false;
        java.lang.String itemDesc = null;

        // 0x3 covers both a new item and a full refresh, so both views are always written in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves desc null and canShowImage false, so the image becomes GONE and
            // the text is set to null.
            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
                // read item.canShowImage
                itemCanShowImage = item.canShowImage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemCanShowImage) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read item.canShowImage ? View.VISIBLE : View.GONE
            itemCanShowImageAndroidViewViewGONEViewVISIBLE = ((itemCanShowImage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a hidden image takes no space in the frame.
            this.imageView.setVisibility(itemCanShowImageAndroidViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textView, itemDesc);
        }
    }

}
