/*
 * Binds a chat message item from a GroupChatTextMeItem: the sender's avatar URL and formatted text
 * fill the image and text views, and the item's type decides whether the progress bar or the
 * avatar view is shown. A ViewClickListeners value becomes the avatar view's click handler. Each
 * setter sets one dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then refreshes the sender-driven views, the click handler, or both, depending on which
 * bits are set.
 */
package app.databinding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.binding.ClickBindingAdapter;
import app.ui.binding2.ViewClickListeners;
import app.ui.binding.ImageBindingAdapter;
import app.chat.message.GroupChatTextMeItem;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemProgressBinding extends LiGroupChatTextMeBinding {

    /**
     * No includes or id-only views, so all five views are found by their tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 for senderInfo, 0x2 for mediaInfo and 0x4 for full invalidation; 0x8 to 0x40
     * are set only inside executeBindings for the type branches.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots: the root layout at 0, then the avatar image, the message text, the
        // progress bar and the avatar view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the superclass gets slots 4, 3, 1 and 2, while the root at
        // slot 0 is kept here as rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[3]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a variable to its setter by id; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setSenderInfo((GroupChatTextMeItem) variable);
        }
        else if (4 == variableId) {
            setMediaInfo((ViewClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 and requests a rebind; the views change only when
     * executeBindings runs.
     */
    @Override
    public void setSenderInfo(@Nullable GroupChatTextMeItem SenderInfo) {
        this.senderInfo = SenderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMediaInfo(@Nullable ViewClickListeners MediaInfo) {
        this.mediaInfo = MediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so field changes never dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // leads to another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupChatTextMeItem senderInfo = this.senderInfo;
        ViewClickListeners mediaInfo = this.mediaInfo;
        java.lang.String senderInfoAvatar = null;
        android.text.SpannableStringBuilder senderInfoFormattedText;
        int avatarViewVisibility;
        int progressBarVisibility;

        // Mask 0x5 means the sender changed or everything is invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
                int senderInfoType2;
                if (senderInfo != null) {
                    // read senderInfo.avatar
                    senderInfoAvatar = senderInfo.getAvatar();
                    // read senderInfo.formattedText
                    senderInfoFormattedText = senderInfo.getFormattedText();
                    // read senderInfo.type2
                    senderInfoType2 = senderInfo.getType();
                }
                else {
                    // A null sender counts as type 0, so both the progress bar and the avatar view
                    // become GONE, and the image and text receive null.
                    senderInfoFormattedText = null;
                    senderInfoType2 = 0;
                }

                // For example, type 3 sets 0x40 and 0x8 and shows only the progress bar, type 2
                // sets 0x20 and 0x10 and shows only the avatar view, and any other type hides
                // both.
                boolean senderInfoType2Int3 = senderInfoType2 == 3;
                boolean senderInfoType2Int2 = senderInfoType2 == 2;

            if ((dirtyFlags & 0x5L) != 0) {
                if (senderInfoType2Int3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (senderInfoType2Int2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the progress bar shows for type 3, the avatar view for type 2
                progressBarVisibility = senderInfoType2Int3 ? android.view.View.VISIBLE : android.view.View.GONE;
                avatarViewVisibility = senderInfoType2Int2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // Defaults for the unchanged case; they are never written, because the view updates
            // use the same 0x5 mask.
            senderInfoFormattedText = null;
            avatarViewVisibility = 0;
            progressBarVisibility = 0;
        }
        // All four sender-driven properties are written together, so rebinding with a new sender
        // replaces every one of them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatarView.setVisibility(avatarViewVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            ImageBindingAdapter.setImageUrl(this.avatarImage, senderInfoAvatar, false);
            TextViewBindingAdapter.setText(this.messageText, senderInfoFormattedText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The handler is attached again when mediaInfo changes or on a full invalidation
                // (mask 0x6), and it is set even while the avatar view is GONE.
                ClickBindingAdapter.setSimpleClick(this.avatarView, mediaInfo, 1);
        }
    }
}
