/*
 * Binds one row of an app list: the item's icon and name fill an image and a title, and the
 * subtitle acts as an add/remove toggle whose text, color and background follow the item's
 * selected flag. mDirtyFlags bits are 1 for the item, 2 for the presenter and 4 for a full
 * refresh. executeBindings snapshots and clears them, rebuilds the row when bit 1 or 4 is set, and
 * re-attaches the subtitle click when bit 2 or 4 is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brimemex.focuscafe.R;

import app.base.binding.ClickBindingAdapter;
import app.ui.binding2.ViewClickListeners;
import app.whitelist.WhiteListItem;

public class WhiteListItemBinding extends ItemWhiteListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id-only views, all four views come from layout tags: root in slot 0, icon 1,
        // title 2, subtitle 3.
        sViewsWithIds = null;
    }

    public WhiteListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WhiteListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 routes to setWhiteListItem and id 4 to setPresenter; the setters pass the same ids
        // to notifyPropertyChanged.
        if (7 == variableId) {
            setWhiteListItem((WhiteListItem) variable);
        } else if (4 == variableId) {
            setPresenter((ViewClickListeners) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2 is only in mask 0x6, so a new presenter re-attaches the click without
            // redrawing the row.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWhiteListItem(@Nullable WhiteListItem whiteListItem) {
        this.whiteListItem = whiteListItem;
        synchronized (this) {
            // Bit 1 is only in mask 0x5, so a new item redraws the row but leaves the click wiring
            // alone.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WhiteListItem itemModel = this.whiteListItem;
        Drawable itemModelInWhiteListDrawableBgWhiteListRemoveDrawableBgWhiteListAdd = null;
        int itemModelInWhiteListIntColorEb5757IntColor65c4aa = 0;
        String itemModelInWhiteListStringRemoveStringAdd = null;
        boolean itemModelInWhiteList = false;
        ViewClickListeners presenter = this.presenter;
        String itemModelName = null;
        Drawable itemModelIcon = null;

        // 0x5 is 4|1: full refresh or a new item.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item, name and icon stay null and the selected flag stays false, so
                // the row shows an empty title and the "add" styling.
                if (itemModel != null) {
                    // read itemModel.getName()
                    itemModelName = itemModel.getAppName();
                    // read itemModel.getIcon()
                    itemModelIcon = itemModel.getAppIcon();
                    // read itemModel.isInWhiteList()
                    itemModelInWhiteList = itemModel.getSelected();
                }


            // The selected flag picks every subtitle resource below: true gives
            // bg_white_list_remove, color_EB5757 and the remove string; false gives
            // bg_white_list_add, color_65C4AA and the add string, each resolved through the
            // subtitle's context and resources.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemModelInWhiteList) {
                        dirtyFlags |= 0x10L | 0x0040L;
                        dirtyFlags |= 0x0100L;
                }
                else {
                        dirtyFlags |= 0x08L | 0x0020L;
                        dirtyFlags |= 0x0080L;
                }
            }
            // read itemModel.isInWhiteList() ? R.drawable.bg_white_list_remove : R.drawable.bg_white_list_add
            itemModelInWhiteListDrawableBgWhiteListRemoveDrawableBgWhiteListAdd = AppCompatResources.getDrawable(this.subtitleText.getContext(), itemModelInWhiteList ? R.drawable.bg_white_list_remove : R.drawable.bg_white_list_add);
            // read itemModel.isInWhiteList() ? R.color.color_EB5757 : R.color.color_65C4AA
            itemModelInWhiteListIntColorEb5757IntColor65c4aa = getColorFromResource(this.subtitleText, itemModelInWhiteList ? R.color.color_EB5757 : R.color.color_65C4AA);

            // read itemModel.isInWhiteList() ? @string/remove : @string/add
            itemModelInWhiteListStringRemoveStringAdd = itemModelInWhiteList ? subtitleText.getResources().getString(R.string.remove) : subtitleText.getResources().getString(R.string.add);
        }
        // Icon, title and all three subtitle properties are written together, so the toggle's
        // text, color and background always match one selected value.
        if ((dirtyFlags & 0x5L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.iconImage, itemModelIcon);
            TextViewBindingAdapter.setText(this.titleText, itemModelName);
            ViewBindingAdapter.setBackground(this.subtitleText, itemModelInWhiteListDrawableBgWhiteListRemoveDrawableBgWhiteListAdd);
            TextViewBindingAdapter.setText(this.subtitleText, itemModelInWhiteListStringRemoveStringAdd);
                subtitleText.setTextColor(itemModelInWhiteListIntColorEb5757IntColor65c4aa);
        }
        // 0x6 is 4|2: full refresh or a new presenter re-attaches the subtitle click with source
        // id 1.
        if ((dirtyFlags & 0x6L) != 0) {

            ClickBindingAdapter.setSimpleClick(this.subtitleText, presenter, 1);
        }
    }
}
