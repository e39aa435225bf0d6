/*
 * Exposes the views and bound values of the act_change_nick_name layout: an input field, a
 * clear-button container, a title and a save label, plus a click listener and a nickname string
 * that the layout's expressions read. Instances come from the static inflate or bind methods,
 * which hand the layout id to the data binding library so it can build the concrete subclass. That
 * subclass implements the abstract setters, and the getters here return the fields it writes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.ClearEditText;

public abstract class ActChangeNickNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText nickNameInput;

  @NonNull
  public final FrameLayout clearLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView saveView;

  /**
   * getClickListener returns this field as it is, so it stays null until an implementation of
   * setClickListener assigns it.
   */
  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public String nickName;

  public ActChangeNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText nickNameInput, FrameLayout clearLayout, TextView titleView, TextView saveView) {
    // The superclass keeps the component, the root and the count of observed local fields. The
    // view fields are assigned after it and are final, so they never change for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameInput = nickNameInput;
    this.clearLayout = clearLayout;
    this.titleView = titleView;
    this.saveView = saveView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return nickName;
  }

  @NonNull
  public static ActChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short inflate forms pass the default component from DataBindingUtil, so any binding
    // adapters configured there apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActChangeNickNameBinding>inflateInternal(inflater, R.layout.act_change_nick_name, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root comes back detached, and the caller must
    // add it to a view tree.
    return ViewDataBinding.<ActChangeNickNameBinding>inflateInternal(inflater, R.layout.act_change_nick_name, null, false, component);
  }

  public static ActChangeNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActChangeNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is act_change_nick_name, the id passed in.
    return (ActChangeNickNameBinding)bind(component, view, R.layout.act_change_nick_name);
  }
}
