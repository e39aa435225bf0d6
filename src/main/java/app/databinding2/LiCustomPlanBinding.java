/*
 * Binding for a plan list item that shows an icon, a progress bar, and name, price and count text
 * views, driven by one bindable PlanItemV2. The views arrive through the constructor as final
 * fields. setPlan is left to the concrete class, and getPlan returns the plan field. Every inflate
 * overload reaches inflateInternal with R.layout.li_custom_plan, and every bind overload reaches
 * ViewDataBinding.bind with the same id. Overloads without a component use DataBindingUtil's
 * default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2;

@SuppressWarnings("unchecked")
public abstract class LiCustomPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * Null until setPlan or a direct assignment stores a plan; getPlan hands back exactly this
   * field.
   */
  @Bindable
  public PlanItemV2 plan;

  public LiCustomPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView planIcon, ProgressBar progressBar, TextView nameView, TextView priceView,
      TextView countView) {
    // The local field count goes straight to the base class, and the five views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.planIcon = planIcon;
    this.progressBar = progressBar;
    this.nameView = nameView;
    this.priceView = priceView;
    this.countView = countView;
  }

  public abstract void setPlan(@Nullable PlanItemV2 plan);

  @Nullable
  public PlanItemV2 getPlan() {
    return plan;
  }

  @NonNull
  public static LiCustomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; if false, root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_custom_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_custom_plan, null, false, component);
  }

  public static LiCustomPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiCustomPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view must come from the li_custom_plan layout.
    return (LiCustomPlanBinding) ViewDataBinding.bind(component, view, R.layout.li_custom_plan);
  }
}
