/*
 * Binds the li_title layout, holding one titleText view and a nullable TextModel slot named
 * itemModel. An instance is created by inflating li_title through an inflate overload, or by
 * wrapping an existing view with bind. Both reach ViewDataBinding with that layout id, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.title.TextModel;

public abstract class TitleItemBinding extends ViewDataBinding {
  /**
   * Public and Bindable; getItemModel returns this field as is, so writing it directly skips the
   * abstract setItemModel.
   */
  @androidx.databinding.Bindable
  public TextModel itemModel;
  @androidx.annotation.NonNull
  public final TextView titleText;

  public TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    // The super call must run first; titleText is final and is set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @androidx.annotation.Nullable
  public TextModel getItemModel() {
    return itemModel;
  }

  /**
   * Abstract, so a subclass must define how the model, or null, reaches the views.
   */
  public abstract void setItemModel(@androidx.annotation.Nullable TextModel itemModel);

  @androidx.annotation.NonNull
  public static TitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToParent false creates the root without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_title, null, false, component);
  }

  @androidx.annotation.NonNull
  public static TitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // With attachToParent true the root is added to parent, so parent must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_title, parent, attachToParent, component);
  }

  public static TitleItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the binding for the view is not a TitleItemBinding.
    return (TitleItemBinding)ViewDataBinding.bind(component, view, R.layout.li_title);
  }
}
