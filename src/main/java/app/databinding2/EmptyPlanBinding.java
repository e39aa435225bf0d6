/*
 * Binds the li_empty_plan layout, exposing its single emptyText view and two nullable data slots:
 * a ListItemModel and a ViewClickListeners presenter. Instances come from inflate, which creates
 * the views, or from bind, which wraps a view already inflated from that layout. Both paths reach
 * ViewDataBinding with the fixed layout id li_empty_plan. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.chat.placeholder.ListItemModel;
import app.ui.binding2.ViewClickListeners;

public abstract class EmptyPlanBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public ListItemModel listItemModel;
  @androidx.databinding.Bindable
  public ViewClickListeners planPresenter;
  @androidx.annotation.NonNull
  public final TextView emptyText;

  public EmptyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    // The super call must run first; emptyText is final and is assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @androidx.annotation.Nullable
  public ViewClickListeners getPlanPresenter() {
    return planPresenter;
  }

  /**
   * The presenter and the item model have separate abstract setters, and each getter returns only
   * its own public field, so neither slot is checked against the other.
   */
  public abstract void setPlanPresenter(@androidx.annotation.Nullable ViewClickListeners planPresenter);

  @androidx.annotation.Nullable
  public ListItemModel getListItemModel() {
    return listItemModel;
  }

  public abstract void setListItemModel(@androidx.annotation.Nullable ListItemModel listItemModel);

  @androidx.annotation.NonNull
  public static EmptyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_empty_plan, null, false, component);
  }

  @androidx.annotation.NonNull
  public static EmptyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload; when attachToParent is true, the returned binding's
    // root is added to parent, so parent must then be non-null.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_empty_plan, parent, attachToParent, component);
  }

  public static EmptyPlanBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPlanBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (EmptyPlanBinding)ViewDataBinding.bind(component, view, R.layout.li_empty_plan);
  }
}
