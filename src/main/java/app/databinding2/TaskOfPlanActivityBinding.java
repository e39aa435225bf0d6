/*
 * Abstract base binding for the act_task_of_plan screen. It holds twelve final references set by
 * the constructor: eleven views plus toolbarInclude, the binding of an included layout, which is
 * registered as a contained binding. It also holds a click handler and a TaskOfPlanViewModel as
 * bindable variables with abstract setters and plain getters. The static bind and inflate
 * overloads load R.layout.act_task_of_plan through ViewDataBinding, use DataBindingUtil's default
 * component when none is given, and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanViewModel;
import com.brimemex.focuscafe.widget.ClockinEntranceView;

public abstract  class TaskOfPlanActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ClockinEntranceView clockinEntrance;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * A child binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final EmptyErrorBinding toolbarInclude;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final LinearLayout bottomBar;
    @Bindable
    public View.OnClickListener mClickHandler;
    @Bindable
    public TaskOfPlanViewModel mViewModel;

    /**
     * The views arrive already located and are stored as given, so the order of the arguments must
     * match the order a subclass passes them in.
     */
    public TaskOfPlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Guideline guideline, ClockinEntranceView clockinEntrance, ImageView leftIcon, ImageView rightIcon, EmptyErrorBinding toolbarInclude, RelativeLayout contentLayout, RecyclerView taskList, TextView dateText, ImageView addIcon, ImageView moreIcon, LinearLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.guideline = guideline;
        this.clockinEntrance = clockinEntrance;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbarInclude = toolbarInclude;
        // Registering toolbarInclude as a contained binding lets this binding's pending-binding
        // pass and lifecycle owner reach the included layout too.
        this.setContainedBinding(this.toolbarInclude);
        this.contentLayout = contentLayout;
        this.taskList = taskList;
        this.dateText = dateText;
        this.addIcon = addIcon;
        this.moreIcon = moreIcon;
        this.bottomBar = bottomBar;
    }

    public static TaskOfPlanActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskOfPlanActivityBinding bind(@NonNull View view, @Nullable Object component) {

        // The cast holds only for a view inflated from act_task_of_plan, whose binding class
        // extends this one.
        return (TaskOfPlanActivityBinding)ViewDataBinding.bind(component, view, R.layout.act_task_of_plan);

    }

    @NonNull
    public static TaskOfPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {

        // Delegates with the default component, which ends in the unattached inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static TaskOfPlanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static TaskOfPlanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // root may be null; attachToRoot decides whether the inflated tree is added to it.
        return (TaskOfPlanActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_task_of_plan, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static TaskOfPlanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates with no parent and without attaching it.
        return (TaskOfPlanActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_task_of_plan, null, false, component);

    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {

        // Returns the last value stored by the subclass setter, or null if none was set.
        return this.mClickHandler;
    }

    public abstract void setViewModel(@Nullable TaskOfPlanViewModel viewModel);

    @Nullable
    public TaskOfPlanViewModel getViewModel() {

        // Returns the last view model stored by the subclass setter, or null if none was set.
        return this.mViewModel;
    }
}
