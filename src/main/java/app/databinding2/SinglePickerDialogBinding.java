/*
 * Abstract binding for the dialog_single_picker layout. It exposes a LinearLayout, a WheelPicker
 * and three TextViews as final fields, plus a single bindable click listener whose setter a
 * concrete subclass implements. All inflate and bind overloads reach inflateInternal or the base
 * bind with the same layout id; the shorter overloads pass DataBindingUtil's default component.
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

import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public abstract class SinglePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView confirmText;

  /**
   * Public and returned unchanged by getClickListener. Setting it directly skips whatever the
   * subclass setter does to update the views.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The views are located by the caller and stored as given; ViewDataBinding receives only the
   * component, root and local field count.
   */
  public SinglePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pickerLayout, WheelPicker wheelPicker, TextView titleText,
      TextView subtitleText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerLayout = pickerLayout;
    this.wheelPicker = wheelPicker;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmText = confirmText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false leave adding the dialog's root view to the caller.
    return ViewDataBinding.<SinglePickerDialogBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_single_picker, null, false, component);
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SinglePickerDialogBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_single_picker, root, attachToRoot, component);
  }

  public static SinglePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with the picker layout's id and casts the untyped result to this
    // type.
    return (SinglePickerDialogBinding)bind(component, view, com.brimemex.focuscafe.R.layout.dialog_single_picker);
  }
}
