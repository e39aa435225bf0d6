/*
 * Typed binding for the li_group_member_add row layout, and it exposes no view fields. State
 * reaches the row through two bindable variables, a ViewClickListeners handler and a
 * GroupMemberAddItem. Each is read by a getter and set through an abstract setter. The static
 * factories inflate li_group_member_add or bind to an existing view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberAddItem;

import com.brimemex.focuscafe.R;

public abstract class GroupMemberAddItemBinding extends ViewDataBinding {
    /**
     * Takes only the base-class arguments, so callers reach the row's views only through
     * getRoot().
     */
    public GroupMemberAddItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Change it through setClickHandler rather than by direct assignment, so that the subclass's
     * setter runs.
     */
    @Bindable
    public ViewClickListeners clickHandler;

    @Bindable
    public GroupMemberAddItem itemState;
    public abstract void setClickHandler(@Nullable ViewClickListeners clickHandler);
    @Nullable public ViewClickListeners getClickHandler() { return clickHandler; }

    /**
     * Abstract; a concrete subclass supplies the body. Null is accepted, and getItemState returns
     * only the field.
     */
    public abstract void setItemState(@Nullable GroupMemberAddItem itemState);
    @Nullable public GroupMemberAddItem getItemState() { return itemState; }


    /**
     * Uses DataBindingUtil's default component, which is null unless one was registered.
     */
    @NonNull public static GroupMemberAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static GroupMemberAddItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated @NonNull public static GroupMemberAddItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_member_add, null, false, component);
    }

    /**
     * With attachToRoot true, the row is added to root as it is inflated; row adapters usually
     * pass false and let the list attach it.
     */
    @Deprecated @NonNull public static GroupMemberAddItemBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_member_add, root, attachToRoot, component);
    }

    public static GroupMemberAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view is the root of a li_group_member_add tree.
     */
    @Deprecated public static GroupMemberAddItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (GroupMemberAddItemBinding)bind(component, view, R.layout.li_group_member_add);
    }
}
