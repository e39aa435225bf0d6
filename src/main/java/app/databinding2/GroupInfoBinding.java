/*
 * Gives typed access to the views of the act_group_info layout and carries two bindable variables,
 * a GroupInfoViewModel and a click listener, whose setters are abstract. The static inflate and
 * bind factories pass the work to ViewDataBinding for that layout and return the concrete binding
 * under this type. The included toolbar layout has its own binding, and the constructor links that
 * binding to this one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;

public abstract class GroupInfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    public GroupInfoViewModel viewModel;
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final TitleBarBinding toolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView infoText;


    /**
     * Views arrive already resolved from the inflated tree, and localFieldCount sets how many
     * observable fields ViewDataBinding can track for this binding.
     */
    public GroupInfoBinding(Object bindingComponent, View root, int localFieldCount, TitleBarBinding toolbar, LinearLayout container, NestedScrollView scrollView, RecyclerView recyclerView, SwitchCompat switchView, TextView titleText, TextView nameText, TextView descText, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Links the toolbar's binding to this one, so its rebind requests pass through this
        // binding rather than being scheduled separately.
        setContainedBinding(this.toolbar);
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.descText = descText;
        this.infoText = infoText;
    }

    /**
     * Abstract; getViewModel only returns the public viewModel field, which stays null until
     * something writes it.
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

    /**
     * With attachToRoot false, a non-null root only supplies layout params to the inflater, and
     * the new view is not added to it.
     */
    @NonNull
    public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_group_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates act_group_info with no parent and without attaching it, using the caller's
     * component in place of the default.
     */
    @Deprecated
    @NonNull
    public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_group_info, null, false, bindingComponent);
    }

    /**
     * Binds an existing view tree through the default component instead of inflating a new one.
     */
    public static GroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GroupInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_group_info);
    }
}
