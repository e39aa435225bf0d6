/*
 * Holds the list and title views of the dialog_choose_priority layout together with a bindable
 * click handler, while a subclass implements setClickHandler. The static inflate methods create
 * the binding through the data binding library and cast it to this type. bind looks it up for a
 * view that is already inflated. Both fall back to the default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChoosePriorityBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public android.view.View.OnClickListener mClickHandler;
    /**
     * Both views come from the subclass constructor and are final, so they stay fixed for the
     * binding's lifetime.
     */
    @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPriorities;
    @NonNull
  public final android.widget.TextView tvTitle;
  public DialogChoosePriorityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvPriorities, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    this.rvPriorities = rvPriorities;
    this.tvTitle = tvTitle;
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
  public static DialogChoosePriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogChoosePriorityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogChoosePriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogChoosePriorityBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_choose_priority, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @Deprecated
  @NonNull
  public static DialogChoosePriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogChoosePriorityBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_choose_priority, null, false, component);
  }
  /**
   * Returns the binding for a view already inflated from dialog_choose_priority, using the default
   * component.
   */
  public static DialogChoosePriorityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogChoosePriorityBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogChoosePriorityBinding)ViewDataBinding.bind(component, view, com.brimemex.focuscafe.R.layout.dialog_choose_priority);
  }
}
