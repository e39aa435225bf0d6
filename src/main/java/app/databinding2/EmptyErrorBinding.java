/*
 * Holds typed references to the image, message and action views of the include_empty_error layout,
 * plus one nullable BaseViewModel slot. An instance comes from inflating the layout with an
 * inflate overload, or from wrapping an already inflated view with bind. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. The view model is read through getViewModel, and storing it is left to
 * a subclass's setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseViewModel;

public abstract class EmptyErrorBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public BaseViewModel viewModel;
  @androidx.annotation.NonNull
  public final TextView actionText;
  @androidx.annotation.NonNull
  public final ImageView imageView;
  @androidx.annotation.NonNull
  public final TextView messageText;

  public EmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView messageText, TextView actionText) {
    // Java requires the super call first; the three view fields are final, so this constructor is
    // the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @androidx.annotation.Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so each concrete subclass decides how a new value, including null, is stored and
   * passed on; getViewModel only returns the field.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable BaseViewModel viewModel);

  @androidx.annotation.NonNull
  public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToParent false creates the layout's root view on its own, without
    // adding it to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_empty_error, null, false, component);
  }

  @androidx.annotation.NonNull
  public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_empty_error, parent, attachToParent, component);
  }

  public static EmptyErrorBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an existing view with the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyErrorBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not an
    // EmptyErrorBinding.
    return (EmptyErrorBinding)ViewDataBinding.bind(component, view, R.layout.include_empty_error);
  }
}
