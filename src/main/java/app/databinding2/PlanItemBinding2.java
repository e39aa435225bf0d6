package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanItem;

import app.ui.binding2.ViewClickListeners;

/**
 * Row binding for li_plan. It shows a PlanItem and sends clicks to a ViewClickListeners presenter.
 */
public abstract class PlanItemBinding2 extends ViewDataBinding {
  @d.l.c
  public PlanItem planItem;
  @d.l.c
  public ViewClickListeners planPresenter;
  @d.b.l0
  public final ImageView iconImage;
  @d.b.l0
  public final ImageView statusImage;
  @d.b.l0
  public final TextView subtitleText;
  @d.b.l0
  public final TextView titleText;

  /**
   * The constructor order is icon, status, title, subtitle; both pairs share a type, so a swap
   * would compile but bind the wrong views.
   */
  public PlanItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView statusImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @d.b.n0
  public ViewClickListeners getPlanPresenter() {
    return planPresenter;
  }

  /**
   * Set once per adapter and reused across rows; only planItem changes when a row is recycled.
   */
  public abstract void setPlanPresenter(@d.b.n0 ViewClickListeners planPresenter);

  @d.b.n0
  public PlanItem getPlanItem() {
    return planItem;
  }

  /**
   * When a row is recycled this is called with the new item, and a null clears what the row shows.
   */
  public abstract void setPlanItem(@d.b.n0 PlanItem planItem);

  @d.b.l0
  public static PlanItemBinding2 inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d.b.l0
  public static PlanItemBinding2 inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // The inflated row has no parent; in a RecyclerView use the parent overload with
    // attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_plan, null, false, component);
  }

  @d.b.l0
  public static PlanItemBinding2 inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d.b.l0
  public static PlanItemBinding2 inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_plan, parent, attachToParent, component);
  }

  public static PlanItemBinding2 bind(@d.b.l0 View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanItemBinding2 bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be an li_plan root, or the cast fails.
    return (PlanItemBinding2)ViewDataBinding.bind(component, view, R.layout.li_plan);
  }
}
