/*
 * Holds typed references to the views of the act_edit_group_name layout and declares three
 * bindable variables: a group name string, a GroupInfoViewModel and a click listener. A concrete
 * subclass implements the setters for these variables. Callers get an instance from the static
 * inflate or bind factories, each of which ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result to this type. The view fields are
 * final and set once in the constructor. The variables are plain public fields that the getters
 * return as stored.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;

public abstract class ActEditGroupNameBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText aetName;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Written by the subclass implementation of setGroupName, and getGroupName returns it as is,
     * so it reads null until a name has been set.
     */
    @Bindable
    public String groupName;
    // variables
    @Bindable
    public GroupInfoViewModel viewModel;
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * The four views arrive already resolved from the inflated hierarchy, and _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    public ActEditGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText aetName
        , FrameLayout container
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aetName = aetName;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Abstract, so the concrete binding decides how a new name reaches the views; the getter only
     * reflects the stored field.
     */
    public abstract void setGroupName(@Nullable String groupName);
    @Nullable
    public String getGroupName() { return groupName; }
    public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);
    @Nullable
    public GroupInfoViewModel getViewModel() { return viewModel; }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable
    public View.OnClickListener getClickHandler() { return clickHandler; }
    /**
     * Convenience overload that supplies DataBindingUtil's default component; when root is
     * non-null and attachToRoot is true, the inflated view is added to root.
     */
    @NonNull
    public static ActEditGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActEditGroupNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads above delegate here, and the cast throws ClassCastException if the layout's
     * binding is not this class.
     */
    @Deprecated
    @NonNull
    public static ActEditGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActEditGroupNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_edit_group_name, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActEditGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must place the returned root
        // view in a hierarchy itself.
        return (ActEditGroupNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_edit_group_name, null, false, bindingComponent);
    }
    @Deprecated
    public static ActEditGroupNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of creating new views; that view must come
        // from act_edit_group_name.
        return (ActEditGroupNameBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.act_edit_group_name);
    }
}
