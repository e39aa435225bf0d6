/*
 * Binds the dialog_white_noise layout, giving typed access to a RecyclerView and two TextViews,
 * firstText and secondText, plus one nullable View.OnClickListener slot. Its fields match those of
 * WhiteListDialogBinding, but it is a separate type tied to a different layout id, so one cannot
 * be cast to the other. An instance comes from inflating dialog_white_noise or from wrapping an
 * already inflated view with bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public abstract class WhiteNoiseDialogBinding extends ViewDataBinding {
  /**
   * Public and Bindable; getClickListener returns it unchanged, so a direct assignment skips the
   * abstract setClickListener.
   */
  @androidx.databinding.Bindable
  public View.OnClickListener clickListener;
  @androidx.annotation.NonNull
  public final TextView firstText;
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;
  @androidx.annotation.NonNull
  public final TextView secondText;

  /**
   * The argument order is recyclerView, firstText, secondText; both TextViews share a type, so
   * swapping them would compile but wire the wrong views.
   */
  public WhiteNoiseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView firstText, TextView secondText) {
    // The super call must come first; the three final view fields are then assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so a subclass decides what storing or clearing the listener does to the views.
   */
  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  @androidx.annotation.NonNull
  public static WhiteNoiseDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WhiteNoiseDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToParent false creates the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_white_noise, null, false, component);
  }

  @androidx.annotation.NonNull
  public static WhiteNoiseDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WhiteNoiseDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true, the root is added to parent, so parent must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_white_noise, parent, attachToParent, component);
  }

  public static WhiteNoiseDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhiteNoiseDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is not a WhiteNoiseDialogBinding.
    return (WhiteNoiseDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_white_noise);
  }
}
