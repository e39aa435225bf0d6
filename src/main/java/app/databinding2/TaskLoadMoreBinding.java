package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.task.list.item.LoadMoreItem;
import com.brimemex.focuscafe.R;

/**
 * Binding for R.layout.li_task_load_more. It exposes no view fields, only the LoadMoreItem
 * variable, so all display logic lives in the concrete subclass.
 */
public abstract class TaskLoadMoreBinding extends ViewDataBinding {
  @d.l.c
  public LoadMoreItem viewModel;

  public TaskLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@d.b.n0 LoadMoreItem viewModel);

  @d.b.n0
  public LoadMoreItem getViewModel() {
    return viewModel;
  }

  @d.b.l0
  public static TaskLoadMoreBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Uses the default component from d.l.m_2.i(). It behaves the same as the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static TaskLoadMoreBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object component) {
    // The cast holds only while li_task_load_more is bound to a TaskLoadMoreBinding subclass.
    return (TaskLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_load_more, root, attachToRoot, component);
  }

  @d.b.l0
  public static TaskLoadMoreBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static TaskLoadMoreBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    return (TaskLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_load_more, null, false, component);
  }

  public static TaskLoadMoreBinding bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static TaskLoadMoreBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // Attaches to an existing li_task_load_more view instead of inflating a new one.
    return (TaskLoadMoreBinding)ViewDataBinding.bind(component, view, R.layout.li_task_load_more);
  }
}
