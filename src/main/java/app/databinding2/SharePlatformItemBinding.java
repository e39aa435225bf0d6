/*
 * Shows one share target: an icon and a title read from the SharePlatform of a SharePlatformItem,
 * plus a click handler on the row taken from a ViewClickListeners callback. Each setter stores its
 * variable, sets its own dirty bit and requests a rebind. executeBindings consumes the bits and
 * updates only the views whose inputs changed. Bit 0x1 is the callback, 0x2 the item and 0x4 a
 * full invalidation.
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

import app.base.binding.ClickBindingAdapter;
import app.share.SharePlatformItem;
import app.ui.binding2.ViewClickListeners;

import com.brimemex.focuscafe.share.SharePlatform;

public class SharePlatformItemBinding extends ShareItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    // views
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;

    public SharePlatformItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three tagged views from the root into the bindings array, and the constructor
        // below assigns them to fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 selects the callback and id 7 the item; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (4 == variableId) {
            setShareCallback((ViewClickListeners) variable);
        } else if (7 == variableId) {
            setShareInfo((SharePlatformItem) variable);
        } else {
            return false;
        }
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setShareCallback(@Nullable ViewClickListeners shareCallback) {
        this.shareCallback = shareCallback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setShareInfo(@Nullable SharePlatformItem shareInfo) {
        this.shareInfo = shareInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ViewClickListeners shareCallback = this.shareCallback;
        final SharePlatformItem shareInfo = this.shareInfo;
        int sharePlatformItemIcon = 0;
        SharePlatform platform = null;
        java.lang.String sharePlatformItemTitle = null;

        // Mask 0x6 covers the item bit and full invalidation, so a change to the callback alone
        // skips these reads.
        if ((dirtyFlags & 0x6L) != 0) {


            if (shareInfo != null) {
                // read shareInfo.platform
                platform = shareInfo.getPlatform();
            }


            // A null item, or an item whose platform is null, leaves the icon id at 0 and the
            // title null.
            if (platform != null) {
                // read shareInfo.platform.icon
                sharePlatformItemIcon = platform.getIcon();
                // read shareInfo.platform.title
                sharePlatformItemTitle = platform.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 reapplies the click only after a new callback or a full invalidation;
            // setting only the item gives flags 0x2, and 0x2 & 0x5 is 0, so the click is left
            // alone.
            ClickBindingAdapter.setSimpleClick(this.shareLayout, shareCallback, 1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when 0x2 or 0x4 is set, so after setShareInfo the icon and title follow the new
            // platform.
            this.imageView.setImageResource(sharePlatformItemIcon);
            TextViewBindingAdapter.setText(this.titleText, sharePlatformItemTitle);
        }
    }

    public SharePlatformItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.shareLayout.setTag(null);
        // imageView is declared in this class rather than passed to the superclass, and it comes
        // from slot 1 of the mapped views.
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind, so the first pass applies the click, the
        // icon and the title together.
        invalidateAll();
    }
}
