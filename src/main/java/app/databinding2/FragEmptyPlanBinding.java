/*
 * Holds the title, subtitle and action views of the frag_empty_plan layout together with a
 * bindable click handler, while a subclass implements setClickHandler. The static inflate methods
 * create the binding through the data binding library and cast it to this type. bind looks it up
 * for a view that is already inflated. Both use the default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragEmptyPlanBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public android.view.View.OnClickListener mClickHandler;
    @NonNull
  public final android.widget.TextView tvTitle;
    @NonNull
  public final android.widget.TextView tvSubtitle;
    @NonNull
  public final android.widget.TextView tvAction;
  /**
   * Stores the three views from the subclass constructor; they are final, so they stay fixed for
   * the binding's lifetime.
   */
  public FragEmptyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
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
  public static FragEmptyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragEmptyPlanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragEmptyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragEmptyPlanBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.frag_empty_plan, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @Deprecated
  @NonNull
  public static FragEmptyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragEmptyPlanBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.frag_empty_plan, null, false, component);
  }
  /**
   * Returns the binding for a view already inflated from frag_empty_plan, using the default
   * component.
   */
  public static FragEmptyPlanBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragEmptyPlanBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragEmptyPlanBinding)ViewDataBinding.bind(component, view, com.brimemex.focuscafe.R.layout.frag_empty_plan);
  }
}
