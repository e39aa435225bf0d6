/*
 * Binding for a template plan list item: a rounded image view, a progress bar, and name, price and
 * count text views, all driven by one bindable PlanItemV2. The views are stored as final fields by
 * the constructor. setPlan is left to the concrete class, and getPlan returns the public plan
 * field. All inflate overloads reach inflateInternal with R.layout.li_template_plan, all bind
 * overloads reach ViewDataBinding.bind with that id, and the overloads without a component supply
 * DataBindingUtil's default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2;
import com.brimemex.focuscafe.widget.RoundedSimpleDraweeView;

@SuppressWarnings("unchecked")
public abstract class LiTemplatePlanBinding extends ViewDataBinding {
  @NonNull
  public final RoundedSimpleDraweeView planImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * Null until setPlan or a direct assignment stores a plan.
   */
  @Bindable
  public PlanItemV2 plan;

  public LiTemplatePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedSimpleDraweeView planImage, ProgressBar progressBar, TextView nameView,
      TextView priceView, TextView countView) {
    // The local field count is passed to the base class; the views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.planImage = planImage;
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
  public static LiTemplatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiTemplatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiTemplatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_template_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiTemplatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_template_plan, null, false, component);
  }

  public static LiTemplatePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiTemplatePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from the li_template_plan layout.
    return (LiTemplatePlanBinding) ViewDataBinding.bind(component, view, R.layout.li_template_plan);
  }
}
