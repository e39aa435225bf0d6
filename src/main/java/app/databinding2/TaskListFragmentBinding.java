/*
 * Abstract binding for the frag_task_list layout. It exposes the app bar, list, refresh layout,
 * week header and an included EmptyErrorBinding, plus bindable view-model and click-listener
 * variables whose setters a subclass implements. The constructor stores the views and registers
 * the included binding as contained in this one, so the two bindings are linked from construction
 * on. Every inflate and bind overload reaches inflateInternal or the base bind with the same
 * layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;
import com.brimemex.focuscafe.widget.week.WeekInfoHeaderView;

public abstract class TaskListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FastRefreshLayout refreshLayout;

  @NonNull
  public final WeekInfoHeaderView whvWeekHeader;

  @NonNull
  public final EmptyErrorBinding emptyErrorBinding;

  /**
   * The getter returns this field as stored. Assigning it directly bypasses the subclass setter.
   */
  @Bindable
  public TaskListViewModel viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The parameter order differs from the field order: a subclass must pass the included binding
   * second, right after appBar.
   */
  public TaskListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EmptyErrorBinding emptyErrorBinding, RecyclerView recyclerView,
      FastRefreshLayout refreshLayout, WeekInfoHeaderView whvWeekHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyErrorBinding = emptyErrorBinding;
    // setContainedBinding makes this binding the container of the included one, so a rebind
    // requested by the include goes through this binding. It has to follow the field assignment,
    // since it is given that field.
    setContainedBinding(this.emptyErrorBinding);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.whvWeekHeader = whvWeekHeader;
  }

  public abstract void setViewModel(@Nullable TaskListViewModel viewModel);

  @Nullable
  public TaskListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskListFragmentBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.frag_task_list, null, false, component);
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<TaskListFragmentBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.frag_task_list, root, attachToRoot, component);
  }

  public static TaskListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with the task list layout's id and casts the untyped result.
    return (TaskListFragmentBinding)bind(component, view, com.brimemex.focuscafe.R.layout.frag_task_list);
  }
}
