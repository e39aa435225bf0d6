/*
 * Exposes the views of the act_add_or_delete_user layout as final fields and holds three bindable
 * variables: a GroupInfoViewModel, a click listener and a title. Their setters are abstract and
 * left to a concrete subclass, while the getters only read back the public fields. Callers get an
 * instance through the static inflate or bind factories, which pass the work to ViewDataBinding
 * for this one layout and cast or return the result under this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class AddOrDeleteUserBinding extends ViewDataBinding {

    // variables
    @Bindable
    public GroupInfoViewModel viewModel;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public String title;
    @NonNull
    public final ClearEditText inputEdit;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EmptyErrorBinding actionBar;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final FastRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final RecyclerView adminList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;


    /**
     * Receives views already found in the inflated tree, and localFieldCount tells ViewDataBinding
     * how many observable fields it may register; every view field is final, so no view can be
     * swapped after construction.
     */
    public AddOrDeleteUserBinding(Object bindingComponent, View root, int localFieldCount, ClearEditText inputEdit, FrameLayout container, EmptyErrorBinding actionBar, ImageView avatar, FastRefreshLayout refreshLayout, RecyclerView memberList, RecyclerView adminList, TextView nameText, TextView countText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.container = container;
        this.actionBar = actionBar;
        // Marks the included actionBar binding as contained by this one, so its rebind requests
        // are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.actionBar);
        this.avatar = avatar;
        this.refreshLayout = refreshLayout;
        this.memberList = memberList;
        this.adminList = adminList;
        this.nameText = nameText;
        this.countText = countText;
        this.hintText = hintText;
    }

    /**
     * Abstract, so the implementing class decides how the value is kept; getViewModel reads the
     * public viewModel field and returns null while nothing has written it.
     */
    public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

    @Nullable
    public GroupInfoViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, a non-null root still
     * gives the inflater layout params for the new view.
     */
    @NonNull
    public static AddOrDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view is not attached to any container.
     */
    @NonNull
    public static AddOrDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates act_add_or_delete_user with the given component and returns the binding
     * ViewDataBinding creates for that layout, typed as this class.
     */
    @Deprecated
    @NonNull
    public static AddOrDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_add_or_delete_user, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AddOrDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_add_or_delete_user, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from act_add_or_delete_user, using the default
     * component, instead of inflating a new one.
     */
    public static AddOrDeleteUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddOrDeleteUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AddOrDeleteUserBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_add_or_delete_user);
    }
}
