/*
 * Holds typed references to the views of the act_daily_template_plan layout: a list, its refresh
 * container, a week header and two included layouts. It also declares three bindable variables: a
 * click listener, a text and a DailyTemplatePlanViewModel. Every static bind and inflate overload
 * ends in a ViewDataBinding call with this layout id and casts the result. The shorter overloads
 * fill in DataBindingUtil.getDefaultComponent(). The getters read the m-prefixed fields directly,
 * while the setters are abstract and left to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;
import com.brimemex.focuscafe.widget.week.WeekInfoHeaderView;

public abstract class ActDailyTemplatePlanBinding extends ViewDataBinding {
  @NonNull
  public final EmptyErrorBinding tipBinding;

  @NonNull
  public final TitleBarBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FastRefreshLayout refreshLayout;

  @NonNull
  public final WeekInfoHeaderView weekHeader;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mText;

  @Bindable
  public DailyTemplatePlanViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass constructor that calls this one, so
   * views must arrive in exactly this sequence. Each included binding is stored and then
   * registered as contained before the plain views are assigned.
   */
  public ActDailyTemplatePlanBinding(Object paramObject, View paramView, int paramInt, EmptyErrorBinding paramEmptyErrorBinding, TitleBarBinding paramTitleBarBinding, RecyclerView paramRecyclerView, FastRefreshLayout paramFastRefreshLayout, WeekInfoHeaderView paramWeekInfoHeaderView) {
    super(paramObject, paramView, paramInt);
    this.tipBinding = paramEmptyErrorBinding;
    // Registering the include makes this binding its containing binding, so executing this
    // binding's pending bindings also executes the included one.
    setContainedBinding(paramEmptyErrorBinding);
    this.headerBinding = paramTitleBarBinding;
    setContainedBinding(paramTitleBarBinding);
    this.recyclerView = paramRecyclerView;
    this.refreshLayout = paramFastRefreshLayout;
    this.weekHeader = paramWeekInfoHeaderView;
  }

  /**
   * Casts whatever binding ViewDataBinding.bind returns for this layout id; a view from a layout
   * mapped to another binding class makes the cast throw ClassCastException.
   */
  @Deprecated
  public static ActDailyTemplatePlanBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    return (ActDailyTemplatePlanBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.act_daily_template_plan);
  }

  /**
   * DataBindingUtil.getDefaultComponent() returns null when no default component has been set, and
   * that null is passed on unchanged.
   */
  public static ActDailyTemplatePlanBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDailyTemplatePlanBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // With attach true the inflated root is added to the given parent, as LayoutInflater does;
    // with a null parent the root comes back unattached.
    return (ActDailyTemplatePlanBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.act_daily_template_plan, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ActDailyTemplatePlanBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // No parent is given, so layout params that a parent would supply are not applied to the
    // returned root.
    return (ActDailyTemplatePlanBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.act_daily_template_plan, null, false, paramObject);
  }

  @NonNull
  public static ActDailyTemplatePlanBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDailyTemplatePlanBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  @Nullable
  public String getText() {
    return this.mText;
  }

  @Nullable
  public DailyTemplatePlanViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Only declared here; the concrete subclass decides whether a new value marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setText(@Nullable String paramString);

  public abstract void setViewModel(@Nullable DailyTemplatePlanViewModel paramDailyTemplatePlanViewModel);
}
