/*
 * Binds the dialog_add_white_list layout, giving typed access to a RecyclerView and two TextViews,
 * firstText and secondText, plus one nullable View.OnClickListener slot. An instance comes from
 * inflating that layout or from wrapping an already inflated view with bind. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

/**
 * 白名单
 */
public abstract class WhiteListDialogBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickListener;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView secondText;

  /**
   * recyclerView comes first in the arguments though it is declared second. The two TextView
   * parameters share a type, so swapping firstText and secondText would compile but wire the wrong
   * views.
   */
  public WhiteListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract; getClickListener only returns the public field, so a direct assignment to
   * clickListener bypasses this setter.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static WhiteListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhiteListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the dialog content unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_white_list, null, false, component);
  }

  @NonNull
  public static WhiteListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhiteListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent and attachToParent false, the parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_white_list, parent, attachToParent, component);
  }

  public static WhiteListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhiteListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view is bound to another binding type.
    return (WhiteListDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_add_white_list);
  }
}
