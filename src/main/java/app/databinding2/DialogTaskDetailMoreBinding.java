/*
 * Declares the binding for a dialog layout that holds delete, start-focus and cancel views, plus
 * one bindable click handler. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_task_detail_more,
 * and the result is cast to this type. The shorter overloads only fill in the default binding
 * component. setClickHandler is left to a subclass, and getClickHandler returns the public field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

@SuppressWarnings("unchecked")
public abstract class DialogTaskDetailMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llStartFocus;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  public View.OnClickListener clickHandler;

  public DialogTaskDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete, LinearLayout llStartFocus, TextView tvCancel) {
    // _localFieldCount tells the base class how many observable local fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.llStartFocus = llStartFocus;
    this.tvCancel = tvCancel;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogTaskDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component rule, applied to the root-aware overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_detail_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTaskDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a view tree that is not added to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_detail_more, null, false, component);
  }

  public static DialogTaskDetailMoreBinding bind(@NonNull View view) {
    // The default component is filled in here as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // class.
    return (DialogTaskDetailMoreBinding) ViewDataBinding.bind(component, view, R.layout.dialog_task_detail_more);
  }
}
