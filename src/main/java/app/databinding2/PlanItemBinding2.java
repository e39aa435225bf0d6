/*
 * Binds the li_plan layout, exposing iconImage and statusImage ImageViews and titleText and
 * subtitleText TextViews, plus two nullable slots: a PlanItem and a ViewClickListeners presenter.
 * Instances are inflated from li_plan or wrapped around a view already inflated from it, always
 * through ViewDataBinding with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanItem;

import app.ui.binding2.ViewClickListeners;

public abstract class PlanItemBinding2 extends ViewDataBinding {
  @Bindable
  public PlanItem planItem;
  @Bindable
  public ViewClickListeners planPresenter;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  /**
   * titleText comes before subtitleText in the arguments but after it in the field list; both are
   * TextViews, so swapping them would compile but wire the wrong views.
   */
  public PlanItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView statusImage, TextView titleText, TextView subtitleText) {
    // The super call must come first; the four final view fields are then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Nullable
  public ViewClickListeners getPlanPresenter() {
    return planPresenter;
  }

  /**
   * Both setters are abstract, and each getter returns only its own public field, so a field
   * assigned directly is visible through its getter without any setter having run.
   */
  public abstract void setPlanPresenter(@Nullable ViewClickListeners planPresenter);

  @Nullable
  public PlanItem getPlanItem() {
    return planItem;
  }

  public abstract void setPlanItem(@Nullable PlanItem planItem);

  @NonNull
  public static PlanItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields an unattached item root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_plan, null, false, component);
  }

  @NonNull
  public static PlanItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent immediately; passing false leaves
    // adding it to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_plan, parent, attachToParent, component);
  }

  public static PlanItemBinding2 bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view resolves to another binding type.
    return (PlanItemBinding2)ViewDataBinding.bind(component, view, R.layout.li_plan);
  }
}
