/*
 * Binds the dialog_hm_picker layout, giving typed access to a root LinearLayout, two WheelPicker
 * widgets (pickerHour and pickerMinute), and the tvTitle, tvCancel and tvConfirm TextViews. One
 * nullable View.OnClickListener slot is exposed through getClickListener and an abstract
 * setClickListener. An instance is created by inflating dialog_hm_picker or by binding a view that
 * was inflated from it. Each convenience overload supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the deprecated overload that takes an explicit component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public abstract class HmPickerDialogBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public View.OnClickListener clickListener;
  @androidx.annotation.NonNull
  public final TextView tvTitle;
  @androidx.annotation.NonNull
  public final TextView tvConfirm;
  @androidx.annotation.NonNull
  public final WheelPicker pickerHour;
  @androidx.annotation.NonNull
  public final WheelPicker pickerMinute;
  /**
   * This is the LinearLayout passed to the constructor, stored apart from the _root view given to
   * the superclass; nothing in this class requires the two to be the same object.
   */
  @androidx.annotation.NonNull
  public final LinearLayout root;
  @androidx.annotation.NonNull
  public final TextView tvCancel;

  /**
   * The parameters follow the layout order root, pickerHour, pickerMinute, tvCancel, tvConfirm,
   * tvTitle; swapping two TextView arguments would compile but wire the wrong views.
   */
  public HmPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, WheelPicker pickerHour, WheelPicker pickerMinute, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    // The super call must come first; the six final view fields are then set once each, in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so the subclass chooses how the listener, or null, reaches the views;
   * getClickListener only returns the public field.
   */
  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  @androidx.annotation.NonNull
  public static HmPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HmPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent means the layout root gets no parent-supplied layout parameters and is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hm_picker, null, false, component);
  }

  @androidx.annotation.NonNull
  public static HmPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HmPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // With a non-null parent and attachToParent false, the parent only supplies layout parameters
    // and the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hm_picker, parent, attachToParent, component);
  }

  public static HmPickerDialogBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmPickerDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the view is bound to a different binding type.
    return (HmPickerDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_hm_picker);
  }
}
