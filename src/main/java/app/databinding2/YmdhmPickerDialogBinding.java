/*
 * Binds the dialog_ymdhm_picker layout: a root LinearLayout, five WheelPicker columns for year,
 * month, day, hour and minute, a title, and cancel and confirm TextViews. Its one bindable
 * variable is a click listener. The binding holds no date logic; reading or configuring the wheels
 * is left to code that uses these fields. Instances come from inflate over
 * R.layout.dialog_ymdhm_picker or from bind on an existing root.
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
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public abstract class YmdhmPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The five WheelPicker parameters share one type and arrive in year, month, day, hour, minute
   * order. Swapping two of them in a constructor call still compiles but puts the values on the
   * wrong wheel.
   */
  @NonNull
  public final WheelPicker yearPicker;

  @NonNull
  public final WheelPicker monthPicker;

  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The sole bindable variable. setClickListener is abstract, and getClickListener returns the
   * stored field.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. There is no included layout, so no
   * contained binding is registered.
   */
  public YmdhmPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, WheelPicker yearPicker, WheelPicker monthPicker,
      WheelPicker dayPicker, WheelPicker hourPicker, WheelPicker minutePicker, TextView titleView,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.yearPicker = yearPicker;
    this.monthPicker = monthPicker;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.titleView = titleView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static YmdhmPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YmdhmPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component: null root, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YmdhmPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YmdhmPickerDialogBinding>inflateInternal(inflater, R.layout.dialog_ymdhm_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YmdhmPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, but with no parent, so the root view gets no layout
    // params until it is added somewhere.
    return ViewDataBinding.<YmdhmPickerDialogBinding>inflateInternal(inflater, R.layout.dialog_ymdhm_picker, null, false, component);
  }

  public static YmdhmPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YmdhmPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of a dialog_ymdhm_picker layout, matched by that
    // layout id.
    return (YmdhmPickerDialogBinding)bind(component, view, R.layout.dialog_ymdhm_picker);
  }
}
