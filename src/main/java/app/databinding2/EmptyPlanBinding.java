package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.judge.plan.list.item.ListItemModel;
import app.ui.binding2.ViewClickListeners;

/**
 * Binding for the empty-plan list row. The row data and click handling are separate variables, and
 * either can be null.
 */
public abstract class EmptyPlanBinding extends ViewDataBinding {
  @d.l.c
  public ListItemModel listItemModel;
  @d.l.c
  public ViewClickListeners planPresenter;
  @d.b.l0
  public final TextView emptyText;

  public EmptyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @d.b.n0
  public ViewClickListeners getPlanPresenter() {
    return planPresenter;
  }

  /**
   * The presenter is the click handler for the row, kept apart from the row data so one handler
   * can serve many rows.
   */
  public abstract void setPlanPresenter(@d.b.n0 ViewClickListeners planPresenter);

  @d.b.n0
  public ListItemModel getListItemModel() {
    return listItemModel;
  }

  /**
   * Setting this marks the binding dirty, so emptyText updates on the next rebind.
   */
  public abstract void setListItemModel(@d.b.n0 ListItemModel listItemModel);

  @d.b.l0
  public static EmptyPlanBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static EmptyPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // Rows inflated here are detached; RecyclerView adapters should use the parent overload with
    // attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_empty_plan, null, false, component);
  }

  @d.b.l0
  public static EmptyPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static EmptyPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_empty_plan, parent, attachToParent, component);
  }

  public static EmptyPlanBinding bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static EmptyPlanBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be the root of li_empty_plan or the cast fails.
    return (EmptyPlanBinding)ViewDataBinding.bind(component, view, R.layout.li_empty_plan);
  }
}
