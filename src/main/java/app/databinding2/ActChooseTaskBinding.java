/*
 * Holds typed references to the views of the act_choose_task layout and two bindable variables, a
 * ChooseTaskViewModel and a click listener. A concrete subclass must implement the two abstract
 * setters. The static inflate and bind methods resolve the binding through ViewDataBinding using
 * the act_choose_task layout id, then cast the result to this type. The constructor stores each
 * view it is given and registers the included toolbar binding as a child of this one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.choose.ChooseTaskViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class ActChooseTaskBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EmptyErrorBinding includedToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FastRefreshLayout refreshLayout;

    @NonNull
    public final TextView hintText;

    // variables
    @Bindable
    public ChooseTaskViewModel viewModel;

    @Bindable
    public View.OnClickListener clickListener;

    /**
     * viewCount goes to ViewDataBinding unchanged. The view arguments are stored exactly as
     * passed, and none is checked for null here.
     */
    public ActChooseTaskBinding(Object bindingComponent, View root,
                                int viewCount, EmptyErrorBinding includedToolbar1, RecyclerView recyclerView1,
                                FastRefreshLayout refreshLayout1, TextView hintText1) {
        super(bindingComponent, root, viewCount);

        this.includedToolbar = includedToolbar1;
        // Makes this binding the container of the included toolbar binding, so the child's rebind
        // requests are routed through this one.
        setContainedBinding(this.includedToolbar);


        this.recyclerView = recyclerView1;

        this.refreshLayout = refreshLayout1;

        this.hintText = hintText1;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public ChooseTaskViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to the concrete binding. The getter above only reads the public field, so callers see
     * whatever the subclass stores there.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable ChooseTaskViewModel viewModel);

    @NonNull
    public static ActChooseTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default DataBindingComponent supplied by DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActChooseTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root view gets no layout params
        // from a parent. The cast assumes the binding created for act_choose_task is of this type.
        return (ActChooseTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_choose_task, (ViewGroup) null, false, bindingComponent);
    }

    @NonNull
    public static ActChooseTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActChooseTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root lets LayoutInflater build layout params for the root view even when
        // attachToRoot is false.
        return (ActChooseTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_choose_task, root, attachToRoot, bindingComponent);
    }

    public static ActChooseTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from act_choose_task, because ViewDataBinding picks the binding by
        // that layout id.
        return (ActChooseTaskBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_choose_task);
    }


}
