package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

/**
 * Binding for the hour and minute picker dialog. The two WheelPicker views are exposed as final
 * fields, so callers read and set picked values on them directly.
 */
public abstract class HmPickerDialogBinding extends ViewDataBinding {
  @d.l.c
  public View.OnClickListener clickListener;
  @d.b.l0
  public final TextView cancelText;
  @d.b.l0
  public final TextView confirmText;
  @d.b.l0
  public final WheelPicker hourPicker;
  @d.b.l0
  public final WheelPicker minutePicker;
  @d.b.l0
  public final LinearLayout root;
  @d.b.l0
  public final TextView titleText;

  /**
   * The parameters follow the layout order root, hourPicker, minutePicker, titleText, confirmText,
   * cancelText; swapping two TextView arguments would compile but wire the wrong views.
   */
  public HmPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, WheelPicker hourPicker, WheelPicker minutePicker, TextView titleText,
      TextView confirmText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @d.b.n0
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * One listener serves both confirm and cancel, so it has to tell them apart by the view it
   * receives.
   */
  public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

  @d.b.l0
  public static HmPickerDialogBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static HmPickerDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // This overload gives no parent, so the root stays detached until the dialog adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hm_picker, null, false, component);
  }

  @d.b.l0
  public static HmPickerDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static HmPickerDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hm_picker, parent, attachToParent, component);
  }

  public static HmPickerDialogBinding bind(@d.b.l0 View view) {
    // Uses the default binding component from d.l.m_2.i().
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static HmPickerDialogBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be the root of dialog_hm_picker, or the cast fails.
    return (HmPickerDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_hm_picker);
  }
}
