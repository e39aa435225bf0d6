/*
 * Declares the typed binding for the li_task_load_more layout, which exposes no views, only a
 * bindable LoadMoreItem view model whose setter a subclass implements. The inflate and bind
 * overloads without a component fill in the default component from DataBindingUtil and forward to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.li_task_load_more and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.task.list.item.LoadMoreItem;
import com.brimemex.focuscafe.R;

public abstract class TaskLoadMoreBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public LoadMoreItem viewModel;

  public TaskLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view fields are passed through, so the layout is reached only through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable LoadMoreItem viewModel);

  @androidx.annotation.Nullable
  public LoadMoreItem getViewModel() {
    // Returns the field as last stored, null until something assigns it.
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static TaskLoadMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent(). It behaves the same as the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskLoadMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (TaskLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_load_more, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static TaskLoadMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TaskLoadMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent: root is null and attachToRoot false, so the view comes back detached.
    return (TaskLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_task_load_more, null, false, component);
  }

  public static TaskLoadMoreBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskLoadMoreBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Expects the root view of an inflated li_task_load_more layout; the cast assumes the binding
    // for that layout id is of this type.
    return (TaskLoadMoreBinding)ViewDataBinding.bind(component, view, R.layout.li_task_load_more);
  }
}
