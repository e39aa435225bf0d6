/*
 * Typed binding for the item_priority row, holding an ImageView icon and a TextView label. The
 * bindable PriorityItem is kept in mItem, returned by getItem and written through the abstract
 * setItem, whose body a concrete subclass supplies. The factories inflate item_priority or bind to
 * an existing view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.item.coffee.PriorityItem;

import com.brimemex.focuscafe.R;

public abstract class PriorityItemBinding extends ViewDataBinding {
    /**
     * Receives the icon and label already found in the inflated row; the first three arguments go
     * unchanged to ViewDataBinding.
     */
    public PriorityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    /**
     * Holds the last value passed to setItem; assign through the setter so the row is told to
     * rebind.
     */
    @Bindable
    public PriorityItem mItem;

    /**
     * Both final view fields are set once in the constructor and keep pointing at the same widgets
     * for the life of the binding.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * The property is named item even though the field is mItem; getItem and setItem pair up under
     * that property name, and null is accepted.
     */
    public abstract void setItem(@Nullable PriorityItem item);
    @Nullable public PriorityItem getItem() { return mItem; }


    /**
     * Uses the default binding component, which is null unless one was registered with
     * DataBindingUtil.
     */
    @NonNull public static PriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static PriorityItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false gives a detached row whose layout_ attributes are not
     * resolved.
     */
    @Deprecated @NonNull public static PriorityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_priority, null, false, component);
    }

    @Deprecated @NonNull public static PriorityItemBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_priority, root, attachToRoot, component);
    }

    public static PriorityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view is the root of an item_priority tree.
     */
    @Deprecated public static PriorityItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PriorityItemBinding)bind(component, view, R.layout.item_priority);
    }
}
