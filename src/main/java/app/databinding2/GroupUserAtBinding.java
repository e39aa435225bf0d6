/*
 * Declares the typed binding for the li_group_user_at layout, exposing its avatar view plus a
 * bindable GroupUserChooseItem view model and ViewClickListeners handler whose setters a subclass
 * implements. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.li_group_user_at and casts
 * the result.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupUserChooseItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class GroupUserAtBinding extends ViewDataBinding {
  @Bindable
  public GroupUserChooseItem viewModel;

  @Bindable
  public ViewClickListeners handler;

  @NonNull
  public final SimpleDraweeView avatar;

  public GroupUserAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // avatar is final, fixed to the view mapped when the binding was built.
    this.avatar = avatar;
  }

  public abstract void setHandler(@Nullable ViewClickListeners handler);

  public abstract void setViewModel(@Nullable GroupUserChooseItem viewModel);

  @Nullable
  public ViewClickListeners getHandler() {
    return handler;
  }

  @Nullable
  public GroupUserChooseItem getViewModel() {
    // Returns the field as last stored, null until something assigns it.
    return viewModel;
  }

  @NonNull
  public static GroupUserAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent(), so callers never pass a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for its layout
    // parameters.
    return (GroupUserAtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_at, root, attachToRoot, component);
  }

  @NonNull
  public static GroupUserAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view comes back detached and is added to a container by the caller.
    return (GroupUserAtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_at, null, false, component);
  }

  public static GroupUserAtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupUserAtBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated li_group_user_at layout.
    return (GroupUserAtBinding)ViewDataBinding.bind(component, view, R.layout.li_group_user_at);
  }
}
