package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseViewModel;

/**
 * Binding for include_empty_error. It takes any BaseViewModel, so one empty or error block can
 * serve several screens.
 */
public abstract class EmptyErrorBinding extends ViewDataBinding {
  @d.l.c
  public BaseViewModel viewModel;
  @d.b.l0
  public final TextView actionText;
  @d.b.l0
  public final ImageView imageView;
  @d.b.l0
  public final TextView messageText;

  public EmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @d.b.n0
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passing null clears the bound view model and leaves the views without model data.
   */
  public abstract void setViewModel(@d.b.n0 BaseViewModel viewModel);

  @d.b.l0
  public static EmptyErrorBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static EmptyErrorBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // Inflates without a parent; when used as an include, the parent layout normally creates it
    // through its own binding instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_empty_error, null, false, component);
  }

  @d.b.l0
  public static EmptyErrorBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static EmptyErrorBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_empty_error, parent, attachToParent, component);
  }

  public static EmptyErrorBinding bind(@d.b.l0 View view) {
    // Binds an existing view with the default component from d.l.m_2.i().
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static EmptyErrorBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be the root of include_empty_error, or the cast fails.
    return (EmptyErrorBinding)ViewDataBinding.bind(component, view, R.layout.include_empty_error);
  }
}
