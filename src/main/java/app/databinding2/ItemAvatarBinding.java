/*
 * Binds a share-group list item: a ShareGroupItem supplies the image URL and the group name, and a
 * ViewClickListeners value is attached as the container's click handler. Each setter records a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views tied to the variable that changed. No fields are observed, so change
 * tracking comes from the setters and invalidateAll alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.binding.ClickBindingAdapter;
import app.ui.binding2.ViewClickListeners;
import app.ui.binding.ImageBindingAdapter;
import app.share.ShareGroupItem;

public class ItemAvatarBinding extends LiShareGroupBinding {

    /**
     * With no includes and no id-only views, mapBindings finds the three views by their tags
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 for mediaInfo, 0x2 for shareTarget and 0x4 for full invalidation; every bit is
     * set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since neither variable is observed; slot 0 is the container,
        // 1 the image and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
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
     * Routes a variable to its setter by id; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMediaInfo((ViewClickListeners) variable);
        }
        else if (7 == variableId) {
            setShareTarget((ShareGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaInfo(@Nullable ViewClickListeners MediaInfo) {
        this.mediaInfo = MediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShareTarget(@Nullable ShareGroupItem ShareTarget) {
        this.shareTarget = ShareTarget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no change notification can dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareTargetImageUrl = null;
        java.lang.String shareTargetGroupName = null;
        ViewClickListeners mediaInfo = this.mediaInfo;
        ShareGroupItem shareTarget = this.shareTarget;

        // Mask 0x6 means the share target changed or everything is invalidated; a null target
        // leaves both strings null, and they are passed to the adapters as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (shareTarget != null) {
                    // read shareTarget.imageUrl
                    shareTargetImageUrl = shareTarget.getImageUrl();
                    // read shareTarget.groupName
                    shareTargetGroupName = shareTarget.getGroupName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Attached again only when mediaInfo changes or on a full invalidation (mask 0x5).
                ClickBindingAdapter.setSimpleClick(this.container, mediaInfo, 1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                ImageBindingAdapter.setImageUrl(this.thumbnailImage, shareTargetImageUrl, false);
            TextViewBindingAdapter.setText(this.titleText, shareTargetGroupName);
        }
    }
}
