/*
 * Abstract binding for a fixed-width plan list item holding an icon, a progress bar and three text
 * views, plus the bound PlanItemV2. Subclasses implement setPlan to store the plan and push its
 * values. The static inflate and bind methods create or attach a binding for the
 * li_custom_plan_fixed_width layout.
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

public abstract class CustomPlanFixedWidthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSchedule;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Read by getPlan and written only through the subclass's setPlan, which is where change
   * notification and rebinding happen.
   */
  @Bindable
  public PlanItemV2 mPlan;

  public CustomPlanFixedWidthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, ProgressBar progressBar, TextView textSchedule, TextView textSubtitle,
      TextView textTitle) {
    // The local field count passed up is the number of observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.textSchedule = textSchedule;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  public abstract void setPlan(@Nullable PlanItemV2 plan);

  @Nullable
  public PlanItemV2 getPlan() {
    return mPlan;
  }

  /**
   * Uses the default binding component and inflates with no parent, so the root view is neither
   * attached nor given parent layout params.
   */
  @NonNull
  public static CustomPlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    return ViewDataBinding.<CustomPlanFixedWidthBinding>inflateInternal(inflater,
        R.layout.li_custom_plan_fixed_width, null, false, component);
  }

  @NonNull
  public static CustomPlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets its layout params apply to the new view; attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPlanFixedWidthBinding>inflateInternal(inflater,
        R.layout.li_custom_plan_fixed_width, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from li_custom_plan_fixed_width; the cast relies on that
   * layout id.
   */
  public static CustomPlanFixedWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPlanFixedWidthBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomPlanFixedWidthBinding)bind(component, view, R.layout.li_custom_plan_fixed_width);
  }
}
