/*
 * Binds a chat text item to an avatar image and a message text view inside a ConstraintLayout. The
 * first constructor has mapBindings collect three views into an array. The second constructor
 * casts slots 1 and 2 into the superclass's avatar and messageText fields and slot 0 into the
 * root. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes the item's avatar URL and formatted
 * text into the views, while the stored click handler feeds no view.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding2.ViewClickListeners;
import app.chat.message.SingleChatTextOtherItem;
import app.ui.binding.ImageBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarTextBinding extends SingleChatTextOtherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mRootLayout;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public AvatarTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: root at 0, avatar at 1, message text at 2. Both
        // static tables are null, so no view is located by id or through an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AvatarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view has its tag cleared before setRootTag links the root to this binding.
        this.mRootLayout.setTag(null);
        this.avatar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the initial -1 is replaced by the full-rebind bit
        // 0x4 and the first pass fills both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a leftover -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind flag; mask 0x6 in executeBindings pairs it with 0x2 from setItem.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ids 4 and 7 are accepted; any other id returns false and changes nothing.
        // An object of the wrong type for an accepted id fails with ClassCastException at the
        // cast.
        if (4 == variableId) {
            setClickHandler((ViewClickListeners) variable);
        } else if (7 == variableId) {
            setItem((SingleChatTextOtherItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder ItemGetFormattedText = null;
        SingleChatTextOtherItem item = this.item;
        String ItemGetAvatar = null;
        android.text.SpannableStringBuilder ItemFGetFormattedTextNull = null;

        // Runs on a full rebind (0x4) or a new item (0x2). With a null item both locals stay null,
        // so the avatar URL and the text are cleared rather than left over from an earlier item.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                ItemGetAvatar = item.getAvatar();
                ItemGetFormattedText = item.getFormattedText();
            }


            ItemFGetFormattedTextNull = ItemGetFormattedText;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.setImageUrl(this.avatar, ItemGetAvatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, ItemFGetFormattedTextNull);
        }
    }

    @Override
    public void setClickHandler(@Nullable ViewClickListeners ClickHandler) {
        // Sets no dirty bit and requests no rebind, since no view binding here reads the handler.
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setItem(@Nullable SingleChatTextOtherItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass re-reads avatar and text from the
            // new item; notifyPropertyChanged(7) uses the same id that setVariable maps here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
