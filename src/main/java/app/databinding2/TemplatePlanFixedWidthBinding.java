/*
 * Abstract binding for a fixed-width template plan item showing a rounded cover image, a progress
 * bar and title, subtitle and schedule texts for a PlanItemV2. Subclasses implement setPlan to
 * store the plan and push its values. The static inflate and bind methods create or attach
 * bindings for the li_template_plan_fixed_width layout.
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

public abstract class TemplatePlanFixedWidthBinding extends ViewDataBinding {
  @NonNull
  public final RoundedSimpleDraweeView imageCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSchedule;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Read by getPlan and written only through the subclass's setPlan, which handles notification
   * and rebinding.
   */
  @Bindable
  public PlanItemV2 mPlan;

  public TemplatePlanFixedWidthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedSimpleDraweeView imageCover, ProgressBar progressBar,
      TextView textSchedule, TextView textSubtitle, TextView textTitle) {
    // The local field count passed up is the number of observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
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
   * Uses the default component and no parent, so the item is created detached and without parent
   * layout params.
   */
  @NonNull
  public static TemplatePlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    return ViewDataBinding.<TemplatePlanFixedWidthBinding>inflateInternal(inflater,
        R.layout.li_template_plan_fixed_width, null, false, component);
  }

  /**
   * Passing the parent lets its layout params apply; attachToRoot decides whether the item is also
   * added to it.
   */
  @NonNull
  public static TemplatePlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePlanFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatePlanFixedWidthBinding>inflateInternal(inflater,
        R.layout.li_template_plan_fixed_width, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from li_template_plan_fixed_width; the cast relies on that
   * layout id.
   */
  public static TemplatePlanFixedWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePlanFixedWidthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplatePlanFixedWidthBinding)bind(component, view, R.layout.li_template_plan_fixed_width);
  }
}
