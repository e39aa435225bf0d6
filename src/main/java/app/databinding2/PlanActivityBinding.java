/*
 * Binds the act_plan screen, which holds a fragment container, a RecyclerView, a FastRefreshLayout
 * and two included sub-bindings: one for the title bar and one of type EmptyErrorBinding. Of the
 * bindings here, it is the only one that nests others, so the constructor registers both included
 * bindings with this one right after storing them. Its bindable variables are a PlanViewModel and
 * a click listener. Both are set through abstract setters and read back from public fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.PlanViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class PlanActivityBinding extends ViewDataBinding {

    @Bindable
    public PlanViewModel viewModel;


    @androidx.annotation.NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * This field holds an included layout's binding rather than a single view, so the views of
     * that layout are reached through it.
     */
    @androidx.annotation.NonNull
    public final EmptyErrorBinding headerBinding;
    @androidx.annotation.NonNull
    public final TitleBarBinding titleBinding;
    @androidx.annotation.NonNull
    public final RecyclerView planList;
    @androidx.annotation.NonNull
    public final FastRefreshLayout refreshLayout;
    // variables
    @Bindable
    public View.OnClickListener clickHandler;

    public PlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView fragmentContainer, EmptyErrorBinding headerBinding,
        TitleBarBinding titleBinding, RecyclerView planList, FastRefreshLayout refreshLayout) {
        // The base class must be initialized before the included bindings can be registered
        // against it.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.headerBinding = headerBinding;
        // Marks this binding as the container of the included one. The call reads the field, so it
        // has to come after the assignment; called earlier, it would register null.
        setContainedBinding(this.headerBinding);
        this.titleBinding = titleBinding;
        // The same registration, for the title bar binding.
        setContainedBinding(this.titleBinding);
        this.planList = planList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract; pushing a new view model into the layout is the subclass's job, and getViewModel
     * only reads the field.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PlanViewModel viewModel);

    /**
     * Accepts null; getClickHandler returns the stored field unchanged.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public PlanViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @androidx.annotation.NonNull
    public static PlanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and otherwise matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PlanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated screen is added under it.
        return ViewDataBinding.<PlanActivityBinding>inflateInternal(inflater, R.layout.act_plan, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static PlanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PlanActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent: the screen's root is returned detached, without parent layout parameters.
        return ViewDataBinding.<PlanActivityBinding>inflateInternal(inflater, R.layout.act_plan, null, false, component);
    }
    public static PlanActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlanActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must come from act_plan for the cast to match the binding that the layout id
        // selects.
        return (PlanActivityBinding)bind(component, view, R.layout.act_plan);
    }
}
