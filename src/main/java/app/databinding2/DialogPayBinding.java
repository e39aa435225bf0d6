/*
 * Holds the icon, amount, description and action views of the dialog_pay layout together with a
 * bindable click handler, while a subclass implements setClickHandler. The static inflate methods
 * inflate the layout through the data binding library and cast the result to this type. bind does
 * the same for a view that is already inflated. The default component is used when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPayBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public android.view.View.OnClickListener mClickHandler;
    @NonNull
  public final android.widget.ImageView ivIcon;
    @NonNull
  public final android.widget.TextView tvAmount;
    @NonNull
  public final android.widget.TextView tvDesc;
    @NonNull
  public final android.widget.TextView tvAction;
  /**
   * Stores the four views handed in by the subclass constructor; they are final, so they stay
   * fixed for the binding's lifetime.
   */
  public DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon, android.widget.TextView tvAmount, android.widget.TextView tvDesc, android.widget.TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvAction = tvAction;
  }
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
  /**
   * Convenience overload with the default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogPayBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_pay, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogPayBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_pay, null, false, component);
  }
  /**
   * Returns the binding for a view already inflated from dialog_pay, using the default component.
   */
  public static DialogPayBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogPayBinding)ViewDataBinding.bind(component, view, com.brimemex.focuscafe.R.layout.dialog_pay);
  }
}
