/*
 * Abstract binding for the li_task_list item layout. It exposes three FrameLayout containers, a
 * Lottie animation view, an action row, the item's ConstraintLayout and three TextViews as final
 * fields. It also holds two bindable variables, a TaskItem and a ViewClickListeners presenter,
 * whose setters a concrete subclass implements. The constructor stores each view as the caller
 * passes it. All inflate and bind overloads lead to the same layout id, and those without a
 * component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.focuscafe.network.resultbeans.TaskItem;
import app.ui.binding2.ViewClickListeners;

public abstract class TaskListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * The getter returns this field as last assigned. Writing it directly skips the subclass setter
   * and any view update that setter makes.
   */
  @Bindable
  public TaskItem mTaskItem;

  @Bindable
  public ViewClickListeners mPresenter;

  /**
   * The subclass supplies nine views in this exact order, each non-null as the field annotations
   * require; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public TaskListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer, FrameLayout centerContainer, FrameLayout rightContainer,
      LottieAnimationView lottieView, LinearLayout actionLayout, ConstraintLayout itemLayout,
      TextView titleText, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.lottieView = lottieView;
    this.actionLayout = actionLayout;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  public abstract void setTaskItem(@Nullable TaskItem taskItem);

  @Nullable
  public TaskItem getTaskItem() {
    return mTaskItem;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached item view that the caller must place
    // itself.
    return ViewDataBinding.<TaskListItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_task_list, null, false, component);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; list containers usually add
    // item views themselves.
    return ViewDataBinding.<TaskListItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_task_list, root, attachToRoot, component);
  }

  public static TaskListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with the item layout's id and casts the untyped result to this
    // binding type.
    return (TaskListItemBinding)bind(component, view, com.brimemex.focuscafe.R.layout.li_task_list);
  }
}
